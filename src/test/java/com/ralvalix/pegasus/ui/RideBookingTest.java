/*
 * Robolectric tests for booking a ride on TransportActivity against a DispatchServer that each
 * test instance starts and closes. openRide signs in passenger p1 unless the session already has
 * one, copies the plush fleet's settings into the account and opens the screen. pick answers the
 * place screens with receiveResult, and tripWithFares sets pickup and destination and waits for
 * fares. From there a test chooses a vehicle type, payment, promo, time or hourly package and
 * requests the ride. It then checks the booking JSON the server received (the first in
 * getBookings), the Booking the session keeps, and sometimes the receipt or calendar entries that
 * follow. Card and receipt steps reuse helpers from PaymentScreensTest and ReceiptScreensTest.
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

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qupworld.plush.R;
import com.ralvalix.pegasus.ScreenTests;
import com.ralvalix.pegasus.ui.book.detail.MyBookDetailActivity;
import com.ralvalix.pegasus.ui.corporate.CorporateActivity;
import com.ralvalix.pegasus.ui.home.HomeActivity;
import com.ralvalix.pegasus.ui.location.LocationActivity.LocationType;
import com.ralvalix.pegasus.ui.location.LocationViewModel;
import com.ralvalix.pegasus.ui.payment_method.CardActivity;
import com.ralvalix.pegasus.ui.promo.PromoActivity;
import com.ralvalix.pegasus.ui.receipt.ReceiptActivity;
import com.ralvalix.pegasus.ui.transport.TransportActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.time.Instant;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

import standin.BookingEventsKt;
import standin.DispatchServer;
import unnamed.AppSettings;
import unnamed.BookEtaInfo;
import unnamed.Booking;
import unnamed.FeedDestination;
import unnamed.PaxConfig;
import unnamed.PaymentItemFragment;
import unnamed.PaymentMethod;
import unnamed.PaymentMethods;
import unnamed.VehicleDetailFragment;
import unnamed.VehicleInfo;

/** Ride booking through TransportActivity as the graph builds it, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class RideBookingTest {
    /**
     * JUnit builds a new instance for each test, so every test gets its own server with the
     * default seeded fleet and accounts.
     */
    private final DispatchServer server = new DispatchServer().start(0, 0);
    /**
     * The passenger account the last openRide used; tests that change it must save it back to the
     * session for the screen to see the change.
     */
    private PaxConfig account;

    @After
    public void stop() {
        server.close();
    }


    /** The ride screen of the passenger signed in (else p1) with the fleet's settings. */
    private TransportActivity openRide() {
        return openRide(new Intent(app(), TransportActivity.class));
    }

    private TransportActivity openRide(Intent intent) {
        // Keeps an account a test already signed in, such as one that added a card, and only falls
        // back to signing in p1.
        account = app().session.getRenderer() != null ? app().session.getRenderer() : ScreenTests.signIn(server, "p1");
        // Fleet settings are read from the server when the screen opens, so a test must change
        // them before calling openRide for the screen to see them.
        account.setFleetInfo(new Gson().fromJson(server.fleet("plush").get("settings"), AppSettings.class));
        app().session.syncUserInfo(account);
        return open(TransportActivity.class, intent);
    }

    /** The vehicle rows laid out, each as "name fare". */
    private static List<String> rows(TransportActivity activity) {
        // The list is given an exact width of 1080 and an unbounded height, then laid out, so
        // every row is bound; without this the RecyclerView has no children to read.
        RecyclerView list = activity.findViewById(R.id.rcvVehicle);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Each row becomes "name fare", e.g. "Van $45.00", the form the assertions compare.
            rows.add(((TextView) row.findViewById(R.id.tvVehicleName)).getText() + " " + ((TextView) row.findViewById(R.id.tvFare)).getText());
        }
        return rows;
    }

    /** The sheet's field opens the place screen for its type; the place it returns is the trip's. */
    private static void pick(TransportActivity activity, int field, LocationType type, FeedDestination place) {
        // The field starts the place screen for a result; the request must carry a
        // LocationViewModel of the expected type before a place is handed back.
        activity.findViewById(field).performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(type, ((LocationViewModel) request.intent.getSerializableExtra("request")).getLocationType());
        // The result carries the place under "location" and echoes its type under "locationType".
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra("location", place).putExtra("locationType", type));
    }

    /** Opens the ride with a trip of about 10 km and waits for the fares. */
    private TransportActivity tripWithFares() throws Exception {
        return tripWithFares(openRide());
    }

    private static TransportActivity tripWithFares(TransportActivity activity) throws Exception {
        // Both places lie on one meridian, 0.09° of latitude apart, which is about 10 km.
        pick(activity, R.id.tvPickup, LocationType.FROM, place("1 Main St", 40.7128, -74.0060));
        pick(activity, R.id.tvDestination, LocationType.TO, place("9 Park Ave", 40.8028, -74.0060));
        // Fares arrive asynchronously; waiting for the Van row means the estimates are in.
        assertTrue(await(() -> rows(activity).contains("Van $45.00")));
        return activity;
    }

    @Test
    public void theVehicleListShowsEachTypeWithItsFareEstimate() throws Exception {
        TransportActivity activity = tripWithFares();
        // Sedan: $3 base + $1.50 a km and $0.30 a minute at 30 km/h, over the 9.99 km between the places.
        assertEquals(Arrays.asList("Sedan $23.99", "Van $45.00"), rows(activity));
    }

    @Test
    public void choosingATypeAndCashAndRequestingCreatesTheBooking() throws Exception {
        TransportActivity activity = tripWithFares();
        RecyclerView list = activity.findViewById(R.id.rcvVehicle);
        // Child 0 is the Sedan row, as the fare list shows.
        list.getChildAt(0).performClick();
        activity.findViewById(R.id.llPayment).performClick();
        // The payment sheet is ready once a view with id listView exists; applying the choice
        // removes it again.
        assertTrue(await(() -> activity.findViewById(R.id.listView) != null));
        ListView methods = activity.findViewById(R.id.listView);
        // Row 0 of the payment list is cash; it is clicked through the adapter's own row view.
        methods.performItemClick(methods.getAdapter().getView(0, null, methods), 0, 0);
        activity.findViewById(R.id.btnApply).performClick();
        assertTrue(await(() -> activity.findViewById(R.id.listView) == null));
        assertEquals(activity.getString(R.string.cash_or_payment_on_board), ((TextView) activity.findViewById(R.id.tvPayment)).getText().toString());

        activity.findViewById(R.id.btnRequest).performClick();
        assertTrue(await(activity::isFinishing));
        // A single request was made, so the first stored booking is this one.
        JsonObject sent = server.getBookings().values().iterator().next();
        String bookId = sent.get("bookId").getAsString();
        assertEquals("Sedan", sent.get("vehicleTypeRequest").getAsString());
        // Cash is sent as payment type 1.
        assertEquals(1, sent.get("paymentType").getAsInt());
        assertEquals("p1", sent.get("userId").getAsString());
        // The pickup's geo array holds longitude then latitude, so index 1 is the latitude
        // 40.7128.
        assertEquals(40.7128, sent.getAsJsonObject("pickup").getAsJsonArray("geo").get(1).getAsDouble(), 1e-9);
        // The session keeps the booked ride under its bookId, with its destination and estimated
        // fare.
        Booking stored = app().session.findListener(bookId);
        assertEquals("9 Park Ave", stored.getDestination().getAddress());
        assertEquals(23.99, stored.getBookETA().getFare(), 0.001);

        // The ride keeps its pickup for the next one, which the reopened sheet shows; the destination is asked anew.
        TransportActivity next = open(TransportActivity.class);
        assertEquals("1 Main St", ((TextView) next.findViewById(R.id.tvPickup)).getText().toString());
        assertEquals("", ((TextView) next.findViewById(R.id.tvDestination)).getText().toString());
    }

    @Test
    public void aPromoPickedOnThePromoScreenIsShownAndBookedWithTheRide() throws Exception {
        TransportActivity activity = tripWithFares();
        ((RecyclerView) activity.findViewById(R.id.rcvVehicle)).getChildAt(0).performClick();
        // The promo field starts PromoActivity for a result; opening that same intent puts the
        // list in booking mode.
        activity.findViewById(R.id.tvPromo).performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        PromoActivity promos = open(PromoActivity.class, request.intent);
        LinearLayout list = promos.findViewById(R.id.promoList);
        assertTrue(await(() -> list.getChildCount() == 2));
        list.getChildAt(0).performClick();
        assertTrue(await(promos::isFinishing));
        // The promo screen's result intent is passed back to the ride screen as if the system
        // delivered it.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(promos).getResultIntent());
        assertEquals("WELCOME10  10%", ((TextView) activity.findViewById(R.id.tvPromo)).getText().toString());

        activity.findViewById(R.id.btnRequest).performClick();
        assertTrue(await(activity::isFinishing));
        JsonObject booked = server.getBookings().values().iterator().next();
        assertEquals("WELCOME10", booked.getAsJsonObject("promoInfo").get("promotionCode").getAsString());
        // The trip's receipt takes its 10% off.
        server.getReceipts().complete(booked.get("bookId").getAsString(), "{\"fare\": 20}", true);
        ReceiptActivity receipt = ReceiptScreensTest.pushedReceipt(booked.get("bookId").getAsString());
        assertEquals("-$2.00", ((TextView) receipt.findViewById(R.id.tvPromoValue)).getText().toString());
        assertEquals("$18.00", ((TextView) receipt.findViewById(R.id.tvTotalValue)).getText().toString());
    }

    @Test
    public void aRideForLaterFromTheBannersLinkIsReservedAndRemindedInTheCalendarOnceConfirmed() throws Exception {
        // Calendar permissions are granted first so a confirmed reservation can be written to the
        // calendar.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        // The link's bookingType=later opens the date picker as the screen starts, which pickTime
        // then fills in.
        TransportActivity activity = openRide(new Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://transport?bookingType=later")));
        pickTime();
        assertEquals("Jan 2, 2030 9:30 AM", ((TextView) activity.findViewById(R.id.tvSetTime)).getText().toString());
        tripWithFares(activity);
        ((RecyclerView) activity.findViewById(R.id.rcvVehicle)).getChildAt(0).performClick();
        activity.findViewById(R.id.btnRequest).performClick();
        assertTrue(await(activity::isFinishing));
        JsonObject sent = server.getBookings().values().iterator().next();
        String bookId = sent.get("bookId").getAsString();
        // GregorianCalendar months start at 0, so this is January 2 at 9:30 in the default time
        // zone, matched against the ISO instant sent.
        long pickUp = new GregorianCalendar(2030, 0, 2, 9, 30).getTimeInMillis();
        assertEquals(pickUp, Instant.parse(sent.get("pickUpTime").getAsString()).toEpochMilli());
        // The request went out as a reservation, sent with status 4; once a driver accepts, the
        // session's copy moves to status 5.
        assertEquals(4, sent.get("status").getAsInt());

        // Back at home, a driver confirms the reservation: its pick-up goes in the calendar.
        HomeActivity home = open(HomeActivity.class);
        // The event is pushed only after home's repository reports a connection, so home is
        // listening when the driver accepts.
        assertTrue(await(() -> home.getViewModel().getRepository().isConnected()));
        BookingEventsKt.advance(server, bookId, "driverAccepted");
        ShadowContentResolver calendar = shadowOf(app().getContentResolver());
        // The reminder is the first of the two inserts, titled with the bookId and starting at the
        // chosen pick-up time.
        assertTrue(await(() -> calendar.getInsertStatements().size() == 2));
        assertEquals("Pick-up of booking " + bookId, calendar.getInsertStatements().get(0).getContentValues().getAsString("title"));
        assertEquals(pickUp, (long) calendar.getInsertStatements().get(0).getContentValues().getAsLong("dtstart"));
        assertEquals(5, app().session.findListener(bookId).getStatus());
        // Disconnects so the home connection does not stay open for the rest of the test.
        home.getViewModel().getRepository().disconnect();
        // Its detail tells when the car comes.
        MyBookDetailActivity detail = open(MyBookDetailActivity.class, MyBookDetailActivity.newIntent(app(), bookId));
        assertTrue(await(() -> ((TextView) detail.findViewById(R.id.tvPickupTime)).getText().toString().equals("Pick-up: Jan 2, 2030 9:30 AM")));
    }

    /** Picks Jan 2, 2030 9:30 on the date picker showing, then on the time picker. */
    private static void pickTime() throws Exception {
        // Takes the latest dialog to be the date picker, so the caller must have just opened one;
        // month 0 is January.
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(2030, 0, 2);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the date opens the time picker, so this waits for it to become the latest
        // dialog.
        assertTrue(await(() -> ShadowDialog.getLatestDialog() instanceof TimePickerDialog));
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(9, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(await(() -> !time.isShowing()));
    }

    @Test
    public void aChosenTimeGoesBackToNowByThePickersNowOrTheBannersNowLink() throws Exception {
        TransportActivity activity = openRide();
        TextView time = activity.findViewById(R.id.tvSetTime);
        time.performClick();
        pickTime();
        time.performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        assertTrue(await(() -> time.getText().length() == 0));

        // A time chosen and left: the banner's "Book now" opens the ride for now, and it is booked for now.
        time.performClick();
        pickTime();
        // The ride screen is left with a time chosen; the "now" link then opens a new one with
        // that time cleared.
        activity.finish();
        TransportActivity now = tripWithFares(openRide(new Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://transport?bookingType=now"))));
        assertEquals("", ((TextView) now.findViewById(R.id.tvSetTime)).getText().toString());
        ((RecyclerView) now.findViewById(R.id.rcvVehicle)).getChildAt(0).performClick();
        now.findViewById(R.id.btnRequest).performClick();
        assertTrue(await(now::isFinishing));
        // The booking made from the "now" link is not a reservation.
        assertFalse(server.getBookings().values().iterator().next().get("isReservation").getAsBoolean());
    }

    @Test
    public void anHourlyRideIsBookedWithThePackageChosenWhichItsReceiptNames() throws Exception {
        TransportActivity activity = tripWithFares();
        // Switching to hourly filters the list to types with package rates, so only Sedan stays.
        activity.findViewById(R.id.cstHourly).performClick();
        // By the hour, the types with package rates are listed.
        assertTrue(await(() -> rows(activity).equals(Arrays.asList("Sedan $23.99"))));
        ((RecyclerView) activity.findViewById(R.id.rcvVehicle)).getChildAt(0).performClick();
        activity.findViewById(R.id.tvHowLong).performClick();
        // The how-long field opens a list dialog of the two Sedan packages; row 0 is "2 hours".
        ListView packages = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals(2, packages.getCount());
        packages.performItemClick(packages.getAdapter().getView(0, null, packages), 0, 0);
        assertEquals("2 hours", ((TextView) activity.findViewById(R.id.tvHowLong)).getText().toString());
        // The package covers the trip's 9.99 km: its base is the fare.
        assertTrue(await(() -> rows(activity).equals(Arrays.asList("Sedan $60.00"))));

        activity.findViewById(R.id.btnRequest).performClick();
        assertTrue(await(activity::isFinishing));
        JsonObject sent = server.getBookings().values().iterator().next();
        String bookId = sent.get("bookId").getAsString();
        // The chosen package goes out as packageRateId, and the estimate of 60 as the booking's
        // fare.
        assertEquals("sedan-2h", sent.get("packageRateId").getAsString());
        assertEquals(60, sent.getAsJsonObject("bookETA").get("fare").getAsDouble(), 0.001);
        server.getReceipts().complete(bookId, "{\"fare\": 60}", true);
        ReceiptActivity receipt = ReceiptScreensTest.pushedReceipt(bookId);
        // The receipt names the vehicle type and the package, joined by " · ".
        assertEquals("Sedan · 2 hours", ((TextView) receipt.findViewById(R.id.tvCarInfo)).getText().toString());
    }

    @Test
    public void requestingWithNoDestinationIsRefused() throws Exception {
        TransportActivity activity = openRide();
        // Only the pickup is set, straight on the view model, so the request is refused with
        // error_destination_required, no booking reaches the server and the screen stays open.
        activity.getViewModel().setPickup(place("1 Main St", 40.7128, -74.0060));
        activity.findViewById(R.id.btnRequest).performClick();
        assertEquals(activity.getString(R.string.error_destination_required), awaitMessage());
        assertTrue(server.getBookings().isEmpty());
        assertFalse(activity.isFinishing());
    }

    /** The fare rows VehicleDetailFragment shows for a Sedan with the estimate. */
    private static List<String> fareRows(TransportActivity activity, BookEtaInfo estimate) {
        // Builds a Sedan carrying the given estimate, and fare settings keyed by type with EUR and
        // USD fee entries.
        VehicleInfo sedan = new VehicleInfo("Sedan");
        sedan.setDisplayName("Sedan");
        sedan.setBookETA(estimate);
        VehicleDetailFragment details = new VehicleDetailFragment();
        details.setVehicle(sedan);
        details.setFareJson(JsonParser.parseString("{\"Sedan\": {\"maxLuggages\": 2, \"fare\": {\"feesByCurrencies\": ["
                + "{\"currencyISO\": \"EUR\", \"minNow\": 7, \"startingNow\": 2},"
                + "{\"currencyISO\": \"USD\", \"minNow\": 8, \"minReservation\": 12, \"startingNow\": 3, \"startingReservation\": 5,"
                + " \"feeSecondDistance\": 1.5, \"feePerMinute\": 0.3}]}}}"));
        // commitNow attaches the fragment synchronously, so its rows exist when read; removing it
        // afterwards lets the next call start from a fresh fragment.
        activity.getSupportFragmentManager().beginTransaction().add(R.id.sheetFrame, details).commitNow();
        ViewGroup rows = details.getView().findViewById(R.id.cstFareInfo);
        List<String> fares = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            // Each fare row becomes "title: value".
            fares.add(((TextView) row.findViewById(R.id.tvTitle)).getText() + ": " + ((TextView) row.findViewById(R.id.tvValue)).getText());
        }
        activity.getSupportFragmentManager().beginTransaction().remove(details).commitNow();
        return fares;
    }

    @Test
    public void vehicleDetailsShowTheFaresOfTheCurrencyOrOneAllInclusiveRate() throws Exception {
        TransportActivity activity = openRide();
        // The estimate's currency is USD, so the USD fees are shown and the EUR entry is ignored;
        // its fifth argument is 0 here and FLAT_RATE's value in the flat case.
        BookEtaInfo regular = new BookEtaInfo("Sedan", 24.01, null, "USD", 0, null, null);
        assertEquals(Arrays.asList("Minimum fare: $8.00", "Base fare: $3.00", "Per kilometre: $1.50", "Per minute: $0.30"),
                fareRows(activity, regular));
        // With a scheduled time the reservation minimum of 12 and starting fee of 5 replace the 8
        // and 3 shown for now.
        activity.getViewModel().getBooking().setScheduledTime(new Date());
        assertEquals(Arrays.asList("Minimum fare (reservation): $12.00", "Base fare: $5.00", "Per kilometre: $1.50", "Per minute: $0.30"),
                fareRows(activity, regular));
        BookEtaInfo flat = new BookEtaInfo("Sedan", 45, null, "USD", Booking.RateType.FLAT_RATE.getValue(), null, null);
        // A flat-rate estimate replaces all rows with one all-inclusive rate, the estimate's 45.
        assertEquals(Arrays.asList("All-inclusive rate: $45.00"), fareRows(activity, flat));
    }

    private static List<String> names(ListView methods) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < methods.getAdapter().getCount(); i++) {
            // Builds each row anew (null convertView) and expects it to be a TextView.
            names.add(((TextView) methods.getAdapter().getView(i, null, methods)).getText().toString());
        }
        return names;
    }

    private static List<String> paymentChoices(TransportActivity activity) throws Exception {
        activity.findViewById(R.id.llPayment).performClick();
        assertTrue(await(() -> activity.findViewById(R.id.listView) != null));
        List<String> names = names(activity.findViewById(R.id.listView));
        // Cancels and waits for the sheet to close, so the next opening rebuilds the list from the
        // current state.
        activity.findViewById(R.id.btnCancel).performClick();
        assertTrue(await(() -> activity.findViewById(R.id.listView) == null));
        return names;
    }

    private static PaymentMethod card(int type, String mask) {
        PaymentMethod card = new PaymentMethod(mask);
        card.setType(type);
        // Gives each card a local token derived from its number; the list shows it as "*" plus the
        // last four digits.
        card.setLocalToken("token-" + mask);
        return card;
    }

    @Test
    public void aCardJustAddedIsAChoiceOfTheNextRide() throws Exception {
        ScreenTests.signIn(server, "p1");
        PaymentScreensTest.addCard("4242424242424242");
        TransportActivity activity = tripWithFares();
        ((RecyclerView) activity.findViewById(R.id.rcvVehicle)).getChildAt(0).performClick();
        // The card added in the wallet is offered after cash without reopening the app.
        assertEquals(Arrays.asList("Cash or payment on board", "*4242"), paymentChoices(activity));
    }

    /** Chooses the payment at the row of the list shown and applies it. */
    private static void pay(TransportActivity activity, ListView methods, int row) throws Exception {
        methods.performItemClick(methods.getAdapter().getView(row, null, methods), row, 0);
        activity.findViewById(R.id.btnApply).performClick();
        assertTrue(await(() -> activity.findViewById(R.id.listView) == null));
    }

    @Test
    public void aCardDeletedInTheWalletIsNoLongerTheRidesPayment() throws Exception {
        ScreenTests.signIn(server, "p1");
        PaymentScreensTest.addCard("5555555555554444");
        TransportActivity activity = tripWithFares();
        ((RecyclerView) activity.findViewById(R.id.rcvVehicle)).getChildAt(0).performClick();
        activity.findViewById(R.id.llPayment).performClick();
        assertTrue(await(() -> activity.findViewById(R.id.listView) != null));
        // Row 1 is the card added above, so the card becomes the ride's payment.
        pay(activity, activity.findViewById(R.id.listView), 1);

        // The wallet is opened as a separate activity while the ride screen stays open.
        ActivityController<CardActivity> wallet = Robolectric.buildActivity(CardActivity.class).setup();
        RecyclerView cards = PaymentScreensTest.cardList(wallet);
        PaymentScreensTest.touch(cards, 0, 1000);
        shadowOf(wallet.get()).clickMenuItem(R.id.actionDelete);
        assertTrue(await(() -> cards.getChildCount() == 0));

        activity.findViewById(R.id.btnRequest).performClick();
        assertTrue(await(activity::isFinishing));
        JsonObject sent = server.getBookings().values().iterator().next();
        // With the chosen card deleted, the booking falls back to cash (type 1) and sends no
        // localToken.
        assertEquals(1, sent.get("paymentType").getAsInt());
        assertFalse(sent.has("localToken"));
    }

    @Test
    public void aCompanyTravellerPaysByTheCompanysMethodsOnTheBusinessPage() throws Exception {
        TransportActivity activity = tripWithFares();
        CorporateActivity corporate = open(CorporateActivity.class);
        assertTrue(await(() -> corporate.findViewById(R.id.btnJoin).getVisibility() == View.VISIBLE));
        ((TextView) corporate.findViewById(R.id.edtCompanyId)).setText("acme");
        corporate.findViewById(R.id.btnJoin).performClick();
        // Joining company "acme" shows its name, which makes the passenger a company traveller.
        assertTrue(await(() -> "Acme Travel".equals(((TextView) corporate.findViewById(R.id.tvCompany)).getText().toString())));

        // A type chosen keeps both pages: the personal one without the company's methods, the business one with them.
        ((RecyclerView) activity.findViewById(R.id.rcvVehicle)).getChildAt(0).performClick();
        activity.findViewById(R.id.llPayment).performClick();
        assertTrue(await(() -> activity.findViewById(R.id.listView) != null));
        // The list belongs to a page fragment whose parent holds the tabs and both pages.
        Fragment payment = FragmentManager.findFragment(activity.findViewById(R.id.listView)).getParentFragment();
        TabLayout tabs = payment.requireView().findViewById(R.id.tabLayout);
        assertEquals(View.VISIBLE, tabs.getVisibility());
        assertEquals(2, tabs.getTabCount());
        ListView[] pages = new ListView[2];
        for (Fragment page : payment.getChildFragmentManager().getFragments()) {
            // The page whose allowAll flag is set is the business page and goes in slot 1; the
            // other is the personal page.
            pages[((PaymentItemFragment) page).allowAll ? 1 : 0] = page.requireView().findViewById(R.id.listView);
        }
        assertEquals(Arrays.asList("Cash or payment on board"), names(pages[0]));
        assertEquals(Arrays.asList("Cash or payment on board", "Direct invoicing", "Corporate prepaid"), names(pages[1]));

        tabs.getTabAt(1).select();
        pay(activity, pages[1], 1);
        activity.findViewById(R.id.btnRequest).performClick();
        assertTrue(await(activity::isFinishing));
        JsonObject sent = server.getBookings().values().iterator().next();
        // Row 1 of the business page is direct invoicing, which is sent as payment type 5.
        assertEquals(5, sent.get("paymentType").getAsInt());
    }

    @Test
    public void thePaymentChoiceListsWhatTheFleetAllows() throws Exception {
        // The fleet's credit wallet is enabled before the ride opens, so openRide copies it into
        // the account.
        server.fleet("plush").getAsJsonObject("settings").add("paxCreditWallet", JsonParser.parseString("{\"enable\": true}"));
        // Saved cards: a personal one ending 1111 and a corporate one ending 0004.
        app().session.savePaymentMethods(new PaymentMethods(new ArrayList<>(Arrays.asList(
                card(PaymentMethod.PERSONAL, "4111111111111111"), card(PaymentMethod.CORPORATE, "5500000000000004")))));
        TransportActivity activity = tripWithFares();
        // With no company, the one page offers no company method: the corporate card is left out.
        ((RecyclerView) activity.findViewById(R.id.rcvVehicle)).getChildAt(0).performClick();
        assertEquals(Arrays.asList("Cash or payment on board", "*1111", "Wallet"), paymentChoices(activity));

        // With the wallet paying part of the fare, it is no choice of its own.
        account.setPartialPayment(new PaxConfig.PartialPayment(null, null, null, true));
        // Saved to the session, the change shows the next time the payment sheet opens, without
        // reopening the ride.
        app().session.saveAccount(account);
        assertEquals(Arrays.asList("Cash or payment on board", "*1111"), paymentChoices(activity));
    }
}
