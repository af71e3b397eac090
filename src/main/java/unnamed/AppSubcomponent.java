/*
 * Subcomponent typed to VehicleListFragment; its factory, bound into the injector map, takes the
 * instance to inject as an untyped object.
 */
package unnamed;

import dagger.BindsInstance;
import dagger.Subcomponent;

@Subcomponent
public interface AppSubcomponent extends PointSubcomponent<VehicleListFragment> {
    @Subcomponent.Factory
    interface Factory extends PointSubcomponent.SubcomponentFactory {
        @Override
        PointSubcomponent create(@BindsInstance Object injectedBoundComponent);
    }
}
