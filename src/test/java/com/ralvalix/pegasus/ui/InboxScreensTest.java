/*
 * Robolectric tests that drive the inbox, the home banner dialog and the about screen against a
 * DispatchServer running in the same process. Each test seeds the server's Announcements with
 * messages or banners, or reroutes an endpoint, then signs in a passenger with ScreenTests.signIn
 * and opens real activities. The tests poll with await until the UI or the server's JSON records
 * reflect each step. A screen started by a tap is caught with awaitNext and opened from that
 * intent, so every hop follows the intent the app built. Banner tests zero the static
 * AppActivity2.homeBannerTime first, and one checks that cancelling the dialog sets it again.
 */
package com.ralvalix.pegasus.ui;

import static com.ralvalix.pegasus.ScreenTests.await;
import static com.ralvalix.pegasus.ScreenTests.awaitNext;
import static com.ralvalix.pegasus.ScreenTests.open;
import static com.ralvalix.pegasus.ScreenTests.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.qupworld.plush.R;
import com.ralvalix.pegasus.AppActivity2;
import com.ralvalix.pegasus.ScreenTests;
import com.ralvalix.pegasus.ui.about.AboutActivity;
import com.ralvalix.pegasus.ui.home.HomeActivity;
import com.ralvalix.pegasus.ui.home.singlemenu.MenuInboxActivity;
import com.ralvalix.pegasus.ui.home.tab_inbox.inbox_detail.InboxDetailActivity;
import com.ralvalix.pegasus.ui.referral.ReferralActivity;
import com.ralvalix.pegasus.ui.transport.TransportActivity;

import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.Announcements;
import standin.DispatchServer;
import unnamed.ActionCard;
import unnamed.BannerDialogFragment;

