package unnamed;

import dagger.Module;

/** The bindings of PointActivity's subcomponent: none beyond the activity itself. */
@Module
public abstract class PointModule {
}
