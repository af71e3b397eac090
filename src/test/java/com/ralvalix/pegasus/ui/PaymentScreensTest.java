/*
 * Robolectric tests for the card list, the card form, default and delete handling, wallet top-up
 * and the payment menu, run against an in-process DispatchServer. Account p13 is signed in when
 * the test instance is built. @Before registers a token with the server and puts it in the
 * session. Cards are added through the real AddCardActivity with addCard. The card screen is built
 * with an ActivityController, so pause and resume reload it; cardList waits out its load and touch
 * taps or long-presses a row. Assertions compare the rows with the server's "credits" array and
 * with the cards the session stores.
 */
package com.ralvalix.pegasus.ui;

import static com.ralvalix.pegasus.ScreenTests.app;
import static com.ralvalix.pegasus.ScreenTests.await;
import static com.ralvalix.pegasus.ScreenTests.awaitMessage;
import static com.ralvalix.pegasus.ScreenTests.awaitNext;
import static com.ralvalix.pegasus.ScreenTests.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.qupworld.plush.R;
import com.ralvalix.pegasus.ScreenTests;
import com.ralvalix.pegasus.ui.add_payment_method.AddPaymentMethodActivity;
import com.ralvalix.pegasus.ui.card.AddCardActivity;
import com.ralvalix.pegasus.ui.home.singlemenu.MenuPaymentActivity;
import com.ralvalix.pegasus.ui.payment_method.CardActivity;
import com.ralvalix.pegasus.ui.third_party.ThirdPartyActivity;
import com.ralvalix.pegasus.ui.wallet.topup.TopupActivity;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.DispatchServer;
import unnamed.AppSettings;
import unnamed.CardPaymentFragment;
import unnamed.CashPaymentFragment;
import unnamed.PaxConfig;
import unnamed.PaymentClearanceHouse;
import unnamed.PaymentMethod;

/** Payment methods and wallet, as the graph joins the screens, against the stand-in's billing. */
@RunWith(RobolectricTestRunner.class)
public class PaymentScreensTest {
    private final DispatchServer server = new DispatchServer().start(0, 0);
    private final PaxConfig account = ScreenTests.signIn(server, "p13");

    @Before
    public void signedIn() {
        // The same token is registered with the server and set as the session token, so the server
        // accepts the screens' requests.
        server.getTokens().add("token-p13");
        app().session.setSessionToken("token-p13");
    }

    @After
    public void stop() {
        server.close();
    }

    /** Adds a card through the card form; the form's result. */
    static Intent addCard(String number) throws InterruptedException {
        return addCard(new Intent(app(), AddCardActivity.class), number);
    }

    private static Intent addCard(Intent formIntent, String number) throws InterruptedException {
        AddCardActivity form = open(AddCardActivity.class, formIntent);
        ((EditText) form.findViewById(R.id.etCardNumber)).setText(number);
        ((EditText) form.findViewById(R.id.etExpiry)).setText("12/40");
        form.findViewById(R.id.btnSave).performClick();
        // A successful save finishes the form, and its result intent is what a caller receives.
        assertTrue(await(form::isFinishing));
        return shadowOf(form).getResultIntent();
    }

