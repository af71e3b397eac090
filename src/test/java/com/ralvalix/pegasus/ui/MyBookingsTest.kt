/*
 * Robolectric tests for the passenger's booking list, booking detail, cancel, edit, history and
 * shared-fare routing, run against an in-process DispatchServer. Every test starts from book().
 * book() signs in, loads the fleet's settings from the server into the account, requests a Sedan
 * ride through TransportActivity's view model, and waits until the server holds the booking and
 * the session has a listener for it. Assertions then compare the screens with the server's booking
 * JSON and with that session listener. The repository taken from the view model is disconnected in
 * stop, so book() must have run first.
 */
package com.ralvalix.pegasus.ui

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.widget.ListView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.qupworld.plush.R
import com.ralvalix.pegasus.ScreenTests
import com.ralvalix.pegasus.ScreenTests.place
import com.ralvalix.pegasus.ScreenTests.app
import com.ralvalix.pegasus.ScreenTests.await
import com.ralvalix.pegasus.ScreenTests.awaitNext
import com.ralvalix.pegasus.ScreenTests.open
import com.ralvalix.pegasus.ui.book.cancel.CancelActivity
import com.ralvalix.pegasus.ui.book.detail.MyBookDetailActivity
import com.ralvalix.pegasus.ui.book.detail.location.BookLocationActivity
import com.ralvalix.pegasus.ui.book.document.DocumentDetailActivity
import com.ralvalix.pegasus.ui.book.history.HistoryActivityActivity
import com.ralvalix.pegasus.ui.book.update.BookUpdateActivity
import com.ralvalix.pegasus.ui.feed_detail.FeedDetailActivity
import com.ralvalix.pegasus.ui.home.HomeActivity
import com.ralvalix.pegasus.ui.home.singlemenu.MyBookActivity
import com.ralvalix.pegasus.ui.launch.LauncherActivity
import com.ralvalix.pegasus.ui.transport.TransportActivity
import java.text.SimpleDateFormat
import kotlin.math.abs
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.DispatchServer
import unnamed.AppRepository
import unnamed.AppSettings
import unnamed.BookingResponseEvent
import unnamed.HistoryFragment

/** My bookings against the stand-in, on a ride booked through the ride screen's view model as the app requests it. */
@RunWith(RobolectricTestRunner::class)
class MyBookingsTest {
    /**
     * A fresh server for every test instance.
     */
    private val server = DispatchServer().start()
    private lateinit var repository: AppRepository
    /**
     * Reads app().session on each access and throws NullPointerException if it is null.
     */
    private val session get() = app().session!!

    @After
    fun stop() {
        // repository is lateinit, so stop throws if the test never called book().
        repository.disconnect()
        server.close()
    }

    /** A Sedan from 1 Main St to 9 Park Ave, paid in cash; its id once the server and the store hold it. */
    private fun book(): String {
        val account = ScreenTests.signIn(server, "p1")
        // The fleet record's "settings" is parsed into AppSettings and synced into the session
        // before the ride screen opens, so the screen sees the fleet's settings.
        account.fleetInfo = Gson().fromJson(server.fleet("plush")!!["settings"], AppSettings::class.java)
        session.syncUserInfo(account)
        val model = open(TransportActivity::class.java).viewModel!!
        // The repository is kept so stop can disconnect it and the cancel test can register and
        // connect through it.
        repository = model.repository
        model.setPickup(place("1 Main St", 40.7128, -74.0060))
        model.setDestination(place("9 Park Ave", 40.8028, -74.0060))
        // The booking is requested only after an estimate exists for the pickup and destination
        // pair.
        assertTrue(await { model.bookingState.estimateLiveData.value != null })
        model.bookingState.vehicleType = "Sedan"
        model.requestBooking()
        // Waits until the server has the booking and the session has a listener for its id.
        assertTrue(await { server.bookings.isNotEmpty() && session.findListener(server.bookings.keys.first()) != null })
        // single() fails unless the server holds exactly one booking.
        return server.bookings.keys.single()
    }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /**
     * Rows are built with getView instead of reading laid-out children, so the text can be read
     * without the list being laid out.
     */
    private fun rows(list: ListView, id: Int) = (0 until list.adapter.count).map { list.adapter.getView(it, null, list).findViewById<TextView>(id).text.toString() }

