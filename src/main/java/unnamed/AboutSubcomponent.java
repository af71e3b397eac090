/*
 * A Dagger subcomponent for AboutActivity; its factory binds the passed object into the graph as
 * an instance.
 */
package unnamed;

import com.ralvalix.pegasus.ui.about.AboutActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;

@Subcomponent
public interface AboutSubcomponent extends PointSubcomponent<AboutActivity> {

    @Subcomponent.Factory
    public interface Factory extends PointSubcomponent.SubcomponentFactory {
        @Override
        PointSubcomponent create(@BindsInstance Object point);
    }
}
