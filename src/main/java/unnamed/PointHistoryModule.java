package unnamed;

import dagger.Module;

/** The bindings of PointHistoryActivity's subcomponent: none beyond the activity itself. */
@Module
public abstract class PointHistoryModule {
}
