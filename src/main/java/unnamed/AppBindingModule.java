package unnamed;

import com.ralvalix.pegasus.ui.fleet.FleetActivity;
import com.ralvalix.pegasus.ui.food.FoodActivity;
import com.ralvalix.pegasus.ui.home.HomeActivity;
import com.ralvalix.pegasus.ui.launch.LauncherActivity;
import com.ralvalix.pegasus.ui.location.LocationActivity;
import com.ralvalix.pegasus.ui.location2.Location2Activity;
import com.ralvalix.pegasus.ui.places.PlacesActivity;
import com.ralvalix.pegasus.ui.places.detail.PlaceDetailActivity;
import com.ralvalix.pegasus.ui.server.ServerActivity;
import com.ralvalix.pegasus.ui.sign.SignInActivity;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * The injectors of the activities and fragments (dagger.android's map). A screen with a subcomponent of its own
 * lists it in subcomponents and binds its factory with @Binds @IntoMap @ClassKey; the others use
 * @ContributesAndroidInjector.
 */
@Module
public abstract class AppBindingModule {
    @ContributesAndroidInjector
    abstract LauncherActivity launcherActivity();

    @ContributesAndroidInjector
    abstract ServerActivity serverActivity();

    @ContributesAndroidInjector
    abstract FleetActivity fleetActivity();

    @ContributesAndroidInjector
    abstract SignInActivity signInActivity();

    @ContributesAndroidInjector
    abstract HomeActivity homeActivity();

    @ContributesAndroidInjector
    abstract FoodActivity foodActivity();

    // Locations, search and saved places
    @ContributesAndroidInjector
    abstract LocationActivity locationActivity();

    @ContributesAndroidInjector
    abstract Location2Activity location2Activity();

    @ContributesAndroidInjector
    abstract PlacesActivity placesActivity();

    @ContributesAndroidInjector(modules = PlaceDetailModule.class)
    abstract PlaceDetailActivity placeDetailActivity();
}
