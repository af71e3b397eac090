/*
 * Robolectric tests that drive the start screens through their real widgets and check which screen
 * each step starts, with a local DispatchServer answering their requests. The helpers chooseServer
 * and signIn type into a screen, click, and return the Intent that screen starts next, taken from
 * awaitNext. The screen helper reduces that Intent to its target class name for comparison. Tests
 * that skip the server screen call storeServer first, and a few close the server early so that its
 * requests fail.
 */
package com.ralvalix.pegasus.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.ralvalix.pegasus.ScreenTests.await;
import static com.ralvalix.pegasus.ScreenTests.awaitMessage;
import static com.ralvalix.pegasus.ScreenTests.awaitNext;
import static com.ralvalix.pegasus.ScreenTests.open;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import androidx.appcompat.app.AlertDialog;

import com.qupworld.plush.R;
import com.ralvalix.pegasus.BaseApplication;
import com.ralvalix.pegasus.ScreenTests;
import com.ralvalix.pegasus.data.source.QUpVoipImpl;
import com.ralvalix.pegasus.ui.delivery.DeliveryActivity;
import com.ralvalix.pegasus.ui.events.EventsActivity;
import com.ralvalix.pegasus.ui.fleet.FleetActivity;
import com.ralvalix.pegasus.ui.home.HomeActivity;
import com.ralvalix.pegasus.ui.launch.LauncherActivity;
import com.ralvalix.pegasus.ui.referral.ReferralActivity;
import com.ralvalix.pegasus.ui.server.ServerActivity;
import com.ralvalix.pegasus.ui.sign.SignInActivity;
import com.ralvalix.pegasus.ui.term.TermActivity;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.DispatchServer;
import unnamed.LocaleWrapper;
import unnamed.ReferralFragment;

