package unnamed;

import com.ralvalix.pegasus.ui.add_payment_method.AddPaymentMethodActivity;
import com.ralvalix.pegasus.ui.card.AddCardActivity;
import com.ralvalix.pegasus.ui.fleet.FleetActivity;
import com.ralvalix.pegasus.ui.food.FoodActivity;
import com.ralvalix.pegasus.ui.home.HomeActivity;
import com.ralvalix.pegasus.ui.home.singlemenu.MenuPaymentActivity;
import com.ralvalix.pegasus.ui.launch.LauncherActivity;
import com.ralvalix.pegasus.ui.payment_method.CardActivity;
import com.ralvalix.pegasus.ui.server.ServerActivity;
import com.ralvalix.pegasus.ui.sign.SignInActivity;
import com.ralvalix.pegasus.ui.third_party.ThirdPartyActivity;
import com.ralvalix.pegasus.ui.wallet.topup.TopupActivity;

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

    // Payment methods and wallet
    @ContributesAndroidInjector
    abstract CardActivity cardActivity();

    @ContributesAndroidInjector
    abstract MenuPaymentActivity menuPaymentActivity();

    @ContributesAndroidInjector
    abstract AddPaymentMethodActivity addPaymentMethodActivity();

    @ContributesAndroidInjector
    abstract AddCardActivity addCardActivity();

    @ContributesAndroidInjector
    abstract ThirdPartyActivity thirdPartyActivity();

    @ContributesAndroidInjector
    abstract TopupActivity topupActivity();
}
