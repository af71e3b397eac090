/*
 * Declares a Dagger subcomponent for PointActivity using PointModule, whose factory's create binds
 * the given view object into the graph as an instance.
 */
package unnamed;

import com.ralvalix.pegasus.ui.point.PointActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;

@Subcomponent(modules = PointModule.class)
public interface PointActivitySubcomponent extends PointSubcomponent<PointActivity> {

    @Subcomponent.Factory
    interface Factory extends PointSubcomponent.SubcomponentFactory {
        @Override PointSubcomponent create(@BindsInstance Object view);
    }
}
