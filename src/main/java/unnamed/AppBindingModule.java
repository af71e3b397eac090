package unnamed;

import com.ralvalix.pegasus.ui.about.AboutActivity;
import com.ralvalix.pegasus.ui.events.EventsActivity;
import com.ralvalix.pegasus.ui.fleet.FleetActivity;
import com.ralvalix.pegasus.ui.food.FoodActivity;
import com.ralvalix.pegasus.ui.home.HomeActivity;
import com.ralvalix.pegasus.ui.home.singlemenu.MenuInboxActivity;
import com.ralvalix.pegasus.ui.home.tab_inbox.inbox_detail.InboxDetailActivity;
import com.ralvalix.pegasus.ui.launch.LauncherActivity;
import com.ralvalix.pegasus.ui.rating.RatingActivity;
import com.ralvalix.pegasus.ui.server.ServerActivity;
import com.ralvalix.pegasus.ui.sign.SignInActivity;
import com.ralvalix.pegasus.ui.term.TermActivity;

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
@Module(subcomponents = {AboutSubcomponent.class})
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

    // Inbox, events, banners, about, terms, rating
    @ContributesAndroidInjector
    abstract MenuInboxActivity menuInboxActivity();

    @ContributesAndroidInjector(modules = InboxDetailModule.class)
    abstract InboxDetailActivity inboxDetailActivity();

    @ContributesAndroidInjector
    abstract EventsActivity eventsActivity();

    @Binds
    @IntoMap
    @ClassKey(AboutActivity.class)
    abstract AndroidInjector.Factory<?> aboutActivity(AboutSubcomponent.Factory factory);

    @ContributesAndroidInjector
    abstract TermActivity termActivity();

    @ContributesAndroidInjector
    abstract RatingActivity ratingActivity();
}
