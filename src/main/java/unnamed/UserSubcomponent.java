/*
 * Dagger subcomponent for UserInjectionTarget; its factory binds the object passed to create into
 * the subcomponent's graph.
 */
package unnamed;

import dagger.BindsInstance;
import dagger.Subcomponent;

@Subcomponent
public interface UserSubcomponent extends PointSubcomponent<UserInjectionTarget> {

    @Subcomponent.Factory
    interface Factory extends PointSubcomponent.Factory {
        @Override
        PointSubcomponent create(@BindsInstance Object obj);
    }
}
