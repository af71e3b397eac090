/*
 * Feeds Dagger's Android injection map, where each abstract method adds one entry keyed by a
 * screen class. At injection time the entry for the instance's class builds a subcomponent that
 * fills that screen's injected members. Entries come in two forms: generated ones from
 * @ContributesAndroidInjector, and hand-written subcomponent factories bound into the map. None of
 * these methods is called at run time; Dagger reads the annotations at compile time and generates
 * the code.
 */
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
import com.ralvalix.pegasus.ui.location.LocationActivity;
import com.ralvalix.pegasus.ui.location2.Location2Activity;
import com.ralvalix.pegasus.ui.places.PlacesActivity;
import com.ralvalix.pegasus.ui.places.detail.PlaceDetailActivity;
import com.ralvalix.pegasus.ui.server.ServerActivity;
import com.ralvalix.pegasus.ui.sign.SignInActivity;
import com.ralvalix.pegasus.ui.term.TermActivity;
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
import com.ralvalix.pegasus.ui.transport.TransportActivity;
import com.ralvalix.pegasus.ui.delivery.DeliveryActivity;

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
@Module(subcomponents = {PointActivitySubcomponent.class, PointHistorySubcomponent.class, AboutSubcomponent.class,
        // Ride booking
        AppSubcomponent.class, BookingSubcomponent.class})
public abstract class AppBindingModule {
    // Each @ContributesAndroidInjector method makes Dagger generate a subcomponent for its return
    // type and a map entry keyed by that class. The method's name plays no part. The screen
    // receives only the parent component's bindings plus any modules listed on the annotation.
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

    // Profile, corporate, emergency contacts
    @ContributesAndroidInjector
    abstract com.ralvalix.pegasus.ui.profile.ProfileActivity profileActivity();

    @ContributesAndroidInjector
    abstract com.ralvalix.pegasus.ui.profile.personal_info.PersonalInfoActivity personalInfoActivity();

    // ProfileEditModule is installed only in the generated subcomponent for ProfileEditActivity.
    // Its bindings can therefore use the activity instance, which that subcomponent's factory
    // binds, and other screens cannot see them.
    @ContributesAndroidInjector(modules = ProfileEditModule.class)
    abstract com.ralvalix.pegasus.ui.profile.edit.ProfileEditActivity profileEditActivity();

    @ContributesAndroidInjector
    abstract com.ralvalix.pegasus.ui.corporate.CorporateActivity corporateActivity();

    @ContributesAndroidInjector
    abstract com.ralvalix.pegasus.ui.corporate.info.CorporateInfoActivity corporateInfoActivity();

    @ContributesAndroidInjector
    abstract com.ralvalix.pegasus.ui.emergency.EmergencyActivity emergencyActivity();

    @ContributesAndroidInjector
    abstract com.ralvalix.pegasus.ui.emergency.add.EmergencyAddActivity emergencyAddActivity();

    // Promotions, points and referral
    @ContributesAndroidInjector
    abstract com.ralvalix.pegasus.ui.promo.PromoActivity promoActivity();

    // PointActivity is keyed by hand instead of through a generated injector, so the factory of
    // PointActivitySubcomponent builds its injector. A class may hold only one key in the map, so
    // also adding @ContributesAndroidInjector for it would make Dagger reject the duplicate key.
    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(com.ralvalix.pegasus.ui.point.PointActivity.class)
    abstract dagger.android.AndroidInjector.Factory<?> bindPointActivity(PointActivitySubcomponent.Factory factory);

    // Same pattern for PointHistoryActivity, backed by PointHistorySubcomponent.
    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(com.ralvalix.pegasus.ui.point.history.PointHistoryActivity.class)
    abstract dagger.android.AndroidInjector.Factory<?> bindPointHistoryActivity(PointHistorySubcomponent.Factory factory);

    @ContributesAndroidInjector
    abstract com.ralvalix.pegasus.ui.referral.ReferralActivity referralActivity();

    @ContributesAndroidInjector
    abstract com.ralvalix.pegasus.ui.refer.history.ReferralHistoryActivity referralHistoryActivity();
    // Inbox, events, banners, about, terms, rating
    @ContributesAndroidInjector
    abstract MenuInboxActivity menuInboxActivity();

    // InboxDetailModule applies to InboxDetailActivity alone; no other screen can inject its
    // bindings.
    @ContributesAndroidInjector(modules = InboxDetailModule.class)
    abstract InboxDetailActivity inboxDetailActivity();

    @ContributesAndroidInjector
    abstract EventsActivity eventsActivity();

    // AboutActivity is keyed with AboutSubcomponent's factory. The lookup uses the exact runtime
    // class, so a subclass of AboutActivity would find no entry here.
    @Binds
    @IntoMap
    @ClassKey(AboutActivity.class)
    abstract AndroidInjector.Factory<?> aboutActivity(AboutSubcomponent.Factory factory);

