/*
 * Dagger subcomponent for ScopedScreen; its factory binds the object passed to a as an instance in
 * the graph.
 */
package unnamed;

import dagger.BindsInstance;
import dagger.Subcomponent;

@Subcomponent
public interface ScopedSubcomponent extends se<ScopedScreen> {

    @Subcomponent.Factory
    interface Factory extends se.a {
        @Override
        se a(@BindsInstance Object instance);
    }
}
