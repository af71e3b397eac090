/*
 * Robolectric tests for the reward screens: the promotion list, points redemption, the points
 * balance and history, referral links, sharing a referral code, entering a referrer's code and the
 * referral history. Each test instance starts its own DispatchServer and closes it in stop(). A
 * test signs in through ScreenTests.signIn or signInWith, which point the app's session at that
 * server and seed the passenger. It then opens a screen and polls with await, awaitMessage or
 * awaitNext for asynchronous results. Screens are chained by opening the intent one activity
 * started, or by handing a result back with receiveResult.
 */
package com.ralvalix.pegasus.ui;

import static com.ralvalix.pegasus.ScreenTests.app;
import static com.ralvalix.pegasus.ScreenTests.await;
import static com.ralvalix.pegasus.ScreenTests.awaitMessage;
import static com.ralvalix.pegasus.ScreenTests.awaitNext;
import static com.ralvalix.pegasus.ScreenTests.open;
import static com.ralvalix.pegasus.ScreenTests.signIn;
import static com.ralvalix.pegasus.ScreenTests.storeServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.qupworld.lib.library.QUpReferrer;
import com.qupworld.plush.R;
import com.ralvalix.pegasus.ui.home.HomeActivity;
import com.ralvalix.pegasus.ui.launch.LauncherActivity;
import com.ralvalix.pegasus.ui.point.PointActivity;
import com.ralvalix.pegasus.ui.point.history.PointHistoryActivity;
import com.ralvalix.pegasus.ui.promo.PromoActivity;
import com.ralvalix.pegasus.ui.refer.history.ReferralHistoryActivity;
import com.ralvalix.pegasus.ui.referral.ReferralActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.DispatchServer;
import unnamed.PaxConfig;
import unnamed.PointsFragment;
import unnamed.PromoIntent;
import unnamed.Promotion;
import unnamed.ReferralFragment;

