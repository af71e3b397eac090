/*
 * Dagger module that declares no bindings, so including it adds nothing.
 */
package unnamed;

@dagger.Module
public abstract class EmptyModule {
}
