package unnamed;

public final class ItemFactory implements ProviderFactory<FleetFragment> {
    @Override
    public FleetFragment get() {
        return create();
    }

    /**
     * Returns a new FleetFragment on every call; nothing is shared.
     */
    public static FleetFragment create() {
        return new FleetFragment();
    }
}
