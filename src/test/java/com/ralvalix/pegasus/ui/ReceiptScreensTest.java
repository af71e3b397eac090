/*
 * Covers the completed-trip, receipt, rating and outstanding-payment screens under Robolectric
 * against a DispatchServer. Most tests first make a booking through the ride screen's view model,
 * then have the server complete it with a fixed ticket, paid or not, and open screens by that
 * booking id. Screens fetch the ticket from the server, so the helpers wait for the total to show
 * before any assertion. The last test instead builds delivery and food receipts in memory and
 * opens the receipt screen with them.
 */
package com.ralvalix.pegasus.ui;

import static com.ralvalix.pegasus.ScreenTests.app;
import static com.ralvalix.pegasus.ScreenTests.await;
import static com.ralvalix.pegasus.ScreenTests.awaitMessage;
import static com.ralvalix.pegasus.ScreenTests.awaitNext;
import static com.ralvalix.pegasus.ScreenTests.open;
import static com.ralvalix.pegasus.ScreenTests.place;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.qupworld.plush.R;
import com.ralvalix.pegasus.ScreenTests;
import com.ralvalix.pegasus.ui.home.HomeActivity;
import com.ralvalix.pegasus.ui.payment_completed.PaymentCompletedActivity;
import com.ralvalix.pegasus.ui.payment_pending.PaymentPendingActivity;
import com.ralvalix.pegasus.ui.rating.RatingActivity;
import com.ralvalix.pegasus.ui.receipt.ReceiptActivity;
import com.ralvalix.pegasus.ui.transport.TransportActivity;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.DispatchServer;
import unnamed.AppSettings;
import unnamed.DeliveryInfo;
import unnamed.PaxConfig;
import unnamed.Receipt;
import unnamed.VehicleDetailContract;

