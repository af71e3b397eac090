/*
 * Dagger module that declares no bindings or provider methods of its own.
 */
package unnamed;

import dagger.Module;

@Module
public abstract class AnimationModule {}
