/*
 * Drives the location search, saved-place strip and saved-places list screens under Robolectric
 * against a DispatchServer that each test starts and closes. Each test signs in a user, opens a
 * screen through ScreenTests, acts on its views, and then checks what the screen shows and what
 * the server stored or received. A pick comes back as a FeedDestination serialized under the
 * "location" extra of the finishing screen's result intent. The last test calls MapProviderClient
 * directly and bridges its Kotlin suspend calls into blocking Java calls.
 */
package com.ralvalix.pegasus.ui;

import static android.app.Activity.RESULT_OK;
import static com.ralvalix.pegasus.ScreenTests.app;
import static com.ralvalix.pegasus.ScreenTests.await;
import static com.ralvalix.pegasus.ScreenTests.awaitNext;
import static com.ralvalix.pegasus.ScreenTests.open;
import static com.ralvalix.pegasus.ScreenTests.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qupworld.plush.R;
import com.ralvalix.pegasus.ui.location.LocationActivity;
import com.ralvalix.pegasus.ui.location.LocationActivity.LocationType;
import com.ralvalix.pegasus.ui.location2.Location2Activity;
import com.ralvalix.pegasus.ui.places.PlacesActivity;
import com.ralvalix.pegasus.ui.places.detail.PlaceDetailActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.DispatchServer;
import unnamed.AutocompleteResponse;
import unnamed.BaseResponse;
import unnamed.ErrorResult;
import unnamed.FeedDestination;
import unnamed.MapProviderClient;
import unnamed.SearchRequest;

/** Locations and saved places against the stand-in: searching and picking a place, the saved places' list. */
@RunWith(RobolectricTestRunner.class)
public class PlacesTest {
    /**
     * JUnit builds one instance per test method, so each test gets its own server with its own
     * stored places and recorded requests.
     */
    private final DispatchServer server = new DispatchServer().start(0, 0);

    @After
    public void stop() {
        // Running this in @After closes the server even when a test fails before it reaches its
        // own close.
        server.close();
    }

    /**
     * Seeds user u1 with one saved place of type other and id place-1. With it, the places list
     * has four rows with this place at row 2, and the location screen's strip has two children
     * with this place first.
     */
    private void storeGym() {
        server.places("u1").add(JsonParser.parseString("{\"id\":\"place-1\",\"name\":\"Gym\",\"type\":\"other\","
                + "\"address\":\"9 Gym Lane\",\"geo\":[-73.99,40.73]}").getAsJsonObject());
    }

    /** Types the text in the screen's search and returns the results' list once it shows count entries. */
    private static ListView search(Activity activity, String text, int count) throws InterruptedException {
        ((EditText) activity.findViewById(R.id.edtSearch)).setText(text);
        // The check passes only when the adapter holds exactly count entries; any other count
        // keeps the wait going.
        ListView results = activity.findViewById(R.id.lvResults);
        assertTrue(await(() -> results.getAdapter() != null && results.getAdapter().getCount() == count));
        return results;
    }

    /**
     * A pick shows as the screen finishing with RESULT_OK. The FeedDestination is read back from
     * the result intent, so this must run after the click that picks.
     */
    private static FeedDestination picked(Activity activity) throws InterruptedException {
        assertTrue(await(activity::isFinishing));
        assertEquals(RESULT_OK, shadowOf(activity).getResultCode());
        return (FeedDestination) shadowOf(activity).getResultIntent().getSerializableExtra("location");
    }