/** Receipts, the completed-trip screen and outstanding payments, on a booking made through the app, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ReceiptScreensTest {
    /**
     * A fresh server per test, closed in stop, so bookings, receipts, mails and recorded requests
     * do not carry over between tests.
     */
    private final DispatchServer server = new DispatchServer().start(0, 0);

    @After
    public void stop() {
        server.close();
    }


    /** A Sedan requested through the ride screen, then completed on the stand-in: subtotal 21.50, total 26.50. */
    private String completedBooking(boolean paid) throws Exception {
        PaxConfig account = ScreenTests.signIn(server, "p1");
        // The report-issue mail later goes to this email.
        account.setEmail("pax@plush.example");
        // The fleet's settings JSON is copied into the account as the server holds it now, so a
        // test must change a setting on the server before calling this helper.
        account.setFleetInfo(new Gson().fromJson(server.fleet("plush").get("settings"), AppSettings.class));
        app().session.syncUserInfo(account);
        // The booking goes through the ride screen's view model, so the server receives it as the
        // app sends it.
        VehicleDetailContract ride = open(TransportActivity.class).getViewModel();
        ride.setPickup(place("1 Main St", 40.7128, -74.0060));
        ride.setDestination(place("9 Park Ave", 40.8028, -74.0060));
        ride.getBooking().vehicleType = "Sedan";
        ride.requestBooking();
        assertTrue(await(() -> !server.getBookings().isEmpty()));
        // Each test makes one booking, so the first key of the server's bookings is this one.
        String bookId = server.getBookings().keys().nextElement();
        // Fare 20 plus toll 1.5 gives the 21.50 subtotal, and adding tax 2 and tip 3 gives the
        // 26.50 total. With paid false, the booking is later listed as outstanding.
        server.getReceipts().complete(bookId, "{\"fare\": 20, \"tollFee\": 1.5, \"tax\": 2, \"tip\": 3, \"driverName\": \"Ann Lee\"}", paid);
        return bookId;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static PaymentCompletedActivity completedScreen(String bookId) throws Exception {
        PaymentCompletedActivity screen = open(PaymentCompletedActivity.class, PaymentCompletedActivity.createIntent(false, app(), bookId));
        // Waiting for the 26.50 total ensures the ticket loaded by booking id has arrived before
        // any view is read.
        assertTrue(await(() -> text(screen, R.id.tvTotalAmount).equals("$26.50")));
        return screen;
    }

    static ReceiptActivity pushedReceipt(String bookId) throws Exception {
        // The pushed model carries only the booking id and the push flag, so the screen has to
        // fetch the rest; the fetch test checks this through the server's recorded requests.
        Receipt pushed = new Receipt();
        pushed.setBookId(bookId);
        pushed.setFromFCM(true);
        ReceiptActivity screen = open(ReceiptActivity.class, new Intent(app(), ReceiptActivity.class).putExtra("model", pushed));
        // Waits until the total view can be found before callers read it.
        assertTrue(await(() -> screen.findViewById(R.id.tvTotalValue) != null));
        return screen;
    }

    @Test
    public void theCompletedTripShowsItsTotalAndItsReceiptTheTicketsFareLines() throws Exception {
        PaymentCompletedActivity completed = completedScreen(completedBooking(true));
        assertEquals("Ann Lee", text(completed, R.id.tvDriverName));
        completed.findViewById(R.id.imvDetail).performClick();
        // The receipt is opened from the intent that the detail icon started.
        ReceiptActivity receipt = open(ReceiptActivity.class, shadowOf(completed).getNextStartedActivity());
        assertEquals("1 Main St", text(receipt, R.id.tvPickup));
        assertEquals("9 Park Ave", text(receipt, R.id.tvDestination));
        assertEquals("$21.50", text(receipt, R.id.tvSubTotalValue));
        assertEquals("$2.00", text(receipt, R.id.tvTaxValue));
        assertEquals("$3.00", text(receipt, R.id.tvTipValue));
        assertEquals("$1.50", text(receipt, R.id.tvTollFeeValue));
        assertEquals("$26.50", text(receipt, R.id.tvTotalValue));
        // Lines the ticket does not charge are left out.
        assertEquals(View.GONE, receipt.findViewById(R.id.tvParkingFeeValue).getVisibility());
        assertEquals(View.GONE, receipt.findViewById(R.id.tvTitleParkingFee).getVisibility());
    }

    @Test
    public void sosFromTheCompletedTripAlertsWhereThePassengerIs() throws Exception {
        PaymentCompletedActivity completed = completedScreen(completedBooking(true));
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(40.7128);
        here.setLongitude(-74.006);
        // The permission and the last known GPS position are set before the SOS click, so the
        // alert can carry that position.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(app().getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        completed.findViewById(R.id.imvSOS).performClick();
        assertTrue(await(() -> !server.getProfile().getAlerts().isEmpty()));
        JsonObject alert = server.getProfile().getAlerts().get(0);
        assertEquals("p1", alert.get("userId").getAsString());
        // The alert's geo lists longitude before latitude.
        assertEquals("[-74.006,40.7128]", alert.get("geo").toString());
    }

    @Test
    public void aReceiptFromAPushIsFetchedByItsBookingId() throws Exception {
        String bookId = completedBooking(true);
        ReceiptActivity receipt = pushedReceipt(bookId);
        assertEquals("$26.50", text(receipt, R.id.tvTotalValue));
        // The pushed receipt was loaded by its id: a get_ticket request whose bookId value matches
        // was recorded.
        assertTrue(server.getRequests().stream().anyMatch(r -> r.getPath().endsWith("/payment/get_ticket") && bookId.equals(r.value("bookId"))));
    }

    @Test
    public void homeOpensTheRatingOfACompletedTripWhenTheFleetRemindsToRate() throws Exception {
        // This must come before completedBooking, which copies the fleet settings into the
        // account.
        server.fleet("plush").getAsJsonObject("settings").addProperty("remindPaxToRate", true);
        String bookId = completedBooking(true);
        // Allowed before, so home asks for no calendar access first.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        // With calendar access already granted, the first screen that home starts is the rating of
        // the completed trip.
        Intent next = awaitNext(open(HomeActivity.class));
        assertEquals(RatingActivity.class.getName(), next.getComponent().getClassName());
        RatingActivity rating = open(RatingActivity.class, next);
        ((RatingBar) rating.findViewById(R.id.rtbRating)).setRating(5);
        rating.findViewById(R.id.btnSubmit).performClick();
        assertTrue(await(rating::isFinishing));
        // The submitted rating is recorded on the server against the same booking.
        assertEquals(bookId, server.getAnnouncements().getRatings().get(0).get("bookId").getAsString());
    }

    @Test
    public void ratingWithStarsAndATipSendsBoth() throws Exception {
        String bookId = completedBooking(true);
        PaymentCompletedActivity completed = completedScreen(bookId);
        ((RatingBar) completed.findViewById(R.id.rtbDriver)).setRating(4);
        ((RatingBar) completed.findViewById(R.id.rtbVehicle)).setRating(5);
        ((RadioButton) completed.findViewById(R.id.rdb10)).setChecked(true);
        // The option shows 2.65, which is ten percent of the 26.50 total.
        assertEquals("$2.65", text(completed, R.id.tvTipChooses));
        ((TextView) completed.findViewById(R.id.edtComment)).setText("Smooth ride");
        completed.findViewById(R.id.btnSubmit).performClick();
        assertTrue(await(completed::isFinishing));
        JsonObject rating = server.getAnnouncements().getRatings().get(0);
        assertEquals(bookId, rating.get("bookId").getAsString());
        assertEquals(4, rating.get("rating").getAsInt());
        assertEquals(5, rating.get("vehicleRating").getAsInt());
        // The tip is sent as that amount, 2.65, with the driver and vehicle stars as separate
        // fields.
        assertEquals(2.65, rating.get("tip").getAsDouble(), 0.001);
        assertEquals("Smooth ride", rating.get("comment").getAsString());
        // The receipt now shows the trip as rated, with no rating to send.
        ReceiptActivity receipt = pushedReceipt(bookId);
        assertEquals(4, ((RatingBar) receipt.findViewById(R.id.rtbDriver)).getRating(), 0);
        // The driver stars come back from the server, and the submit button is hidden.
        assertEquals(View.GONE, receipt.findViewById(R.id.btnSubmit).getVisibility());
        // The tip given after the trip, in the total.
        assertEquals("$2.65", text(receipt, R.id.tvTipValue));
        // 26.50 plus the later 2.65 tip gives 29.15, and the tip line shows 2.65 instead of the
        // ticket's 3.
        assertEquals("$29.15", text(receipt, R.id.tvTotalValue));
    }

    @Test
    public void reportingAnIssueMailsTheReceipt() throws Exception {
        String bookId = completedBooking(true);
        ReceiptActivity receipt = pushedReceipt(bookId);
        receipt.findViewById(R.id.btnReportIssues).performClick();
        // The report button first asks for confirmation in an AlertDialog, and its positive button
        // sends the mail.
        assertTrue(await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog));
        Dialog ask = ShadowDialog.getLatestDialog();
        ((AlertDialog) ask).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The wait also requires a latest dialog other than the confirmation, so it does not end
        // while the confirmation is still the newest dialog.
        assertTrue(await(() -> !server.getReceipts().getMails().isEmpty() && ShadowDialog.getLatestDialog() != ask));
        JsonObject mail = server.getReceipts().getMails().get(0);
        // The mail goes to the email set in completedBooking, names this booking, and is flagged
        // manual.
        assertEquals("pax@plush.example", mail.get("email").getAsString());
        assertEquals(bookId, mail.get("bookId").getAsString());
        assertTrue(mail.get("manual").getAsBoolean());
        assertEquals(receipt.getString(R.string.receipt_mail_sent), awaitMessage());
    }

    @Test
    public void theOutstandingScreenListsTheUnpaidTicketUntilAPaymentGoesThrough() throws Exception {
        // The booking is completed unpaid, so the outstanding list has one row.
        String bookId = completedBooking(false);
        // Home's entry, as the fleet takes outstanding payments.
        HomeActivity home = open(HomeActivity.class);
        // Home's menu entry is found by its tag, and its started intent opens the outstanding
        // screen.
        home.findViewById(R.id.homeMenu).findViewWithTag("Outstanding").performClick();
        PaymentPendingActivity screen = open(PaymentPendingActivity.class, shadowOf(home).getNextStartedActivity());
        ListView list = screen.findViewById(R.id.listView);
        assertTrue(await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1));
        // Each row shows a hash, the booking id, a colon and the total.
        assertEquals("#" + bookId + ": $26.50", list.getAdapter().getItem(0));

        list.performItemClick(null, 0, 0);
        // While billing reports unpaid, a tap shows the not-paid message and the row stays.
        assertEquals(screen.getString(R.string.outstanding_not_paid), awaitMessage());
        assertEquals(1, list.getAdapter().getCount());

        // Once billing reports paid, the next tap removes the row.
        server.getBilling().setPaid(true);
        list.performItemClick(null, 0, 0);
        assertTrue(await(() -> list.getAdapter().getCount() == 0));
    }

    /**
     * Builds the whole receipt locally, with fare equal to total and one drop-off recipient. The
     * recipient's finished info has a null first argument and a reason text, and the screen opens
     * with this model as its extra.
     */
    private static ReceiptActivity receiptOf(String bookId, String service, double total) {
        Receipt receipt = new Receipt();
        receipt.setBookId(bookId);
        receipt.setCarTypeService(service);
        receipt.setCurrencyISO("USD");
        receipt.setFare(total);
        receipt.setTotal(total);
        DeliveryInfo.DeliveryPoint dropOff = new DeliveryInfo.DeliveryPoint();
        dropOff.setOrderId("O-1");
        dropOff.setFinishedInfo(new DeliveryInfo.DeliveryPoint.FinishedInfo(null, "Left at the door"));
        DeliveryInfo delivery = new DeliveryInfo();
        delivery.setRecipients(new ArrayList<>(Collections.singletonList(dropOff)));
        receipt.setDeliveryInfo(delivery);
        return open(ReceiptActivity.class, new Intent(app(), ReceiptActivity.class).putExtra("model", receipt));
    }

    @Test
    public void deliveriesAndFoodOrdersGetTheirOwnReceipts() throws Exception {
        ScreenTests.signIn(server, "p1");
        ReceiptActivity delivery = receiptOf("B7", "delivery", 12);
        // The delivery layout shows the 12 fare as $12.00 and the recipient's order id.
        assertEquals("$12.00", text(delivery, R.id.tv_fare_value));
        assertEquals("O-1", text(delivery, R.id.tv_order_id));
        // How the drop-off finished: its reason, and no photo when the driver took none.
        assertTrue(await(() -> delivery.findViewById(R.id.edtComment) != null));
        assertEquals("Left at the door", text(delivery, R.id.edtComment));
        // The reason fills the comment field, and the photo view stays gone.
        assertEquals(View.GONE, delivery.findViewById(R.id.imvPhotoValue).getVisibility());

        ReceiptActivity food = receiptOf("B8", "food", 18.5);
        assertEquals("$18.50", text(food, R.id.tvTotalValue));
        // Fare and total were both set to 18.5, so both lines read $18.50.
        assertEquals("$18.50", text(food, R.id.tv_fare_value));
        // The header across the page, the lines one under another.
        View header = food.findViewById(R.id.header);
        // A width above zero shows the layout was measured, and matching the parent's width shows
        // the header spans it.
        assertTrue(header.getWidth() > 0);
        assertEquals(((View) header.getParent()).getWidth(), header.getWidth());
        // A larger top means lower on screen, so the total sits below the fare.
        assertTrue(food.findViewById(R.id.tvTotalValue).getTop() > food.findViewById(R.id.tv_fare_value).getTop());
    }
}
