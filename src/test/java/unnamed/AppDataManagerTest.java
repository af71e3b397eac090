/*
 * Robolectric tests of the AppDataManager held in BaseApplication.session. Account, fleet
 * settings, bookings and receipts saved through it must be read back by a second manager built
 * with new AppDataManager(context), which can only see them through storage. The other tests check
 * that booking events change only stored bookings, that logout empties the data, and that an
 * account in the old QUp.db database is copied over and the file deleted.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.ralvalix.pegasus.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppDataManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The same manager the app uses, so a later manager reads what these calls write.
     */
    private final AppDataManager data = ((BaseApplication) context).session;

    private static Booking booking(String id) {
        // A Booking with only its id set, which is enough to store it and look it up.
        Booking booking = new Booking();
        booking.setBookId(id);
        return booking;
    }

    @Test
    public void savedDataIsReadBackByANewManagerOnTheSameFile() {
        PaxConfig account = new PaxConfig();
        account.setUserId("u1");
        data.saveAccount(account);
        AppSettings fleet = new AppSettings();
        fleet.setTipActive(true);
        account.setFleetInfo(fleet);
        // The fleet settings are attached after saveAccount and written by syncUserInfo; the
        // reopened tip flag shows they were stored.
        data.syncUserInfo(account);
        data.attachListener(booking("B1"));
        Receipt receipt = new Receipt();
        receipt.setBookId("B1");
        receipt.setTotal(12.5);
        data.registerItem(receipt);

        // A second manager on the same context must find everything in storage, not in memory.
        AppDataManager reopened = new AppDataManager(context);
        assertEquals("u1", reopened.getRenderer().getUserId());
        assertTrue(reopened.isTipEnabled());
        assertEquals("B1", reopened.findListener("B1").getBookId());
        assertEquals(12.5, reopened.findItem("B1").getTotal(), 0);
    }

    @Test
    public void bookingEventsChangeOnlyAStoredBooking() {
        // updateCount returns false for a booking not stored yet and true once it is, and the
        // value 8 becomes that booking's status.
        assertFalse(data.updateCount("B1", 8));
        data.attachListener(booking("B1"));
        assertTrue(data.updateCount("B1", 8));
        data.saveFlag("B1", true);
        Booking stored = data.findListener("B1");
        assertEquals(8, stored.getStatus());
        assertEquals(Boolean.TRUE, stored.getStoppedDispatch());
        // An unknown id gives false from hasListener and null from findListener.
        assertFalse(data.hasListener(booking("B2")));
        assertNull(data.findListener("B2"));
        // setTitle with the id removes that booking.
        data.setTitle("B1");
        assertNull(data.findListener("B1"));
    }

    @Test
    public void logoutClearsTheSessionAndItsData() {
        PaxConfig account = new PaxConfig();
        data.saveAccount(account);
        data.setLoggedIn(true);
        data.attachListener(booking("B1"));
        data.logout(context);
        assertFalse(data.isRegistered());
        assertNull(data.getRenderer());
        // No bookings are left in the first ten after logout.
        assertTrue(data.getBookings(0, 10).isEmpty());
    }

    @Test
    public void legacyAccountIsCopiedAndItsFileDeleted() {
        SQLiteDatabase old = new LegacyDbHelper(context).getWritableDatabase();
        // An old passenger row holding JSON with userId "old" is written through LegacyDbHelper
        // before any new manager is built.
        old.execSQL("INSERT INTO passenger(data) VALUES(?)", new Object[]{"{\"userId\":\"old\"}"});
        old.close();
        AppDataManager manager = new AppDataManager(context);
        assertEquals("old", manager.getRenderer().getUserId());
        assertFalse(context.getDatabasePath("QUp.db").exists());
    }
}