    @Test
    fun myBookingsOpenTheDetailWithItsAddressesAndStatus() {
        val bookId = book()
        val bookings = open(MyBookActivity::class.java)
        val list = bookings.findViewById<ListView>(R.id.bookingList)
        assertTrue(await { list.adapter.count == 1 })
        // text2 of the single row shows the new booking's status.
        assertEquals(listOf("Pending"), rows(list, android.R.id.text2))
        list.performItemClick(list, 0, 0)
        // The detail is opened from the intent the list click started.
        val detail = open(MyBookDetailActivity::class.java, awaitNext(bookings))
        assertTrue(await { text(detail, R.id.tvPickup) == "1 Main St" })
        assertEquals("9 Park Ave", text(detail, R.id.tvDestination))
        assertEquals("Pending", text(detail, R.id.tvStatus))
        // The request log must show the detail fetched this booking by id from get_info.
        assertTrue(server.requests.any { it.path == "/api/v3/booking/get_info" && it.value("bookId") == bookId })

        detail.findViewById<TextView>(R.id.btnMap).performClick()
        // The map button opens the location screen with the same pickup and destination.
        val map = open(BookLocationActivity::class.java, awaitNext(detail))
        assertEquals("1 Main St", text(map, R.id.tvPickup))
        assertEquals("9 Park Ave", text(map, R.id.tvDestination))
    }

    @Test
    fun cancellingWithAReasonAndCommentCancelsOnTheServerAndInTheStore() {
        val bookId = book()
        // registerPassenger suspends, so runBlocking waits for it. Its response is saved as the
        // session status before connecting with the repository's id.
        val registered = runBlocking { repository.registerPassenger(JSONObject().put("userId", "p1")) }
        repository.saveSessionStatus(registered.response)
        repository.connectToServer(repository.id.orEmpty())
        // The repository must report connected before the cancel starts.
        assertTrue(await { repository.isConnected() })
        // A driver is on the way: the cancel costs the Sedan's fee, which the passenger accepts first.
        server.bookings[bookId]!!.addProperty("status", 1)
        // Kept as a controller so that the same detail can be paused and resumed later to reload
        // it.
        val screen = Robolectric.buildActivity(MyBookDetailActivity::class.java, MyBookDetailActivity.newIntent(app(), bookId)).setup()
        val detail = screen.get()
        detail.findViewById<TextView>(R.id.btnCancel).performClick()
        // With a driver on the way, the cancel shows the fee and waits for an answer.
        assertEquals("Cancelling now costs $5.00. Continue?", ScreenTests.awaitMessage())
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val next = awaitNext(detail)
        assertEquals(CancelActivity::class.java.name, next.component!!.className)
        // The default passed is true, so reading false proves the extra was set to false.
        assertFalse(next.getBooleanExtra("isDelivery", true))

        val cancel = open(CancelActivity::class.java, next)
        val submit = cancel.findViewById<TextView>(R.id.btnSubmit)
        // Choosing Other leaves submit disabled, as the check below shows.
        cancel.findViewById<RadioGroup>(R.id.radioGroup).check(R.id.rdbOther)
        assertFalse(submit.isEnabled) // Other needs a comment
        cancel.findViewById<EditText>(R.id.edtComment).setText("Plans changed")
        assertTrue(submit.isEnabled)
        // Answers for another booking, or that did not cancel, leave the screen as it is.
        listOf(BookingResponseEvent(1, "B9"), BookingResponseEvent(2, bookId)).forEach { cancel.bus.post(it) }
        // Neither posted event starts any screen.
        assertNull(shadowOf(cancel).nextStartedActivity)
        submit.performClick()
        // Submit cancels the booking, goes to HomeActivity and finishes this screen.
        assertEquals(HomeActivity::class.java.name, awaitNext(cancel).component!!.className)
        assertTrue(cancel.isFinishing)
        val held = server.bookings[bookId]!!
        assertEquals("canceled", held["transactionStatus"].asString)
        // With Other chosen, the server records reason 5 and the typed comment.
        assertEquals(5, held["cancelReason"].asInt)
        assertEquals("Plans changed", held["cancelComment"].asString)
        // The session drops its listener for the canceled booking.
        assertNull(session.findListener(bookId))
        // Back at the detail, reloaded: canceled, and not stored again.
        screen.pause().resume()
        // The reload after resume fetches the booking again and shows it as Canceled.
        assertTrue(await { text(detail, R.id.tvStatus) == "Canceled" })
        // Loading the canceled booking does not add its listener back.
        assertNull(session.findListener(bookId))
    }

