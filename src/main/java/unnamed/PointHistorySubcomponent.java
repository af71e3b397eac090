/*
 * Dagger subcomponent for PointHistoryActivity built from PointHistoryModule; the @BindsInstance
 * parameter of its factory makes the passed object injectable inside it.
 */
package unnamed;

import com.ralvalix.pegasus.ui.point.history.PointHistoryActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;

@Subcomponent(modules = {PointHistoryModule.class})
public interface PointHistorySubcomponent extends se<PointHistoryActivity> {
    @Subcomponent.Factory
    interface Factory extends se.a {
        @Override
        se a(@BindsInstance Object instance);
    }
}