/** Inbox, banner ads and about, as the graph joins them, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class InboxScreensTest {
    /**
     * JUnit creates a new instance for every test method, so each test gets its own server and
     * announcement store.
     */
    private final DispatchServer server = new DispatchServer().start(0, 0);
    /**
     * Messages and banners are seeded through this store, and tests read it back to check reads
     * and deletes.
     */
    private final Announcements announcements = server.getAnnouncements();

    @After
    public void stop() {
        // Closing after every test keeps one test's server from answering the next one's requests.
        server.close();
    }

    @Test
    public void theInboxListsOpensReadsAndAfterTheConfirmDeletesAMessage() throws Exception {
        // Promo is sent second and is expected at row 0 below, so the later message comes first in
        // the list.
        announcements.send("p1", "Welcome", "<p>Hello</p>");
        // The test later polls this object's read flag, so it has to reflect the server's record
        // of the message.
        JsonObject promo = announcements.send("p1", "Promo", "<p>Half price today</p>");
        signIn(server, "p1");
        MenuInboxActivity inbox = open(MenuInboxActivity.class);
        RecyclerView list = inbox.findViewById(R.id.inboxList);
        // Waits until the RecyclerView has laid out one child for each of the two messages.
        assertTrue(await(() -> list.getChildCount() == 2));

        list.getChildAt(0).performClick();
        // awaitNext waits for the intent the inbox started from the row click, and the detail is
        // opened from exactly that intent.
        InboxDetailActivity detail = open(InboxDetailActivity.class, awaitNext(inbox));
        TextView subject = detail.findViewById(R.id.subjectText);
        assertTrue(await(() -> "Promo".contentEquals(subject.getText())));
        WebView content = detail.findViewById(R.id.contentWebView);
        // Robolectric's WebView shadow keeps the data passed to loadDataWithBaseURL, and the HTML
        // body must arrive unchanged.
        assertEquals("<p>Half price today</p>", shadowOf(content).getLastLoadDataWithBaseURL().data);
        // Only opening the detail has happened, so the server-side read flag proves the detail
        // marks the message read.
        assertTrue(await(() -> promo.get("read").getAsBoolean()));

        // The options-menu delete only shows a confirm dialog, so both messages are still on the
        // server until it is answered.
        shadowOf(detail).clickMenuItem(R.id.actionDelete);
        assertEquals(2, announcements.inbox("p1").size());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button deletes the message and closes the detail.
        assertTrue(await(detail::isFinishing));
        // Only Welcome is left, at index 0 of the server inbox.
        assertEquals("Welcome", announcements.inbox("p1").get(0).get("subject").getAsString());
        // The inbox list behind the detail drops to one item without being reopened.
        assertTrue(await(() -> list.getAdapter().getItemCount() == 1));
    }

    @Test
    public void aMessageOpenedByItsIdAloneIsLoadedByThatId() throws Exception {
        // contentId is read from the record the server returned, so it is the id the server
        // assigned.
        String contentId = announcements.send("p1", "Notice", "<p>Read me</p>").get("contentId").getAsString();
        signIn(server, "p1");
        // The intent carries only the id in the "notification" extra, so the subject can only
        // appear if the detail fetches the message by that id.
        Intent intent = new Intent(ScreenTests.app(), InboxDetailActivity.class).putExtra("notification", contentId);
        TextView subject = open(InboxDetailActivity.class, intent).findViewById(R.id.subjectText);
        assertTrue(await(() -> "Notice".contentEquals(subject.getText())));
    }

    /** Signed in, the home screen's banner dialog once it shows its first banner. */
    private BannerDialogFragment homeBanner() throws InterruptedException {
        signIn(server, "p1");
        HomeActivity home = open(HomeActivity.class);
        // A one-element array lets the lambda keep the fragment it finds, because a captured local
        // must be effectively final.
        BannerDialogFragment[] shown = new BannerDialogFragment[1];
        // Polling goes on while the fragment tagged "banner" is missing or has not yet bound a
        // banner.
        assertTrue(await(() -> (shown[0] = (BannerDialogFragment) home.getSupportFragmentManager()
                .findFragmentByTag("banner")) != null && shown[0].banner != null));
        return shown[0];
    }

    /** Taps the banner: the screen that the link it opens resolves to. */
    private static String tapped(BannerDialogFragment dialog) throws InterruptedException {
        View view = dialog.bannerImage;
        // A down and an up 50 ms apart at (1, 1) make a full touch sequence on the image, rather
        // than a direct click call.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        // Resolves the intent the activity started to its target activity's class name without
        // launching that activity.
        return ScreenTests.app().getPackageManager().resolveActivity(awaitNext(dialog.requireActivity()), 0).activityInfo.name;
    }

    @Test
    public void theBannerDialogStepsThroughTheFleetsHomeBanners() throws Exception {
        // Zeroed so the home screen shows its banners; the last assertion expects cancel to set it
        // above zero.
        AppActivity2.homeBannerTime = 0;
        // Both b1 and b2 target "Home view" and have image URLs on this server. b3 targets another
        // view, so the dialog should show only two tabs.
        for (String id : new String[]{"b1", "b2"}) {
            announcements.getBanners().add(Map.of("_id", id, "name", id, "applyTo", "Home view",
                    "imageUrl", server.getUrl() + "/banners/" + id + ".png"));
        }
        announcements.getBanners().add(Map.of("_id", "b3", "name", "b3", "applyTo", "Other view"));
        BannerDialogFragment dialog = homeBanner();
        // b1 was added first and is shown first.
        assertEquals("b1", dialog.banner.getId());
        ActionCard renamed = new ActionCard();
        renamed.setId("b1");
        renamed.setName("b1 again");
        // Two cards that share id b1 but have different names are expected to hash alike.
        assertEquals(dialog.banner.hashCode(), renamed.hashCode());
        // One tab for each Home view banner, so b3 is left out.
        assertEquals(2, dialog.tabsLayout.getChildCount());
        dialog.nextButton.performClick();
        assertEquals("b2", dialog.banner.getId());
        // Next from the last banner, b2, wraps around to b1.
        dialog.nextButton.performClick();
        assertEquals("b1", dialog.banner.getId());
        // Back from b1 wraps around to b2.
        dialog.backButton.performClick();
        assertEquals("b2", dialog.banner.getId());
        dialog.cancelButton.performClick();
        assertTrue(AppActivity2.homeBannerTime > 0);
    }

    @Test
    public void aTappedBannerOpensTheScreenItsActionNames() throws Exception {
        AppActivity2.homeBannerTime = 0;
        // These banners have no image URL; each one's action decides where a tap leads.
        announcements.getBanners().add(Map.of("_id", "b1", "name", "b1", "applyTo", "Home view", "action", "Referral"));
        announcements.getBanners().add(Map.of("_id", "b2", "name", "b2", "applyTo", "Home view", "action", "Book now"));
        BannerDialogFragment dialog = homeBanner();
        // The "Referral" action resolves to ReferralActivity. After next, "Book now" resolves to
        // TransportActivity.
        assertEquals(ReferralActivity.class.getName(), tapped(dialog));
        dialog.nextButton.performClick();
        assertEquals(TransportActivity.class.getName(), tapped(dialog));
    }

    @Test
    public void aboutShowsTheVersionAndTheFleetsSupportContacts() throws Exception {
        signIn(server, "p1");
        AboutActivity about = open(AboutActivity.class);
        TextView support = about.findViewById(R.id.tvSupport);
        // The support text appears only after the fleet's about content has loaded, so it is
        // polled first, and the phone check after it needs no wait.
        assertTrue(await(() -> support.getText().toString().contains("help@plush.example")));
        assertTrue(support.getText().toString().contains("+1 202-555-0199"));
        // The version line shows the app's version name.
        assertTrue(((TextView) about.findViewById(R.id.tvVersion)).getText().toString().contains("4.6.7500"));
    }

    @Test
    public void aboutWithoutTheFleetsContentShowsTheAppsOwnContacts() throws Exception {
        // The about-content route answers 500 with no body, so the screen has to fall back to
        // contacts of its own.
        server.route("/api/v3/about/get_content", request -> new DispatchServer.Reply(500, null));
        signIn(server, "p1");
        TextView support = open(AboutActivity.class).findViewById(R.id.tvSupport);
        // The fallback text carries the app's own support contact rather than the fleet's.
        assertTrue(await(() -> support.getText().toString().contains("support@plush.example")));
    }
}