/** Promotions, points and referral, as the graph joins the screens, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class RewardScreensTest {
    /**
     * Passenger account in Gson's lenient JSON (unquoted keys, single quotes): fleet referral on,
     * an active passenger referral whose referee gets promo SAVE20, and own code ANNA7. Several
     * tests derive variants with String.replace, so the exact substrings they replace must stay in
     * this text; if they don't match, the replace does nothing and the test runs on the unchanged
     * account.
     */
    private static final String REFERRAL_USER = "{userId:'u1',fleetId:'plush',fleetInfo:{referral:{enable:true}},"
            + "paxReferral:{isActive:true,refereeGet:{type:'promo',promo:{promoCode:'SAVE20'}}},referralInfo:{referralCode:'ANNA7'}}";
    /**
     * JUnit builds a new test instance per test method, so each test gets a fresh server with the
     * default seeded data.
     */
    private final DispatchServer server = new DispatchServer().start(0, 0);

    @After
    public void stop() {
        server.close();
    }

    /**
     * Reads a list row by casting the list to ViewGroup and the child to TextView, so each row
     * must be a single TextView; an index past the end makes getChildAt return null and this
     * throws.
     */
    private static String row(Activity activity, int list, int index) {
        return ((TextView) ((ViewGroup) activity.findViewById(list)).getChildAt(index)).getText().toString();
    }

    /**
     * Polls until the list holds exactly count children and returns await's outcome, which callers
     * assert; a list that overshoots the count also fails.
     */
    private static boolean rows(Activity activity, int list, int count) throws InterruptedException {
        return await(() -> ((ViewGroup) activity.findViewById(list)).getChildCount() == count);
    }

    /**
     * Seeds the session straight from a JSON account rather than through ScreenTests.signIn;
     * storeServer comes first so that later requests reach this test's server.
     */
    private void signInWith(String user) {
        storeServer(server);
        app().session.syncUserInfo(new Gson().fromJson(user, PaxConfig.class));
        app().session.setLoggedIn(true);
    }

    /**
     * Only for explicit intents: an intent with no component makes getComponent() null and this
     * throws.
     */
    private static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void promoListShowsTheFleetsPromosAndAValidCodeIsAddedWhileAnUnknownOneIsRefused() throws Exception {
        signIn(server, "u1");
        PromoActivity activity = open(PromoActivity.class);
        assertTrue(rows(activity, R.id.promoList, 2));
        assertEquals("WELCOME10  10%", row(activity, R.id.promoList, 0));
        EditText code = activity.findViewById(R.id.edtPromoCode);
        code.setText("NOPE");
        activity.findViewById(R.id.btnAddPromo).performClick();
        // An unknown code leaves the list at two rows and only raises the promo_invalid message.
        assertEquals(activity.getString(R.string.promo_invalid), awaitMessage());
        // Entered in lowercase but listed as SAVE20, so the match ignores case; the accepted promo
        // is appended as the third row.
        code.setText("save20");
        activity.findViewById(R.id.btnAddPromo).performClick();
        assertTrue(rows(activity, R.id.promoList, 3));
        assertEquals("SAVE20  20%", row(activity, R.id.promoList, 2));
    }

    @Test
    public void aPromoChosenForABookingIsCheckedAndReturnedToIt() throws Exception {
        signIn(server, "u1");
        // The PromoIntent's bookFrom JSON opens the list for choosing a promo for a booking, so a
        // tap returns the promo instead of only listing it.
        PromoActivity activity = open(PromoActivity.class, PromoActivity.Companion.createIntent(app(), new PromoIntent("{\"bookFrom\":\"paxApp\"}", null)));
        assertTrue(rows(activity, R.id.promoList, 2));
        ((ViewGroup) activity.findViewById(R.id.promoList)).getChildAt(1).performClick();
        assertTrue(await(activity::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The Promotion comes back as the serializable extra "promo"; row 1 of the seeded list is
        // RIDE5.
        assertEquals("RIDE5", ((Promotion) shadowOf(activity).getResultIntent().getSerializableExtra("promo")).getPromotionCode());
    }

    @Test
    public void redeemingPointsAddsTheRewardsPromoAndTakesItsPointsUnlessTooFew() throws Exception {
        signIn(server, "u1");
        PromoActivity activity = open(PromoActivity.class);
        TextView balance = activity.findViewById(R.id.tvPointBalance);
        assertTrue(await(() -> balance.getText().toString().equals("150 points")));
        assertTrue(rows(activity, R.id.rewardList, 2));
        ((ViewGroup) activity.findViewById(R.id.rewardList)).getChildAt(1).performClick();
        // Row 1 costs more than the 150-point balance, so it is refused and the balance is
        // unchanged.
        assertEquals(activity.getString(R.string.redeem_refused), awaitMessage());
        ((ViewGroup) activity.findViewById(R.id.rewardList)).getChildAt(0).performClick();
        // Row 0 takes 100 points: 150 − 100 = 50, and its promo POINTS3 is appended as the third
        // promo row.
        assertTrue(await(() -> balance.getText().toString().equals("50 points")));
        assertTrue(rows(activity, R.id.promoList, 3));
        assertEquals("POINTS3  $3.00", row(activity, R.id.promoList, 2));
    }

    @Test
    public void pointsShowTheBalanceAndTheHistoryItsEntries() throws Exception {
        signIn(server, "u1");
        PointActivity activity = open(PointActivity.class);
        // The points screen hosts its content in a fragment in contentFrame, whose view binding
        // the checks read.
        PointsFragment points = (PointsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        assertTrue(await(() -> points.binding.tvAvailable.getText().toString().equals("150")));
        assertEquals("Points", points.binding.tvPoints.getText().toString());
        // With no point program settings, the title falls back to "Points" and the find-more link
        // stays hidden.
        assertEquals(View.GONE, points.binding.tvFindMore.getVisibility());
        points.binding.tvHistory.performClick();
        // getNextStartedActivity consumes the intent the history tap started, which is then opened
        // as the next screen.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PointHistoryActivity.class.getName(), screen(next));
        PointHistoryActivity history = open(PointHistoryActivity.class, next);
        assertTrue(rows(history, R.id.historyList, 1));
        assertEquals("2024-01-02  Welcome bonus  +150", row(history, R.id.historyList, 0));
    }

    @Test
    public void theProgramsNameAndFindMoreLinkShowWhenItHasAnInstructionUrl() throws Exception {
        PaxConfig account = signIn(server, "u1");
        account.setPointConfig(new Gson().fromJson("{isActive:true,others:{displayName:'Plush Miles',instructionURL:'https://example.org/miles'}}",
                PaxConfig.PointConfig.class));
        // The program settings are saved to the session before the screen opens, so the screen
        // reads them when it starts.
        app().session.saveAccount(account);
        PointActivity activity = open(PointActivity.class);
        PointsFragment points = (PointsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        assertEquals("Plush Miles", points.binding.tvPoints.getText().toString());
        assertEquals(View.VISIBLE, points.binding.tvFindMore.getVisibility());
        points.binding.tvFindMore.performClick();
        // Tapping find-more starts a view intent whose data is the program's instruction URL.
        assertEquals(Uri.parse("https://example.org/miles"), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void aReferralLinkStoresItsCodeWhenSignedOutAndStartsTheApp() throws Exception {
        // No sign-in: only the server is stored, so the link is handled as for a signed-out user.
        storeServer(server);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("com.qupworld.plush://referral/ANNA7"));
        // The manifest must route this custom-scheme referral link to ReferralActivity.
        assertEquals(ReferralActivity.class.getName(), app().getPackageManager().resolveActivity(link, 0).activityInfo.name);
        ReferralActivity activity = open(ReferralActivity.class, link);
        assertEquals(LauncherActivity.class.getName(), screen(awaitNext(activity)));
        // Signed out, the code from the link's path is kept in the "qup_referrer" preferences
        // under "referralCode", for use after sign-up.
        assertEquals("ANNA7", app().getSharedPreferences("qup_referrer", Context.MODE_PRIVATE).getString("referralCode", null));
    }

    /** The text that the referral screen's share button shares for the passenger. */
    private String sharedText(String user) throws Exception {
        signInWith(user);
        ReferralActivity activity = open(ReferralActivity.class);
        ReferralFragment referral = (ReferralFragment) activity.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        // Waits until loading is explicitly false; Boolean.FALSE.equals also covers the value
        // still being null before the first load.
        assertTrue(await(() -> Boolean.FALSE.equals(activity.getViewModel().loading.getValue())));
        referral.binding.btnShare.performClick();
        // The started intent carries the share intent in EXTRA_INTENT, as a chooser intent from
        // Intent.createChooser does; its EXTRA_TEXT is the message.
        Intent share = awaitNext(activity).getParcelableExtra(Intent.EXTRA_INTENT);
        return share.getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void theReferralScreenSharesThePassengersCode() throws Exception {
        assertEquals("Ride with Plush: sign up with my code ANNA7 and get SAVE20.", sharedText(REFERRAL_USER));
    }

    @Test
    public void aMoneyGiftIsSharedAsMoneyInTheFleetsCurrency() throws Exception {
        // Gives the fleet the currency USD and turns the referee's gift into money listed in EUR 6
        // and USD 7; the shared text must take the USD entry, giving $7.00.
        String user = REFERRAL_USER.replace("{referral:{enable:true}}", "{referral:{enable:true},currency:{iso:'USD'}}")
                .replace("type:'promo',promo:{promoCode:'SAVE20'}", "type:'money',money:[{currencyISO:'EUR',value:6},{currencyISO:'USD',value:7}]");
        assertEquals("Ride with Plush: sign up with my code ANNA7 and get $7.00.", sharedText(user));
    }

    @Test
    public void theOfferToEnterACodeTakesTheCodeALinkKeptAndAppliesIt() throws Exception {
        // Account u2 owns code BOB1, so the server can find a referrer when that code is applied.
        server.getAccounts().put("u2", JsonParser.parseString("{userId:'u2',referralInfo:{referralCode:'BOB1'}}").getAsJsonObject());
        // Stands for a code kept from a referral link, which the entry screen offers prefilled.
        QUpReferrer.saveReferralCode(app(), "BOB1");
        signInWith(REFERRAL_USER.replace("{userId:'u1',", "{userId:'u1',firstName:'Anna',")
                .replace("{referral:{enable:true}}", "{referral:{enable:true},allowPaxCreateBookingWhenWalletIsZero:true}"));
        ReferralActivity activity = open(ReferralActivity.class);
        ReferralFragment referral = (ReferralFragment) activity.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        assertEquals(View.VISIBLE, referral.binding.btnReferral.getVisibility());
        referral.binding.btnReferral.performClick();
        Intent next = awaitNext(activity);
        // The entry form is the same activity class, opened with the intent the offer button
        // started.
        ReferralActivity entry = open(ReferralActivity.class, next);
        EditText code = entry.findViewById(R.id.edtReferralCode);
        assertEquals("BOB1", code.getText().toString());
        // A code that no one has is refused, and the screen takes another.
        code.setText("NOPE99");
        entry.findViewById(R.id.btnApplyCode).performClick();
        assertEquals(entry.getString(R.string.referral_code_invalid), awaitMessage());
        code.setText("BOB1");
        entry.findViewById(R.id.btnApplyCode).performClick();
        assertTrue(await(entry::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(entry).getResultCode());
        // Once applied, the passenger has a referrer and the server records BOB1 on account u1.
        assertTrue(entry.getViewModel().hasReferrer());
        assertEquals("BOB1", server.getAccounts().get("u1").getAsJsonObject("referralInfo").get("referrer").getAsString());
        // Handing RESULT_OK back to the first screen makes it hide the offer button, since a
        // referrer now exists.
        shadowOf(activity).receiveResult(next, Activity.RESULT_OK, null);
        assertEquals(View.GONE, referral.binding.btnReferral.getVisibility());
    }

    @Test
    public void aPassengerWhoWasAlreadyReferredIsSentHome() throws Exception {
        // An account that already has a referrer is sent to HomeActivity and the referral screen
        // finishes.
        signInWith(REFERRAL_USER.replace("referralCode:'ANNA7'", "referralCode:'ANNA7',referrer:'BOB1'"));
        ReferralActivity activity = open(ReferralActivity.class);
        assertEquals(HomeActivity.class.getName(), screen(awaitNext(activity)));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void referralHistoryListsWhoSignedUpWithTheCode() throws Exception {
        signInWith(REFERRAL_USER);
        // Only accounts whose referrer is ANNA7 are listed, so u4 (OTHER) is left out; u3 has no
        // createdDate and its row shows the name alone.
        server.getAccounts().put("u2", JsonParser.parseString("{firstName:'Bea',createdDate:'2024-03-01',referralInfo:{referrer:'ANNA7'}}").getAsJsonObject());
        server.getAccounts().put("u3", JsonParser.parseString("{firstName:'Cy',referralInfo:{referrer:'ANNA7'}}").getAsJsonObject());
        server.getAccounts().put("u4", JsonParser.parseString("{firstName:'Di',referralInfo:{referrer:'OTHER'}}").getAsJsonObject());
        HomeActivity home = open(HomeActivity.class);
        // The home menu item is found by its view tag, not by an id.
        home.findViewById(R.id.homeMenu).findViewWithTag("ReferralHistory").performClick();
        ReferralHistoryActivity activity = open(ReferralHistoryActivity.class, awaitNext(home));
        assertTrue(rows(activity, R.id.historyList, 2));
        assertEquals("2024-03-01  Bea", row(activity, R.id.historyList, 0));
        assertEquals("Cy", row(activity, R.id.historyList, 1));
    }
}
