package unnamed;

public final class ItemFactory implements ProviderFactory<FleetFragment> {
    /**
     * Returns a new FleetFragment on every call; nothing is shared.
     */
    public static FleetFragment create() {
        return new FleetFragment();
    }
}
