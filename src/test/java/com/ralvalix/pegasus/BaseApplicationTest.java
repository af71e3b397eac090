/*
 * Robolectric checks of BaseApplication. At start its session and lifecycle tracker exist, and the
 * tracker reports the activity most recently set up. isSessionActive turns true once an account
 * with a user id is saved and logged-in is set, and false again after logout.
 */
package com.ralvalix.pegasus;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.PaxConfig;

@RunWith(RobolectricTestRunner.class)
public class BaseApplicationTest {
    private final BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();

    @Test
    public void startsWithItsGraphAndTracksTheStartedActivity() {
        assertNotNull(app.session);
        assertNotNull(app.lifecycleTracker);
        // setup() drives the activity through create, start and resume, which is how the tracker
        // comes to hold it.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertSame(activity, app.getTrackedContext());
    }

    @Test
    public void sessionIsActiveOnceASignInIsStoredUntilLogout() {
        // Each test gets a fresh application, so no account is stored yet.
        assertFalse(app.isSessionActive());
        PaxConfig account = new PaxConfig();
        account.setUserId("u1");
        app.session.saveAccount(account);
        app.session.setLoggedIn(true);
        assertTrue(app.isSessionActive());
        app.session.logout(app);
        assertFalse(app.isSessionActive());
    }
}
