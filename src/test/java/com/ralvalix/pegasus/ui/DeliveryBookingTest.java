/*
 * Drives DeliveryActivity through its sender, recipient and package steps under Robolectric. It
 * then checks the booking the DispatchServer records, the payment-completed and receipt screens,
 * recreation, back handling and vehicle-type changes. Before each test the app signs in as p1 and
 * the screen opens; the server is built for each test object and closed after the test. The
 * helpers share the activity field: pick answers a point's place request, type fills a field,
 * click presses a view, and confirm presses a dialog's positive button. Click, pick and confirm
 * idle the main looper so posted work runs before the next check; requested chains these into a
 * whole cash-on-delivery request and returns the booking.
 */
package com.ralvalix.pegasus.ui;

import static com.ralvalix.pegasus.ScreenTests.app;
import static com.ralvalix.pegasus.ScreenTests.await;
import static com.ralvalix.pegasus.ScreenTests.awaitMessage;
import static com.ralvalix.pegasus.ScreenTests.open;
import static com.ralvalix.pegasus.ScreenTests.place;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.qupworld.plush.R;
import com.ralvalix.pegasus.ScreenTests;
import com.ralvalix.pegasus.ui.delivery.DeliveryActivity;
import com.ralvalix.pegasus.ui.location.LocationActivity.LocationType;
import com.ralvalix.pegasus.ui.location.LocationViewModel;
import com.ralvalix.pegasus.ui.payment_completed.PaymentCompletedActivity;
import com.ralvalix.pegasus.ui.payment_pending.PaymentPendingActivity;
import com.ralvalix.pegasus.ui.receipt.ReceiptActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import standin.BookingEventsKt;
import standin.DispatchServer;
import unnamed.DeliveryInfo;
import unnamed.DeliveryReceiptFragment;
import unnamed.FeedDestination;

