/*
 * Dagger subcomponent for BookingFragment whose factory takes one object and binds it into the
 * subcomponent's graph.
 */
package unnamed;

import dagger.BindsInstance;
import dagger.Subcomponent;

@Subcomponent
public interface BookingSubcomponent extends PointSubcomponent<BookingFragment> {

    @Subcomponent.Factory
    interface Factory extends PointSubcomponent.SubcomponentFactory {
        @Override
        PointSubcomponent create(@BindsInstance Object bindableObject);
    }

}
