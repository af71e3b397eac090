/*
 * Dagger subcomponent for FlowScreen; its factory binds the object passed to a as an instance in
 * the graph.
 */
package unnamed;

import dagger.BindsInstance;
import dagger.Subcomponent;

@Subcomponent
public interface FlowSubcomponent extends se<FlowScreen> {

    @Subcomponent.Factory
    interface Factory extends se.a {
        @Override
        se a(@BindsInstance Object instance);
    }
}