/** Parcel delivery through DeliveryActivity as the graph builds it, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class DeliveryBookingTest {
    /**
     * Built with the test object, so each test starts with no bookings; requested relies on that
     * when it takes the first one.
     */
    private final DispatchServer server = new DispatchServer().start(0, 0);
    /**
     * Replaced by the recreation test, so the helpers read whichever screen the test points it at.
     */
    private DeliveryActivity activity;

    @Before
    public void openDelivery() {
        ScreenTests.signIn(server, "p1");
        activity = open(DeliveryActivity.class);
    }

    @After
    public void stop() {
        server.close();
    }


    /**
     * Text of the point row at that index in llPoints; the tests use 0 for the sender and 1 for
     * the recipient.
     */
    private String row(int point) {
        return ((TextView) ((ViewGroup) activity.findViewById(R.id.llPoints)).getChildAt(point)).getText().toString();
    }

    /** The point's row opens the place screen (for a delivery) of its type; the place it returns is the point's. */
    private void pick(int point, LocationType type, FeedDestination place) {
        ((ViewGroup) activity.findViewById(R.id.llPoints)).getChildAt(point).performClick();
        // The row click must have started a place screen for a result; otherwise this is null and
        // the next line throws.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // The request is a serialized LocationViewModel, which carries the point's type and the
        // delivery flag checked here.
        LocationViewModel asked = (LocationViewModel) request.intent.getSerializableExtra("request");
        assertEquals(type, asked.getLocationType());
        assertTrue(asked.isDelivery());
        // Answers with the place under the "location" extra, then idles so the screen applies it
        // before the caller checks.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra("location", place));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * No idle is needed, as setText changes the field at once.
     */
    private void type(int field, String text) {
        ((TextView) activity.findViewById(field)).setText(text);
    }

    private void click(int button) {
        activity.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Static because it acts on the latest dialog shown anywhere, not on the activity.
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Picking the FROM place moves the screen to the sender form, whose name and phone are saved
     * with btnSave.
     */
    private void sender() {
        pick(0, LocationType.FROM, place("1 Main St", 40.7128, -74.0060));
        assertEquals(activity.getString(R.string.about_sender), activity.getTitle().toString());
        type(R.id.edtName, "Ann");
        type(R.id.edtPhone, "+12025550101");
        click(R.id.btnSave);
    }

    /** A delivery requested through the screen: Ann's Sedan to Bob (two books), paid in cash by the recipient. */
    private JsonObject requested() throws Exception {
        sender();
        // The saved sender shows in row 0 as address, then name.
        assertEquals("Sender: 1 Main St · Ann", row(0));
        // The TO place leads to the recipient form, and saving it leads to the package form.
        pick(1, LocationType.TO, place("9 Park Ave", 40.8028, -74.0060));
        assertEquals(activity.getString(R.string.about_recipient), activity.getTitle().toString());
        type(R.id.edtName, "Bob");
        type(R.id.edtPhone, "+12025550102");
        click(R.id.btnSave);
        assertEquals(activity.getString(R.string.package_information), activity.getTitle().toString());
        type(R.id.edtDescription, "Books");
        type(R.id.edtQuantity, "2");
        click(R.id.btnSave);
        // Opens the package summary, which lists each recipient's package as name, description and
        // quantity.
        click(R.id.tvPackageDetails);
        assertEquals("Bob: Books × 2", ((TextView) activity.findViewById(R.id.tvPackages)).getText().toString());
        // Ticks cash on delivery, then btnDone closes the package step and the fare is fetched.
        click(R.id.chkCashOnDelivery);
        click(R.id.btnDone);
        // Sedan over the 9.99 km between the places, as a ride's fare.
        assertTrue(await(() -> "$23.99".contentEquals(((TextView) activity.findViewById(R.id.tvFare)).getText())));
        // The recipient is chosen as the payer before the request is sent.
        click(R.id.rdbRecipient);

        click(R.id.btnRequest);
        // A sent request finishes the screen; the server then holds this booking as its only one.
        assertTrue(await(activity::isFinishing));
        return server.getBookings().values().iterator().next();
    }

    @Test
    public void senderRecipientAndPackageRequestADeliveryWithThosePoints() throws Exception {
        JsonObject sent = requested();
        assertEquals("Sedan", sent.get("vehicleTypeRequest").getAsString());
        assertEquals(17, sent.get("paymentType").getAsInt());
        assertTrue(sent.get("delivery").getAsBoolean());
        // The session keeps a listener for the new booking, marked as a delivery.
        assertTrue(app().session.findListener(sent.get("bookId").getAsString()).isDelivery());
        JsonObject info = sent.getAsJsonObject("deliveryInfo");
        assertEquals("Ann", info.getAsJsonObject("pickup").get("name").getAsString());
        assertTrue(info.get("cashOnDelivery").getAsBoolean());
        JsonObject recipient = info.getAsJsonArray("recipients").get(0).getAsJsonObject();
        assertEquals("9 Park Ave", recipient.getAsJsonObject("location").get("address").getAsString());
        assertEquals("Books", recipient.getAsJsonArray("packages").get(0).getAsJsonObject().get("description").getAsString());
        DeliveryInfo.DeliveryPoint stored = app().session.findListener(sent.get("bookId").getAsString()).getDeliveryInfo().getRecipients().get(0);
        assertEquals("Bob", stored.getName());
        // The stored recipient gets order 1 and the status booked.
        assertEquals(Integer.valueOf(1), stored.getOrder());
        assertEquals("booked", stored.getStatus());
    }

    @Test
    public void aCompletedDeliveryIsPaidInCashByTheRecipientWithADeliveryReceipt() throws Exception {
        String bookId = requested().get("bookId").getAsString();
        // Moves the server's booking to completed, which the payment screen then loads.
        BookingEventsKt.advance(server, bookId, "bookingCompleted");
        PaymentCompletedActivity completed = open(PaymentCompletedActivity.class, PaymentCompletedActivity.createIntent(true, app(), bookId));
        // Polled, since the completed screen loads its payment asynchronously.
        assertTrue(await(() -> "Cash by recipient".contentEquals(((TextView) completed.findViewById(R.id.tvPaymentMethod)).getText())));
        assertEquals("Delivery completed", completed.getTitle().toString());
        assertEquals("Rate your courier", ((TextView) completed.findViewById(R.id.tvTitleRateRide)).getText().toString());
        completed.findViewById(R.id.imvDetail).performClick();
        // The detail click must have started the receipt screen; it is opened with that intent.
        ReceiptActivity receipt = open(ReceiptActivity.class, shadowOf(completed).getNextStartedActivity());
        assertTrue(receipt.getSupportFragmentManager().findFragmentById(R.id.contentFrame) instanceof DeliveryReceiptFragment);
        assertEquals("$23.99", ((TextView) receipt.findViewById(R.id.tvTotalValue)).getText().toString());
        // Each value beside its label, the total under the fare.
        int[] label = new int[2], value = new int[2], total = new int[2];
        receipt.findViewById(R.id.tv_fare).getLocationInWindow(label);
        receipt.findViewById(R.id.tv_fare_value).getLocationInWindow(value);
        receipt.findViewById(R.id.tvTotalValue).getLocationInWindow(total);
        // Same vertical position means the fare value sits on the label's row, to its right, with
        // the total lower down.
        assertEquals(label[1], value[1]);
        assertTrue(value[0] > label[0] && total[1] > value[1]);
        // The pending-payments screen opens with a null argument; an adapter appears once its list
        // loads.
        ListView outstanding = open(PaymentPendingActivity.class, PaymentPendingActivity.Companion.createIntent(app(), null)).findViewById(R.id.listView);
        assertTrue(await(() -> outstanding.getAdapter() != null));
        // Nothing is outstanding, since the recipient's cash payment settled the delivery.
        assertEquals(0, outstanding.getAdapter().getCount());
    }

    @Test
    public void theEnteredPointsStayWhenTheScreenIsRecreated() {
        // A new controller, unlike the one from openDelivery, can recreate its screen.
        ActivityController<DeliveryActivity> screen = Robolectric.buildActivity(DeliveryActivity.class).setup();
        activity = screen.get();
        sender();
        // recreate yields a new activity instance, so the field is moved to it before reading the
        // row.
        activity = screen.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Sender: 1 Main St · Ann", row(0));
    }

    @Test
    public void backWithARouteAsksToConfirm() throws Exception {
        pick(0, LocationType.FROM, place("1 Main St", 40.7128, -74.0060));
        // With only the place picked and no contact saved, back stays on the screen and drops the
        // place, leaving the choose-place prompt.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals(activity.getString(R.string.sender) + ": " + activity.getString(R.string.choose_place), row(0));

        sender();
        // Once a sender is saved, back asks to confirm instead of leaving.
        activity.onBackPressed();
        assertEquals(activity.getString(R.string.confirm_change_service), awaitMessage());
        assertFalse(activity.isFinishing());
        // Only the confirmation finishes the screen.
        confirm();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backFromARecipientsPackageReturnsToItsDetails() throws Exception {
        pick(1, LocationType.TO, place("9 Park Ave", 40.8028, -74.0060));
        // Saving with no name or phone still moves on to the package form.
        click(R.id.btnSave);
        assertEquals(activity.getString(R.string.package_information), activity.getTitle().toString());
        // Back from the package form returns to the recipient form, whose name field is shown
        // again.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.about_recipient), activity.getTitle().toString());
        assertTrue(activity.findViewById(R.id.edtName) != null);
    }

    @Test
    public void anotherVehicleTypeAfterConfirmingDropsThePoints() throws Exception {
        sender();
        ViewGroup types = activity.findViewById(R.id.flVehicles);
        // One group of vehicle types appears, holding two types with the first one selected.
        assertTrue(await(() -> types.getChildCount() == 1));
        ViewGroup group = (ViewGroup) types.getChildAt(0);
        assertEquals(2, group.getChildCount());
        assertTrue(group.getChildAt(0).isSelected());
        // Choosing another type once points exist asks to confirm; confirming selects it and
        // resets the sender row.
        group.getChildAt(1).performClick();
        assertEquals(activity.getString(R.string.confirm_change_service), awaitMessage());
        confirm();
        assertTrue(group.getChildAt(1).isSelected());
        assertEquals(activity.getString(R.string.sender) + ": " + activity.getString(R.string.choose_place), row(0));
    }
}
