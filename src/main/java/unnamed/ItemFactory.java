/*
 * Supplies a new FleetFragment on every request, either through Dagger's get or directly through
 * create.
 */
package unnamed;

import dagger.internal.Factory;

public final class ItemFactory implements Factory<FleetFragment> {
    @Override
    public FleetFragment get() {
        return create();
    }

    public static FleetFragment create() {
        return new FleetFragment();
    }
}