    /**
     * Both the adapter count and the laid-out child count must equal rows, so a later
     * getChildAt(row) finds a bound view and not null.
     */
    private static RecyclerView placeList(PlacesActivity activity, int rows) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertTrue(await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows && list.getChildCount() == rows));
        return list;
    }

    /**
     * row indexes a laid-out child, so it must be below the child count that placeList waited for.
     */
    private static String rowName(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.tvName)).getText().toString();
    }

    @Test
    public void searchingAStreetListsItsPlacesAndPickingOneReturnsItWithItsPosition() throws Exception {
        signIn(server, "u1");
        // createIntent carries the LocationType, and the screen hands it back in the result's
        // locationType extra.
        LocationActivity activity = open(LocationActivity.class, LocationActivity.createIntent(app(), LocationType.TO));
        ListView results = search(activity, "main street", 2);
        // The list entry ends with the country, while the picked address below stops before it.
        // The geo array holds longitude first, so index 0 is -73.9982.
        assertEquals("250 Main Street, Plush City, 10002, United States", results.getAdapter().getItem(1));
        results.performItemClick(null, 1, 1);
        FeedDestination place = picked(activity);
        assertEquals("250 Main Street, Plush City, 10002", place.getAddress());
        assertEquals(-73.9982, place.getGeo()[0], 1e-9);
        assertEquals("Main Street", place.getAddressDetails().getRoute());
        assertEquals(LocationType.TO, shadowOf(activity).getResultIntent().getSerializableExtra("locationType"));
    }

    @Test
    public void theSavedPlacesStripShowsForATripsPlacesOnlyAndPicksAPlaceAsSaved() throws Exception {
        signIn(server, "u1");
        storeGym();
        // Each LocationType is opened once, and the saved-places container shows for every type
        // except PLACE. The type's name is the assertion message, so a failure names the type.
        for (LocationType type : LocationType.values()) {
            LocationActivity activity = open(LocationActivity.class, LocationActivity.createIntent(app(), type));
            boolean shown = type != LocationType.PLACE;
            assertEquals(type.name(), shown, activity.findViewById(R.id.flPlaceContainer).getVisibility() == View.VISIBLE);
        }
        LocationActivity activity = open(LocationActivity.class, LocationActivity.createIntent(app(), LocationType.FROM));
        LinearLayout strip = activity.findViewById(R.id.list_place_destination);
        // With one stored place the strip holds two children. Clicking child 0 returns the stored
        // place's id.
        assertTrue(await(() -> strip.getChildCount() == 2));
        strip.getChildAt(0).performClick();
        assertEquals("place-1", picked(activity).getId());
    }

    @Test
    public void aPlaceAddedWithItsPickedAddressShowsInTheListAfterReload() throws Exception {
        signIn(server, "u1");
        PlacesActivity places = open(PlacesActivity.class);
        // With no saved places the list has three rows: add-home at 0 and add-place at 2, which
        // opens a blank detail screen.
        RecyclerView list = placeList(places, 3);
        assertEquals(places.getString(R.string.add_home), rowName(list, 0));
        list.getChildAt(2).performClick();
        // This request intent is kept because receiveResult on the list needs the same intent
        // later to deliver the result.
        Intent add = awaitNext(places);
        PlaceDetailActivity detail = open(PlaceDetailActivity.class, add);
        detail.findViewById(R.id.btnSave).performClick();
        // Saving before an address is picked stores nothing on the server.
        assertTrue(server.places("u1").isEmpty());
        detail.findViewById(R.id.tvAddress).performClick();
        FeedDestination location = new FeedDestination();
        location.setAddress("1 Main Street, Plush City");
        location.setGeo(new Double[] {-74.006, 40.7128});
        // The location picker's reply is fed back through the intent that the address tap started,
        // with the FeedDestination under the location extra. The geo array is longitude first, so
        // index 1 holds 40.7128, as the saved JSON's geo does.
        shadowOf(detail).receiveResult(awaitNext(detail), RESULT_OK, new Intent().putExtra("location", location));
        ((EditText) detail.findViewById(R.id.edtName)).setText("Office");
        detail.findViewById(R.id.btnSave).performClick();
        assertTrue(await(detail::isFinishing));
        JsonObject saved = server.places("u1").get(0);
        assertEquals("Office", saved.get("name").getAsString());
        // A place saved from the add row gets type other.
        assertEquals("other", saved.get("type").getAsString());
        assertEquals(40.7128, saved.getAsJsonArray("geo").get(1).getAsDouble(), 1e-9);
        // RESULT_OK makes the list reload. The new place takes row 2 and pushes the add row to 3,
        // for four rows in all.
        shadowOf(places).receiveResult(add, RESULT_OK, null);
        assertEquals("Office", rowName(placeList(places, 4), 2));
    }

    @Test
    public void editingASavedPlaceRenamesIt() throws Exception {
        signIn(server, "u1");
        storeGym();
        PlacesActivity places = open(PlacesActivity.class);
        placeList(places, 4).getChildAt(2).performClick();
        Intent edit = awaitNext(places);
        PlaceDetailActivity detail = open(PlaceDetailActivity.class, edit);
        EditText name = detail.findViewById(R.id.edtName);
        assertEquals("Gym", name.getText().toString());
        name.setText("Pool");
        detail.findViewById(R.id.btnSave).performClick();
        assertTrue(await(detail::isFinishing));
        // The edit keeps one entry with the same id, so saving an existing place updates it and
        // does not add another.
        assertEquals(1, server.places("u1").size());
        assertEquals("place-1", server.places("u1").get(0).get("id").getAsString());
        shadowOf(places).receiveResult(edit, RESULT_OK, null);
        RecyclerView list = places.findViewById(R.id.recyclerView);
        // The new name shows only after the reload, so the wait checks the row text as well as the
        // count.
        assertTrue(await(() -> list.getChildCount() == 4 && "Pool".equals(rowName(list, 2))));
    }

    @Test
    public void deletingASavedPlaceInEditModeRemovesIt() throws Exception {
        signIn(server, "u1");
        storeGym();
        PlacesActivity places = open(PlacesActivity.class);
        RecyclerView list = placeList(places, 4);
        // Delete buttons stay hidden until the edit action is chosen, and even then the add-home
        // row 0 keeps its button hidden.
        assertEquals(View.GONE, list.getChildAt(2).findViewById(R.id.btnDelete).getVisibility());
        shadowOf(places).clickMenuItem(R.id.actionEdit);
        assertTrue(await(() -> list.getChildAt(2).findViewById(R.id.btnDelete).getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.btnDelete).getVisibility());
        list.getChildAt(2).findViewById(R.id.btnDelete).performClick();
        // After the delete the list drops back to three rows with add-place at index 2, and the
        // server's list is empty.
        assertEquals(places.getString(R.string.add_place), rowName(placeList(places, 3), 2));
        assertTrue(server.places("u1").isEmpty());
    }

    @Test
    public void location2SearchesForItsRequestAndReturnsThePickWithIt() throws Exception {
        signIn(server, "u1");
        Location2Activity activity = open(Location2Activity.class,
                Location2Activity.Companion.newIntent(app(), null, null, "destination"));
        search(activity, "airport", 1).performItemClick(null, 0, 0);
        assertEquals("Airport Road, Plush City, 11430", picked(activity).getAddress());
        SearchRequest request = (SearchRequest) shadowOf(activity).getResultIntent().getSerializableExtra("searchCase");
        assertEquals("destination", request.getSearchCase());
    }

    /**
     * Called from Java, a Kotlin suspend function takes a Continuation as its last argument.
     * runBlocking supplies one, ignores the scope and blocks the test thread until the lookup
     * returns its BaseResponse.
     */
    private static BaseResponse run(kotlin.jvm.functions.Function1<kotlin.coroutines.Continuation<? super BaseResponse>, Object> lookup)
            throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> lookup.invoke(continuation));
    }

    @Test
    public void withoutAKeyLookupsGoToTheBackendWhoseFailuresBecomeErrorResults() throws Exception {
        MapProviderClient client = new MapProviderClient(true, server.getUrl(), "plush", "", "plush",
                new String[] {"", "", "", "", "", ""}, null);
        AutocompleteResponse found = (AutocompleteResponse) run(c -> client.autocomplete("station", "s1", "", null, c));
        assertEquals("Central Station, 100 Station Road, Plush City, 10003, United States",
                found.getPredictions().get(0).getDescription());
        // The lookup went to the server's map-provider autocomplete path, as its first recorded
        // request shows.
        assertEquals("/api/mapProvider/place/autocomplete", server.getRequests().get(0).getPath());
        // A place the server does not know comes back as an ErrorResult, not an exception, with
        // code 2 and the server's description.
        ErrorResult missing = (ErrorResult) run(c -> client.detail("nowhere", "s1", null, c));
        assertEquals(2, missing.getMessage());
        assertEquals("2006;1", missing.getDescription());
        server.close();
        // With the server closed, the same call also yields an ErrorResult, but with code 3, so a
        // connection failure is told apart from a not-found reply.
        assertEquals(3, ((ErrorResult) run(c -> client.autocomplete("station", "s1", "", null, c))).getMessage());
    }
}