    @ContributesAndroidInjector
    abstract TermActivity termActivity();

    @ContributesAndroidInjector
    abstract RatingActivity ratingActivity();
    // Locations, search and saved places
    @ContributesAndroidInjector
    abstract LocationActivity locationActivity();

    @ContributesAndroidInjector
    abstract Location2Activity location2Activity();

    @ContributesAndroidInjector
    abstract PlacesActivity placesActivity();

    // PlaceDetailModule belongs to PlaceDetailActivity's generated subcomponent only.
    @ContributesAndroidInjector(modules = PlaceDetailModule.class)
    abstract PlaceDetailActivity placeDetailActivity();
    // Payment methods and wallet
    @ContributesAndroidInjector
    abstract CardActivity cardActivity();

    // MenuPaymentActivity and MenuInboxActivity share a package, but each still needs its own
    // entry. Injecting a class that has no entry fails at run time with an error about the missing
    // injector factory.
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

    // Ride booking
    @ContributesAndroidInjector
    abstract TransportActivity transportActivity();

    // Parcel delivery
    @ContributesAndroidInjector
    abstract DeliveryActivity deliveryActivity();

    // A fragment keyed into the same class-keyed map as the activities. AppSubcomponent.Factory
    // yields the injector for VehicleListFragment, whose subcomponent is typed to that fragment.
    @Binds
    @IntoMap
    @ClassKey(VehicleListFragment.class)
    abstract AndroidInjector.Factory<?> bindVehicleListFragment(AppSubcomponent.Factory factory);

    // BookingFragment's injector comes from BookingSubcomponent's factory, which is also listed in
    // this module's subcomponents.
    @Binds
    @IntoMap
    @ClassKey(BookingFragment.class)
    abstract AndroidInjector.Factory<?> bindBookingFragment(BookingSubcomponent.Factory factory);

    // Receipts, payment completed, outstanding payment
    @ContributesAndroidInjector(modules = ReceiptModule.class)
    abstract com.ralvalix.pegasus.ui.receipt.ReceiptActivity receiptActivity();

    // The module is named by its full path rather than imported, and it still installs only into
    // PaymentCompletedActivity's subcomponent.
    @ContributesAndroidInjector(modules = com.ralvalix.pegasus.ui.payment_completed.PaymentCompletedModule.class)
    abstract com.ralvalix.pegasus.ui.payment_completed.PaymentCompletedActivity paymentCompletedActivity();

    // PaymentPendingActivity lists no modules, so it sees only the parent component's bindings
    // plus its own instance.
    @ContributesAndroidInjector
    abstract com.ralvalix.pegasus.ui.payment_pending.PaymentPendingActivity paymentPendingActivity();
    // Intercity booking
    @ContributesAndroidInjector
    abstract com.ralvalix.pegasus.ui.intercity.IntercityActivity intercityActivity();
    // My bookings: detail, map, edit, cancel, history, trip document, feed detail
    @ContributesAndroidInjector
    abstract com.ralvalix.pegasus.ui.home.singlemenu.MyBookActivity myBookActivity();

    // MyBookDetailModule, BookUpdateModule and CancelActivityModule below each belong to one
    // booking screen's subcomponent and are not shared between them.
    @ContributesAndroidInjector(modules = MyBookDetailModule.class)
    abstract com.ralvalix.pegasus.ui.book.detail.MyBookDetailActivity myBookDetailActivity();

    @ContributesAndroidInjector
    abstract com.ralvalix.pegasus.ui.book.detail.location.BookLocationActivity bookLocationActivity();

    @ContributesAndroidInjector(modules = BookUpdateModule.class)
    abstract com.ralvalix.pegasus.ui.book.update.BookUpdateActivity bookUpdateActivity();

    @ContributesAndroidInjector(modules = CancelActivityModule.class)
    abstract com.ralvalix.pegasus.ui.book.cancel.CancelActivity cancelActivity();

    @ContributesAndroidInjector
    abstract com.ralvalix.pegasus.ui.book.history.HistoryActivityActivity historyActivityActivity();

    @ContributesAndroidInjector
    abstract com.ralvalix.pegasus.ui.book.document.DocumentDetailActivity documentDetailActivity();

    @ContributesAndroidInjector
    abstract com.ralvalix.pegasus.ui.feed_detail.FeedDetailActivity feedDetailActivity();
    // Booking chat, VoIP calls, deep links
    @ContributesAndroidInjector
    abstract com.ralvalix.pegasus.ui.messages.MessagesActivity messagesActivity();

    @ContributesAndroidInjector
    abstract com.ralvalix.pegasus.ui.voip.CallActivity callActivity();

    @ContributesAndroidInjector
    abstract com.ralvalix.pegasus.ui.home.DeepLinkReceiveActivity deepLinkReceiveActivity();
}
