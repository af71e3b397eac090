package com.ralvalix.pegasus;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonParser;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.DispatchServer;
import unnamed.FeedDestination;
import unnamed.PaxConfig;
import unnamed.SearchResult;

/** What screen tests share: the app against the stand-in server, screens opened and waited on. */
public final class ScreenTests {
    private ScreenTests() {
    }

    public static BaseApplication app() {
        return (BaseApplication) RuntimeEnvironment.getApplication();
    }

    /** Points the app's server setting at the stand-in. */
    public static void storeServer(DispatchServer server) {
        app().session.saveServer(server.getUrl(), "Stand-in", null, null, null, null, null, null, null);
    }

    /** Stores the server and a signed-in account with the given user id. */
    public static PaxConfig signIn(DispatchServer server, String userId) {
        storeServer(server);
        PaxConfig account = new PaxConfig();
        account.setUserId(userId);
        app().session.saveAccount(account);
        app().session.setLoggedIn(true);
        return account;
    }

    /** A place at an address and position, as the place screen returns it (parsed from the map provider's place). */
    public static FeedDestination place(String address, double lat, double lng) {
        return SearchResult.Companion.parseSearchDetail(JsonParser.parseString("{\"geometry\": {\"location\": {\"lat\": " + lat
                + ", \"lng\": " + lng + "}}, \"address_components\": [], \"formatted_address\": \"" + address + "\"}").getAsJsonObject());
    }

    public static <A extends Activity> A open(Class<A> screen) {
        return open(screen, new Intent(app(), screen));
    }

    public static <A extends Activity> A open(Class<A> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Runs the main looper until the condition holds (requests finish on other threads); false after 10 s. */
    public static boolean await(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
        }
        return false;
    }

    /** Runs the main looper until the screen starts another, which is returned (null after 10 s). */
    public static Intent awaitNext(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Runs the main looper until a message dialog shows, whose text is returned (null after 10 s). */
    public static String awaitMessage() throws InterruptedException {
        if (!await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog)) return null;
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }
}
