/*
 * A Dagger subcomponent bound to PointData. Its factory takes the point data as a bound instance,
 * which makes that data injectable inside the subcomponent.
 */
package unnamed;

import dagger.BindsInstance;
import dagger.Subcomponent;

@Subcomponent
public interface DataSubcomponent extends PointSubcomponent<PointData> {
   @Subcomponent.Factory
   interface Factory extends PointSubcomponent.SubcomponentFactory {
      @Override
      PointSubcomponent create(@BindsInstance Object pointData);
   }
}
