package unnamed;

import dagger.Module;

/**
 * Declares no bindings, so including it adds nothing to a component graph.
 */
@Module
public abstract class AppBindingModule {
}
