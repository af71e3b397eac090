/*
 * Robolectric tests for the intercity booking screen against an in-process DispatchServer. Each
 * test opens IntercityActivity at a coordinate pickup, waits for that point's zone to fill the
 * departure field, then searches routes by arrival text and picks one. The helpers chain in order:
 * openIntercity, then chooseRoute, which runs search, then pickup, which answers the place
 * screen's request with a chosen location. Steps are recognised by which view ids exist, since
 * each step inflates its own fields. Assertions compare the shown text and totals with the booking
 * the server received and with the record the session keeps.
 */
package com.ralvalix.pegasus.ui;

import static com.ralvalix.pegasus.ScreenTests.app;
import static com.ralvalix.pegasus.ScreenTests.await;
import static com.ralvalix.pegasus.ScreenTests.awaitMessage;
import static com.ralvalix.pegasus.ScreenTests.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qupworld.plush.R;
import com.ralvalix.pegasus.ScreenTests;
import com.ralvalix.pegasus.ui.intercity.IntercityActivity;
import com.ralvalix.pegasus.ui.location.LocationActivity.LocationType;
import com.ralvalix.pegasus.ui.location.LocationViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import standin.DispatchServer;
import unnamed.FeedDestination;
import unnamed.IntercityInfo;

/** Intercity booking through IntercityActivity as the graph builds it, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class IntercityTest {
    /**
     * A new server for every test instance, so seeded bookings do not carry over.
     */
    private final DispatchServer server = new DispatchServer().start(0, 0);

    @After
    public void stop() {
        // Each test's server is closed after it.
        server.close();
    }

    /** The screen opened at a pickup in Plush City, once its zone shows as the departure. */
    private IntercityActivity openIntercity() throws Exception {
        ScreenTests.signIn(server, "p1");
        // The pickup is passed as a "lat,lng" string, and the remaining arguments are left null.
        IntercityActivity activity = open(IntercityActivity.class,
                IntercityActivity.COMPANION.createIntent(app(), "40.7128,-74.006", null, null, null));
        EditText departure = activity.findViewById(R.id.edtDeparture);
        // The departure is filled only once the screen has resolved the pickup's zone, so this
        // wait also confirms the zone lookup.
        assertTrue(await(() -> "Plush City".equals(departure.getText().toString())));
        return activity;
    }

    /** Searches the routes to the arrival: the rows listed. */
    private static List<String> search(IntercityActivity activity, String arrival) throws Exception {
        ((EditText) activity.findViewById(R.id.edtArrival)).setText(arrival);
        ListView list = activity.findViewById(R.id.lvRoutes);
        // The adapter is captured before the click; a search installs a new adapter, so inequality
        // shows the result arrived even when the row count is unchanged.
        ListAdapter before = list.getAdapter();
        activity.findViewById(R.id.btnSearch).performClick();
        assertTrue(await(() -> list.getAdapter() != before));
        List<String> rows = new ArrayList<>();
        // Each row's toString is the route name, two spaces and the price, which is the form the
        // tests compare.
        for (int i = 0; i < list.getAdapter().getCount(); i++) rows.add(list.getAdapter().getItem(i).toString());
        return rows;
    }

    /** Chooses the first route to the arrival: step 1. */
    private static void chooseRoute(IntercityActivity activity, String arrival) throws Exception {
        search(activity, arrival);
        ListView list = activity.findViewById(R.id.lvRoutes);
        // The row view comes from the adapter itself, so the click works without the list having
        // been laid out.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        // The pickup field exists only on step 1, so it marks the move off the route list.
        assertTrue(await(() -> activity.findViewById(R.id.edtPickup) != null));
    }

    /** The pickup that the place screen returns. */
    private static void pickup(IntercityActivity activity) {
        activity.findViewById(R.id.btnChoosePickup).performClick();
        // The click has to start the place screen for a result, and that request is taken from the
        // shadow.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // The result below must come back for this request code of 105, or the screen would not
        // take it as the pickup.
        assertEquals(105, request.requestCode);
        // The request asks for a FROM location limited to the departure zone, zc-plush.
        LocationViewModel asked = (LocationViewModel) request.intent.getSerializableExtra("request");
        assertEquals(LocationType.FROM, asked.getLocationType());
        assertEquals("zc-plush", asked.getOptions().getZoneId());
        FeedDestination place = ScreenTests.place("1 Main Street, Plush City", 40.7128, -74.006);
        // The chosen place goes back under the "location" and "locationType" extras, as an
        // RESULT_OK answer to the same intent.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra("location", place).putExtra("locationType", LocationType.FROM));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void click(Activity activity, int id, int times) {
        for (int i = 0; i < times; i++) activity.findViewById(id).performClick();
    }

    @Test
    public void searchingRoutesBetweenTwoZonesListsThemWithTheirPrice() throws Exception {
        IntercityActivity activity = openIntercity();
        // "lake" matches Lakeview only, so matching ignores case. An empty arrival lists both
        // routes, and "Nowhere" lists none and shows the empty view.
        assertEquals(Arrays.asList("Plush City - Lakeview  $25.00"), search(activity, "lake"));
        assertEquals(Arrays.asList("Plush City - Lakeview  $25.00", "Plush City - Harbor Town  $18.00"), search(activity, ""));
        assertEquals(Arrays.asList(), search(activity, "Nowhere"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvEmpty).getVisibility());
    }

    @Test
    public void choosingARouteAndSeatsAndRequestingCreatesTheBooking() throws Exception {
        IntercityActivity activity = openIntercity();
        chooseRoute(activity, "harbor");
        activity.findViewById(R.id.btnNext).performClick();
        // Next without a chosen pickup shows the pickup-required message and stays on step 1.
        assertEquals(activity.getString(R.string.intercity_pickup_required), awaitMessage());

        pickup(activity);
        assertEquals("1 Main Street, Plush City", text(activity, R.id.edtPickup));
        ((EditText) activity.findViewById(R.id.edtPickup)).setText("1 Main Street, Plush City, gate B");
        activity.findViewById(R.id.btnNext).performClick();
        // The seat counter exists only on the seat step, so its presence shows Next moved on.
        assertTrue(await(() -> activity.findViewById(R.id.tv_seat_value) != null));
        // The Harbor Town sedan has 3 seats and takes 2 bags, the first free, then $4 each.
        click(activity, R.id.tv_increase_seat, 3);
        // Three increases stop at the sedan's 3 seats, and the decrease below leaves 2.
        assertEquals("3", text(activity, R.id.tv_seat_value));
        click(activity, R.id.tv_decrease_seat, 1);
        click(activity, R.id.tv_increase_luggage, 3);
        // Three luggage increases stop at 2 bags.
        assertEquals("2", text(activity, R.id.tv_value_luggage));
        // The route costs $18.00 per seat, so 2 seats cost 2 × 18 = 36, plus $4 for the second bag
        // gives $40.00.
        assertEquals("$40.00", text(activity, R.id.tvTotal));
        activity.findViewById(R.id.cb_seat_max).performClick();
        // Checking cb_seat_max books all 3 seats: 3 × 18 = 54, plus 4 gives $58.00.
        assertEquals("$58.00", text(activity, R.id.tvTotal));
        activity.findViewById(R.id.cb_seat_max).performClick();
        // After unchecking and one more increase, the request below is still expected to send 2
        // seats and $40.
        click(activity, R.id.tv_increase_seat, 1);

        activity.findViewById(R.id.btnRequest).performClick();
        assertTrue(await(activity::isFinishing));
        // Exactly one booking is on the server, the one just requested.
        JsonObject sent = server.getBookings().values().iterator().next();
        assertEquals("1 Main Street, Plush City, gate B", sent.getAsJsonObject("pickup").get("address").getAsString());
        assertEquals("Plush City - Harbor Town", sent.get("routeName").getAsString());
        assertEquals(2, sent.get("seats").getAsInt());
        assertEquals(40, sent.get("total").getAsDouble(), 0.001);
        // The session keeps a listener under the new bookId whose intercity info holds the
        // destination zone and the bag count.
        IntercityInfo stored = app().session.findListener(sent.get("bookId").getAsString()).getIntercityInfo();
        assertEquals("Harbor Town", stored.getRouteToZone());
        assertEquals(2, stored.getLuggage());
    }

    @Test
    public void aCanceledBookingsSeatsAreFreeAgain() throws Exception {
        // A canceled booking by another passenger on route r-2 holds 3 seats. If those seats still
        // counted, the increases below could not reach 3.
        server.getBookings().put("B9", JsonParser.parseString("{bookId:'B9',userId:'p2',routeId:'r-2',seats:3,transactionStatus:'canceled'}").getAsJsonObject());
        IntercityActivity activity = openIntercity();
        chooseRoute(activity, "harbor");
        pickup(activity);
        activity.findViewById(R.id.btnNext).performClick();
        assertTrue(await(() -> activity.findViewById(R.id.tv_seat_value) != null));
        click(activity, R.id.tv_increase_seat, 3);
        assertEquals("3", text(activity, R.id.tv_seat_value));
    }

    @Test
    public void backAtTheLastStepAsksToConfirmAndGoesBackAStep() throws Exception {
        IntercityActivity activity = openIntercity();
        chooseRoute(activity, "lake");
        pickup(activity);
        activity.findViewById(R.id.btnNext).performClick();
        // tvChangeAddress exists only on the last step.
        assertTrue(await(() -> activity.findViewById(R.id.tvChangeAddress) != null));

        activity.onBackPressed();
        // Back on the last step asks to confirm instead of leaving at once.
        assertEquals(activity.getString(R.string.confirm_go_back), awaitMessage());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming returns one step, to the pickup entry.
        assertTrue(await(() -> activity.findViewById(R.id.edtPickup) != null));

        // A pickup changed from the last step: back keeps it as it was and returns there.
        activity.findViewById(R.id.btnNext).performClick();
        assertTrue(await(() -> activity.findViewById(R.id.tvChangeAddress) != null));
        // Change address jumps from the last step back to the pickup field.
        activity.findViewById(R.id.tvChangeAddress).performClick();
        assertTrue(await(() -> activity.findViewById(R.id.edtPickup) != null));
        ((EditText) activity.findViewById(R.id.edtPickup)).setText("Somewhere else");
        activity.onBackPressed();
        assertTrue(await(() -> activity.findViewById(R.id.tvPickup) != null));
        // The pickup edit was left with back, so the last step shows the earlier address, not
        // "Somewhere else".
        assertEquals("1 Main Street, Plush City", text(activity, R.id.tvPickup));
    }
}