/** The start, as the graph joins the screens, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class StartScreensTest {
    /**
     * Cast to BaseApplication so the tests can read its session and its session state.
     */
    private final BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
    /**
     * Started when the instance is built, before the test method runs; JUnit builds a new instance
     * for each test, so each test gets its own server.
     */
    private final DispatchServer server = new DispatchServer().start(0, 0);

    @After
    public void stop() {
        // Runs after every test, including those that already closed the server themselves.
        server.close();
    }



    /**
     * Compares only the explicit component's class name; an Intent without a component would throw
     * NullPointerException here.
     */
    private static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    private void storeServer() {
        ScreenTests.storeServer(server);
    }

    /** Types the server on the server screen and saves it: the screen that follows. */
    private Intent chooseServer(String url) throws InterruptedException {
        ServerActivity activity = open(ServerActivity.class);
        ((EditText) activity.findViewById(R.id.editServer)).setText(url);
        // Saving starts the server check; awaitNext then returns the screen the activity starts
        // after it.
        activity.findViewById(R.id.btnSave).performClick();
        return awaitNext(activity);
    }

    /** Signs in on the sign-in screen with a phone number; the screen that follows. */
    private static Intent signIn(SignInActivity activity) throws InterruptedException {
        ((EditText) activity.findViewById(R.id.editPhone)).setText("2025550123");
        // performClick toggles the checkbox, so it ends ticked only if the screen opened with it
        // unticked.
        activity.findViewById(R.id.cbTerm).performClick();
        activity.findViewById(R.id.btnContinue).performClick();
        return awaitNext(activity);
    }

    /** Picks the item of the list dialog shown. */
    private static void pick(String item) {
        // Reads the list of the most recent dialog, so a click such as on tvFlag or tv_language
        // must have opened it just before.
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Every row whose item equals the text is clicked; with no match nothing is clicked and
        // the caller's assertion fails instead.
        for (int i = 0; i < list.getCount(); i++) {
            if (item.equals(list.getItemAtPosition(i))) list.performItemClick(null, i, i);
        }
        // Runs the tasks posted to the main looper, so the click's effect is in place before the
        // caller checks it.
        shadowOf(Looper.getMainLooper()).idle();
    }


    @Test
    public void theStartLeadsToTheServerChoiceUntilAFleetIsActive() throws Exception {
        // No server is stored yet in this test, so the launcher sends the user to the server
        // screen.
        assertEquals(ServerActivity.class.getName(), screen(awaitNext(open(LauncherActivity.class))));
        // Closing the server first makes the saved URL unreachable, so the save ends in the
        // unavailable message.
        server.close();
        ServerActivity activity = open(ServerActivity.class);
        ((EditText) activity.findViewById(R.id.editServer)).setText(server.getUrl());
        activity.findViewById(R.id.btnSave).performClick();
        assertEquals(activity.getString(R.string.error_server_unavailable), awaitMessage());
        // After the failed save the launcher still starts the server screen, so a failed check
        // leaves no active fleet.
        assertEquals(ServerActivity.class.getName(), screen(awaitNext(open(LauncherActivity.class))));
    }

    @Test
    public void storingAServerFindsItsFleetAndLeadsToSignIn() throws Exception {
        // The URL is given with a trailing slash, and the next check expects it stored without the
        // slash.
        assertEquals(SignInActivity.class.getName(), screen(chooseServer(server.getUrl() + "/")));
        assertEquals(server.getUrl(), app.session.getServerUrl());
        assertTrue(app.session.isFleetActive());
        // Once a fleet is active, the launcher skips the server screen and goes to sign-in.
        assertEquals(SignInActivity.class.getName(), screen(awaitNext(open(LauncherActivity.class))));
    }

    @Test
    public void anUnknownFleetCodeIsRefusedAndAKnownOneIsTheFleetSignedInto() throws Exception {
        storeServer();
        FleetActivity activity = open(FleetActivity.class);
        EditText code = activity.findViewById(R.id.editFleetCode);
        code.setText("nowhere");
        activity.findViewById(R.id.btnCheck).performClick();
        assertEquals(activity.getString(R.string.fleet_not_found), awaitMessage());
        // A refused code starts no screen at all.
        assertNull(shadowOf(activity).getNextStartedActivity());
        code.setText("harbor");
        activity.findViewById(R.id.btnCheck).performClick();
        // The Intent from a known code is passed to open, so the sign-in screen gets whatever it
        // carries.
        Intent next = awaitNext(activity);
        assertEquals(SignInActivity.class.getName(), screen(next));
        assertEquals(HomeActivity.class.getName(), screen(signIn(open(SignInActivity.class, next))));
        // The fleet checked by code is the one the signed-in account ends up with.
        assertEquals("harbor", app.session.getRenderer().getFleetId());
        // A code the server does not know, entered later, leaves that fleet in use.
        FleetActivity again = open(FleetActivity.class);
        ((EditText) again.findViewById(R.id.editFleetCode)).setText("nowhere");
        again.findViewById(R.id.btnCheck).performClick();
        assertEquals(again.getString(R.string.fleet_not_found), awaitMessage());
        // The earlier sign-in survives the refused code, so the launcher still goes to home.
        assertEquals(HomeActivity.class.getName(), screen(awaitNext(open(LauncherActivity.class))));
    }

    @Test
    public void signingInWithAPhoneNumberOfAPickedCountryStoresTheSessionAndOpensHome() throws Exception {
        storeServer();
        SignInActivity activity = open(SignInActivity.class);
        // The flag opens a country list, and the picked entry sets the flag text to its two-letter
        // code.
        activity.findViewById(R.id.tvFlag).performClick();
        pick("Canada (+1)");
        assertEquals("CA", ((TextView) activity.findViewById(R.id.tvFlag)).getText().toString());
        assertEquals(HomeActivity.class.getName(), screen(signIn(activity)));
        assertTrue(app.isSessionActive());
        // The stored token must be one of those the server handed out.
        assertTrue(server.getTokens().contains(app.session.getAuthToken()));
        assertEquals("2025550123", app.session.getPhone());
        // The stored region is the picked country's code.
        assertEquals("CA", app.session.getRegion());
    }

    @Test
    public void theSignInsLanguageIsKeptForTheStartAndTheChosenFleetsTermsOpen() throws Exception {
        // Going through the server screen means the sign-in screen is opened with the Intent that
        // screen started.
        SignInActivity activity = open(SignInActivity.class, chooseServer(server.getUrl()));
        activity.findViewById(R.id.tv_language).performClick();
        // getDisplayLanguage names French in the current default locale, and that name must match
        // the list's text.
        pick(Locale.FRENCH.getDisplayLanguage());
        // The default locale is saved before wrapContext and restored even when the assertion
        // fails, so no change to it reaches later tests.
        Locale device = Locale.getDefault();
        try {
            // A context wrapped now gets French resources, so the choice made on the sign-in
            // screen carries over to a new start.
            assertEquals("fr", LocaleWrapper.Companion.wrapContext(app.getBaseContext(), "plush").getResources().getConfiguration()
                    .getLocales().get(0).getLanguage());
        } finally {
            Locale.setDefault(device);
        }
        activity.findViewById(R.id.tvTerm).performClick();
        Intent next = awaitNext(activity);
        assertEquals(TermActivity.class.getName(), screen(next));
        // The terms page lives in the fragment in contentFrame, whose root view is a WebView.
        Fragment terms = open(TermActivity.class, next).getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        // The URL is the one served for the fleet chosen on the server screen.
        assertEquals("https://plush.example/terms", shadowOf((WebView) terms.getView()).getLastLoadedUrl());
    }

    @Test
    public void aNewPassengerHasTheShippedFleetsReferralEventsAndDeliveryAndASipAccount() throws Exception {
        storeServer();
        assertEquals(HomeActivity.class.getName(), screen(signIn(open(SignInActivity.class))));
        ReferralActivity referral = open(ReferralActivity.class);
        assertFalse(referral.isFinishing());
        // Waits until loading is false; a null value does not count, since
        // Boolean.FALSE.equals(null) is false.
        assertTrue(await(() -> Boolean.FALSE.equals(referral.getViewModel().loading.getValue())));
        ((ReferralFragment) referral.getSupportFragmentManager().findFragmentById(R.id.contentFrame)).binding.btnShare.performClick();
        // Share starts an Intent that wraps the actual share Intent under EXTRA_INTENT.
        Intent share = awaitNext(referral).getParcelableExtra(Intent.EXTRA_INTENT);
        // The code is REF followed by one or more digits, and the sentence must end in a full
        // stop.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).matches("Ride with Plush: sign up with my code REF\\d+\\."));

        Fragment events = open(EventsActivity.class).getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        assertEquals("https://plush.example/events", shadowOf((WebView) events.getView()).getLastLoadedUrl());
        // The sender and three recipients.
        assertEquals(4, ((ViewGroup) open(DeliveryActivity.class).findViewById(R.id.llPoints)).getChildCount());
        // Starting a call sets up the SIP core, and the core's identity user name must be the
        // account's user id.
        QUpVoipImpl.INSTANCE.startVoipCall(app, app.session);
        assertEquals(app.session.getRenderer().getUserId(), QUpVoipImpl.INSTANCE.getCore().getIdentity().getUsername());
    }

    @Test
    public void anEmptyPhoneNumberShowsTheErrorAndStays() throws Exception {
        storeServer();
        SignInActivity activity = open(SignInActivity.class);
        activity.findViewById(R.id.cbTerm).performClick();
        activity.findViewById(R.id.btnContinue).performClick();
        assertEquals(activity.getString(R.string.error_phone_empty), awaitMessage());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
        // No request reached the server, so the empty number is refused before anything is sent.
        assertTrue(server.getRequests().isEmpty());
    }

    @Test
    public void aSignInTheServerDoesNotAnswerShowsTheErrorAndLeavesNoSession() throws Exception {
        storeServer();
        // The server is stored and then closed, so the screens have its URL but the sign-in
        // request fails.
        server.close();
        SignInActivity activity = open(SignInActivity.class);
        ((EditText) activity.findViewById(R.id.editPhone)).setText("2025550123");
        activity.findViewById(R.id.cbTerm).performClick();
        activity.findViewById(R.id.btnContinue).performClick();
        assertEquals(activity.getString(R.string.error_server_unavailable), awaitMessage());
        assertFalse(app.isSessionActive());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aStoredSessionStartsStraightAtHome() throws Exception {
        chooseServer(server.getUrl());
        // Creates a session for user u1 without the sign-in screen; the launcher then goes
        // straight to home.
        ScreenTests.signIn(server, "u1");
        assertEquals(HomeActivity.class.getName(), screen(awaitNext(open(LauncherActivity.class))));
    }

    @Test
    public void homeListsTheRegisteredScreensAndItsTabOpensOne() {
        String ride = "com.ralvalix.pegasus.ui.transport.TransportActivity";
        // The ride screen is only registered by name with the shadow package manager, so home can
        // find and start it.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(new ComponentName(app, ride));
        // newIntent with "Ride" asks home to open that tab; setup takes the activity through
        // create, start and resume.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, HomeActivity.Companion.newIntent(app, "Ride")).setup();
        HomeActivity home = controller.get();
        ViewGroup menu = home.findViewById(R.id.homeMenu);
        // The menu entry is found by its tag, and its text must be the home_ride string.
        assertEquals(home.getString(R.string.home_ride), ((TextView) menu.findViewWithTag("Ride")).getText().toString());
        // Outstanding payments only when the fleet takes them.
        assertNull(menu.findViewWithTag("Outstanding"));
        // The requested tab starts the ride screen.
        assertEquals(ride, screen(shadowOf(home).getNextStartedActivity()));
        // Home recreated (turned, or back after the system closed it) stays home.
        controller.recreate();
        // Drains every Intent started after the recreate; none may target the ride screen, so the
        // tab request is not repeated.
        for (Intent next; (next = shadowOf(home).getNextStartedActivity()) != null; ) assertNotEquals(new ComponentName(app, ride), next.getComponent());
    }
}