    /** The card screen with its cards loaded (after the list's delay). */
    static RecyclerView cardList(ActivityController<CardActivity> screen) throws InterruptedException {
        // Moves the main looper's clock 1 s so that delayed work runs. The adapter is then polled,
        // and a final idle lets the rows lay out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The RecyclerView sits inside the localCards container.
        RecyclerView list = screen.get().findViewById(R.id.localCards).findViewById(R.id.recyclerView);
        assertTrue(await(() -> list.getAdapter() != null));
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    static void touch(RecyclerView list, int row, long holdMillis) {
        View view = list.getChildAt(row);
        long now = SystemClock.uptimeMillis();
        // x is one pixel inside the row's left edge and y is the row's vertical middle, in the
        // list's coordinates.
        float x = view.getLeft() + 1, y = view.getTop() + view.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The looper runs for holdMillis between down and up. 0 gives a tap, and the delete tests
        // hold 1000 ms to select rows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(holdMillis));
        // The up event's time is now + holdMillis, matching the time the looper ran.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + holdMillis, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private JsonArray serverCards() {
        // The server's card list for account p13.
        return server.getAccounts().get("p13").getAsJsonArray("credits");
    }

    private List<PaymentMethod> localCards() {
        return app().session.getCreditCards(false);
    }

    /** The fleet's settings: card payment (a card gateway) or cash only. */
    private void takeCards(boolean cards) {
        AppSettings fleet = new AppSettings();
        // A single clearance house of kind "credit" turns on card payment, and a default
        // AppSettings leaves cash only.
        if (cards) fleet.setPaymentClearanceHouses(List.of(new PaymentClearanceHouse("credit", "Stripe", null, null, null)));
        account.setFleetInfo(fleet);
        // The changed fleet reaches the session only once the account is synced.
        app().session.syncUserInfo(account);
    }

    @Test
    public void addingACardListsItMaskedAndASecondCanBeMadeDefault() throws Exception {
        takeCards(true);
        ActivityController<CardActivity> screen = Robolectric.buildActivity(CardActivity.class).setup();
        // Lets the screen's delayed startup work run before the add button is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.get().findViewById(R.id.btnAddPayment).performClick();
        Intent picker = awaitNext(screen.get());
        assertEquals(AddPaymentMethodActivity.class.getName(), picker.getComponent().getClassName());
        AddPaymentMethodActivity methods = open(AddPaymentMethodActivity.class, picker);
        // The picker's method views are tagged by kind, and the "credit" view opens the card form.
        methods.findViewById(R.id.contentFrame).findViewWithTag("credit").performClick();
        Intent formIntent = awaitNext(methods);
        assertEquals(AddCardActivity.class.getName(), formIntent.getComponent().getClassName());

        // The form's result closes the picker, whose result reaches the card list.
        Intent added = addCard(formIntent, "4242 4242 4242 4242");
        // The form's result goes to the picker under the form's own intent.
        shadowOf(methods).receiveResult(formIntent, Activity.RESULT_OK, added);
        assertTrue(methods.isFinishing());
        // The picker's result goes to the card screen under the picker's intent.
        shadowOf(screen.get()).receiveResult(picker, Activity.RESULT_OK, shadowOf(methods).getResultIntent());
        PaymentMethod first = (PaymentMethod) added.getSerializableExtra("cardAdded");
        RecyclerView list = cardList(screen);
        assertEquals(1, list.getChildCount());
        // The number shows as an asterisk and its last four digits.
        assertEquals("*4242", ((TextView) list.getChildAt(0).findViewById(R.id.tvCardNumber)).getText().toString());
        // The first card added is the default.
        assertTrue(first.isDefault());

        // The second card is added outside the screen, and pause then resume makes the screen
        // reload its cards.
        addCard("5555555555554444");
        screen.pause().resume();
        cardList(screen);
        // list is the same RecyclerView as before, now with two rows.
        assertEquals(2, list.getChildCount());
        // A tap with no hold makes row 1 the default, and only that row's radio button is checked.
        touch(list, 1, 0);
        assertTrue(((RadioButton) list.getChildAt(1).findViewById(R.id.cbDefault)).isChecked());
        assertFalse(((RadioButton) list.getChildAt(0).findViewById(R.id.cbDefault)).isChecked());
        // The server's flag changes asynchronously, so it is polled; the local store is checked
        // directly after.
        assertTrue(await(() -> serverCards().get(1).getAsJsonObject().get("isDefault").getAsBoolean()));
        assertTrue(localCards().get(1).isDefault());
        assertFalse(localCards().get(0).isDefault());

        // Top-up from this page gets the current cards, not the ones the page opened with.
        screen.get().findViewById(R.id.btnTopup).performClick();
        TopupActivity topup = open(TopupActivity.class, awaitNext(screen.get()));
        // The top-up screen must see both cards.
        assertTrue(await(() -> topup.getViewModel().getCardList().getValue().getCredits().size() == 2));
    }

    @Test
    public void deletingTwoSelectedCardsRemovesBoth() throws Exception {
        addCard("4242424242424242");
        addCard("5555555555554444");
        addCard("378282246310005");
        ActivityController<CardActivity> screen = Robolectric.buildActivity(CardActivity.class).setup();
        RecyclerView list = cardList(screen);
        // Long presses select rows 0 and 2, and the menu delete removes them together.
        touch(list, 0, 1000);
        touch(list, 2, 1000);
        shadowOf(screen.get()).clickMenuItem(R.id.actionDelete);
        assertTrue(await(() -> list.getChildCount() == 1));
        // The middle card, 5555…4444, is left.
        assertEquals("*4444", ((TextView) list.getChildAt(0).findViewById(R.id.tvCardNumber)).getText().toString());
        assertEquals(1, localCards().size());
        assertEquals(1, serverCards().size());
        // The stored methods that the ride's payment choice reads lose them too.
        assertEquals(1, app().session.getPaymentMethod().getCredits().size());
    }

    @Test
    public void deletingACardThatIsNotTheDefaultKeepsTheDefault() throws Exception {
        addCard("4242424242424242");
        addCard("5555555555554444");
        addCard("378282246310005");
        // Cards that the account lists without a gateway.
        PaxConfig stored = app().session.getRenderer();
        // Gateways are cleared on the stored account, which is then written back, so the cards
        // have no gateway.
        stored.getCredits().forEach(card -> card.setGateway(null));
        app().session.updateAccount(stored);
        ActivityController<CardActivity> screen = Robolectric.buildActivity(CardActivity.class).setup();
        RecyclerView list = cardList(screen);
        // The tap makes row 1 the default, and the long press selects row 2 for deletion.
        touch(list, 1, 0);
        touch(list, 2, 1000);
        shadowOf(screen.get()).clickMenuItem(R.id.actionDelete);
        assertTrue(await(() -> list.getChildCount() == 2));
        assertFalse(((RadioButton) list.getChildAt(0).findViewById(R.id.cbDefault)).isChecked());
        // After the delete, rows 0 and 1 remain and row 1 is still the default.
        assertTrue(((RadioButton) list.getChildAt(1).findViewById(R.id.cbDefault)).isChecked());
        assertTrue(localCards().get(1).isDefault());
    }

    @Test
    public void aCardNumberThatFailsTheCheckIsRefused() throws Exception {
        AddCardActivity form = open(AddCardActivity.class);
        ((EditText) form.findViewById(R.id.etCardNumber)).setText("4242 4242 4242 4241");
        form.findViewById(R.id.btnSave).performClick();
        assertEquals(form.getString(R.string.card_invalid), awaitMessage());
        assertFalse(form.isFinishing());
        // No card token is requested from the server.
        assertTrue(server.getRequests().stream().noneMatch(r -> r.getPath().endsWith("createCreditToken")));
    }

    @Test
    public void aTopupAnsweredUnpaidLeavesTheBalance() throws Exception {
        addCard("4242424242424242");
        TopupActivity screen = open(TopupActivity.class);
        TextView balance = screen.findViewById(R.id.tvBalance);
        // Both the balance and the card list must be loaded before the top-up starts.
        assertTrue(await(() -> balance.getText().length() > 0 && screen.getViewModel().getCardList().getValue() != null));
        String before = balance.getText().toString();
        ((EditText) screen.findViewById(R.id.etAmount)).setText("20");
        screen.findViewById(R.id.btnTopup).performClick();
        // A top-up of 20 opens ThirdPartyActivity with the payment page's info as a serializable
        // extra.
        Intent page = awaitNext(screen);
        assertEquals(ThirdPartyActivity.class.getName(), page.getComponent().getClassName());
        ThirdPartyActivity.ThreeDSInfo info = (ThirdPartyActivity.ThreeDSInfo) page.getSerializableExtra("TopUpGCashResponse");
        ViewGroup frame = open(ThirdPartyActivity.class, page).findViewById(R.id.contentFrame);
        // The page's URL is loaded into the WebView, which is the first child of the content
        // frame.
        assertEquals(info.getUrl(), shadowOf((WebView) frame.getChildAt(0)).getLastLoadedUrl());
        shadowOf(screen).receiveResult(page, Activity.RESULT_CANCELED, null);
        // A canceled page result makes the screen fetch the wallet again, which is the second
        // get_pax_wallet request.
        assertTrue(await(() -> server.getRequests().stream().filter(r -> r.getPath().endsWith("get_pax_wallet")).count() == 2));
        assertEquals(before, balance.getText().toString());
        // The wallet stays at 0 on the server and the shown balance is unchanged.
        assertEquals(0, server.getAccounts().get("p13").getAsJsonObject("wallet").get("value").getAsDouble(), 0);

        // Once billing reports the charge as paid, the same button raises the balance to show
        // 20.00.
        server.getBilling().setPaid(true);
        screen.findViewById(R.id.btnTopup).performClick();
        assertTrue(await(() -> !balance.getText().toString().equals(before)));
        assertTrue(balance.getText().toString().contains("20.00"));
    }

    @Test
    public void thePaymentMenuOpensTheCardOrCashFragmentBySetting() {
        takeCards(false);
        // Without a card gateway the menu shows the cash fragment; with one it shows the card
        // fragment.
        assertTrue(open(MenuPaymentActivity.class).getSupportFragmentManager().findFragmentById(R.id.contentFrame) instanceof CashPaymentFragment);
        takeCards(true);
        assertTrue(open(MenuPaymentActivity.class).getSupportFragmentManager().findFragmentById(R.id.contentFrame) instanceof CardPaymentFragment);
    }
}
