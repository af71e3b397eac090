package unnamed;

import com.ralvalix.pegasus.ui.fleet.FleetActivity;
import com.ralvalix.pegasus.ui.food.FoodActivity;
import com.ralvalix.pegasus.ui.home.HomeActivity;
import com.ralvalix.pegasus.ui.launch.LauncherActivity;
import com.ralvalix.pegasus.ui.server.ServerActivity;
import com.ralvalix.pegasus.ui.sign.SignInActivity;
import com.ralvalix.pegasus.ui.transport.TransportActivity;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.android.ContributesAndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The injectors of the activities and fragments (dagger.android's map). A screen with a subcomponent of its own
 * lists it in subcomponents and binds its factory with @Binds @IntoMap @ClassKey; the others use
 * @ContributesAndroidInjector.
 */
@Module(subcomponents = {
        // Ride booking
        AppSubcomponent.class, BookingSubcomponent.class})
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

    // Ride booking
    @ContributesAndroidInjector
    abstract TransportActivity transportActivity();

    @Binds
    @IntoMap
    @ClassKey(VehicleListFragment.class)
    abstract AndroidInjector.Factory<?> bindVehicleListFragment(AppSubcomponent.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(BookingFragment.class)
    abstract AndroidInjector.Factory<?> bindBookingFragment(BookingSubcomponent.Factory factory);
}