    @Test
    fun anEditChangesTheNoteAndTheTripActivitiesShowIt() {
        val bookId = book()
        val detail = open(MyBookDetailActivity::class.java, MyBookDetailActivity.newIntent(app(), bookId))
        detail.findViewById<TextView>(R.id.btnEdit).performClick()
        val edit = open(BookUpdateActivity::class.java, awaitNext(detail))
        edit.findViewById<EditText>(R.id.edtNote).setText("Gate 4")
        edit.findViewById<TextView>(R.id.btnSave).performClick()
        assertTrue(await { edit.isFinishing })
        // The saved note reaches both the server and the session listener.
        assertEquals("Gate 4", server.bookings[bookId]!!["note"].asString)
        assertEquals("Gate 4", session.findListener(bookId).note)

        detail.findViewById<TextView>(R.id.btnActivities).performClick()
        val activities = open(DocumentDetailActivity::class.java, awaitNext(detail))
        val notes = activities.findViewById<ListView>(R.id.noteList)
        // The adapter is null until the notes load, hence the safe call.
        assertTrue(await { notes.adapter?.count == 1 })
        assertTrue((notes.adapter.getItem(0) as String).endsWith("Note: Gate 4"))
        // An entry is a timestamp, two spaces and then the text. The part before the first double
        // space must parse as a date that is less than 120,000 ms (two minutes) from now.
        val shown = SimpleDateFormat("MMM d, yyyy h:mm a").parse((notes.adapter.getItem(0) as String).substringBefore("  "))!!
        assertTrue(abs(shown.time - System.currentTimeMillis()) < 120_000) // logged just now
    }

    @Test
    fun theHistoryListsTheBookingAndAnIntercityTripWithItsRoute() {
        book()
        // An intercity booking as the intercity request keeps it (its intercityInfo route), here finished.
        server.bookings["B90"] = JsonParser.parseString("""{"bookId": "B90", "userId": "p1", "status": 0,
            "intercityInfo": {"routeFromZone": "Plush City", "routeToZone": "Harbor Town", "routeFromZoneId": "z1", "routeToZoneId": "z2"},
            "bookETA": {"fare": 30, "currencyISO": "USD"}, "transactionStatus": "completed", "completedTime": "2026-01-05T10:00:00Z"}""").asJsonObject
        // Kept as a controller so that a new intent can be delivered to the running screen.
        val controller = Robolectric.buildActivity(HistoryActivityActivity::class.java).setup()
        val history = controller.get()
        val bookings = history.findViewById<ListView>(R.id.bookingList)
        val intercity = history.findViewById<ListView>(R.id.intercityList)
        // The plain booking and the intercity booking fill separate lists.
        assertTrue(await { bookings.adapter.count == 1 && intercity.adapter.count == 1 })
        // A plain booking row shows pickup and destination joined by an arrow.
        assertEquals(listOf("1 Main St → 9 Park Ave"), rows(bookings, android.R.id.text1))
        assertEquals(listOf("Plush City - Harbor Town"), rows(intercity, R.id.tvRouteName))
        // A fare of 30 in USD is shown as $30.00.
        assertEquals(listOf("$30.00"), rows(intercity, R.id.tvFare))
        // Opened again while it shows: the history stays, with one fragment.
        controller.newIntent(Intent(app(), HistoryActivityActivity::class.java))
        shadowOf(Looper.getMainLooper()).idle()
        // Handling the new intent must not add a second HistoryFragment.
        assertEquals(1, history.supportFragmentManager.fragments.count { it is HistoryFragment })
    }

    @Test
    fun aSharedFareBookingOpensTheFeedDetail() {
        val bookId = book()
        // Sets pricingType 1, which marks a shared fare, on the stored listener and attaches it
        // back so the detail reads it.
        session.attachListener(session.findListener(bookId).apply { pricingType = 1 })
        val detail = open(MyBookDetailActivity::class.java, MyBookDetailActivity.newIntent(app(), bookId))
        val next = awaitNext(detail)
        // The detail forwards a shared-fare booking at once and finishes itself.
        assertTrue(detail.isFinishing)
        // The forward carries the "hydra" flag, which defaults to false here, so true proves it
        // was set.
        assertTrue(next.getBooleanExtra("hydra", false))
        val feed = open(FeedDetailActivity::class.java, next)
        assertTrue(await { text(feed, R.id.tvDestination) == "9 Park Ave" })

        // Not a shared fare: the app starts over.
        val plain = open(FeedDetailActivity::class.java, FeedDetailActivity.createIntent(app(), bookId = bookId))
        // A booking without the shared-fare mark sends the feed detail to LauncherActivity, and
        // the feed detail finishes.
        assertEquals(LauncherActivity::class.java.name, awaitNext(plain).component!!.className)
        assertTrue(plain.isFinishing)
    }
}
