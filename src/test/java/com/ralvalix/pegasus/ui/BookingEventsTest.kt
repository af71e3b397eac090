/*
 * Robolectric tests of how the app reacts to events that the DispatchServer pushes on passenger
 * p1's realtime channel. The tests check notifications and the intents their taps carry, screens
 * started, booking fields the session stores, calendar inserts and dialogs. Before each test an
 * account with the server's fleet settings is stored, HomeActivity opens, and the test waits for
 * the repository to connect; afterwards both the connection and the server are closed. Helpers
 * store each booking on both sides and publish raw events. They poll notifications and started
 * activities through ScreenTests.await, which idles the main looper for up to 10 s.
 */
package com.ralvalix.pegasus.ui

import android.Manifest
import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.DialogInterface
import android.content.Intent
import android.provider.CalendarContract
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.qupworld.plush.R
import com.ralvalix.pegasus.ScreenTests
import com.ralvalix.pegasus.ScreenTests.app
import com.ralvalix.pegasus.ScreenTests.await
import com.ralvalix.pegasus.ScreenTests.awaitMessage
import com.ralvalix.pegasus.ScreenTests.awaitNext
import com.ralvalix.pegasus.ScreenTests.open
import com.ralvalix.pegasus.data.source.QUpVoipImpl
import com.ralvalix.pegasus.ui.book.cancel.CancelActivity
import com.ralvalix.pegasus.ui.book.detail.MyBookDetailActivity
import com.ralvalix.pegasus.ui.home.HomeActivity
import com.ralvalix.pegasus.ui.home.singlemenu.MenuInboxActivity
import com.ralvalix.pegasus.ui.home.tab_inbox.inbox_detail.InboxDetailActivity
import com.ralvalix.pegasus.ui.messages.MessagesActivity
import com.ralvalix.pegasus.ui.payment_completed.PaymentCompletedActivity
import com.ralvalix.pegasus.ui.voip.CallActivity
import java.text.SimpleDateFormat
import java.time.Instant
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.linphone.core.Address
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.DispatchServer
import standin.advance
import unnamed.AppSettings
import unnamed.Booking
import unnamed.DeliveryInfo
import unnamed.FeedDestination
import unnamed.InboxItem
import unnamed.PaxConfig

/** Booking events as the stand-in publishes them on the passenger's realtime channel, handled by the app. */
@RunWith(RobolectricTestRunner::class)
class BookingEventsTest {
    /**
     * JUnit builds a new instance for each test, so every test gets its own server, and stop()
     * closes it.
     */
    private val server = DispatchServer().start(0, 0)
    /**
     * A getter, so each use reads the application's current session.
     */
    private val session get() = app().session!!
    private lateinit var home: HomeActivity

    /** Signed in on the stand-in's fleet, at home, with the realtime channel open. */
    @Before
    fun signIn() {
        val account = ScreenTests.signIn(server, "p1")
        // format24Hour makes times render as HH:mm, the form the arrived-driver test builds its
        // expected text in.
        account.fleetInfo = Gson().fromJson(server.fleet("plush")!!["settings"], AppSettings::class.java).apply { format24Hour = true }
        session.syncUserInfo(account)
        home = open(HomeActivity::class.java)
        shadowOf(app()).clearNextStartedActivities() // home's request for the calendar permissions
        // await gives false after 10 s, which fails the setup before any test body runs.
        assertTrue(await { home.viewModel!!.repository.isConnected() })
    }

    @After
    fun stop() {
        home.viewModel!!.repository.disconnect()
        server.close()
    }

    /** A booking from 1 Main St, $12.50 in cash, held by the server and stored by the app. */
    private fun stored(bookId: String = "B1", change: Booking.() -> kotlin.Unit = {}): Booking {
        // Server-side copy: status 0, paymentType 1 and a fare of 12.5 USD. Tests edit these
        // fields through server.bookings before advancing the booking.
        server.bookings[bookId] = JsonParser.parseString("""{"bookId":"$bookId","userId":"p1","status":0,"paymentType":1,
            "pickup":{"address":"1 Main St"},"bookETA":{"fare":12.5,"currencyISO":"USD"}}""").asJsonObject
        // App-side copy with a UTC pickup. change runs last, so it can override the defaults, as
        // paymentType = 23 does for B2 in the payment-error test.
        val book = Booking(bookId).apply { pickup = FeedDestination().apply { address = "1 Main St"; timezone = "UTC" }; change() }
        // Once attached, findListener(bookId) returns this booking.
        session.attachListener(book)
        return book
    }

    /** Publishes an event with the fields given as JSON (Gson reads them leniently, single quotes too). */
    private fun publish(event: String, fields: String) =
        server.publish(server.channel("p1"), JsonParser.parseString("{'event':'$event',$fields}"))

    private fun notifications(): List<Notification> =
        shadowOf(app().getSystemService(NotificationManager::class.java)).allNotifications

    private fun awaitNotification(text: String): Notification? {
        var found: Notification? = null
        // The match is captured inside the predicate. If nothing matches within 10 s the result is
        // null, and callers using !! fail at that point.
        await { notifications().firstOrNull { it.extras.getString(Notification.EXTRA_TEXT) == text }.also { found = it } != null }
        return found
    }

    /** The intents of the notifications with the text (each picked from its notification), by booking, once there are [count]. */
    private fun taps(text: String, count: Int, pick: (Notification) -> PendingIntent): Map<String, Intent> {
        // Waits for the exact count, so a third notification with the same text also fails.
        assertTrue(await { notifications().count { it.extras.getString(Notification.EXTRA_TEXT) == text } == count })
        // If two notifications carried the same bookId, associateBy would keep the last one, and
        // the callers' key-set check would then fail.
        return notifications().filter { it.extras.getString(Notification.EXTRA_TEXT) == text }
            .map { shadowOf(pick(it)).savedIntent }.associateBy { it.getStringExtra("bookId")!! }
    }

    private fun awaitStarted(): Intent? {
        var next: Intent? = null
        // nextStartedActivity removes what it returns, so two calls in a row yield two different
        // starts.
        await { shadowOf(app()).nextStartedActivity.also { next = it } != null }
        return next
    }

    @Test
    fun aDriverAcceptingSetsTheDriverAndEachNotificationOpensItsBooking() {
        stored("B1")
        stored("B2")
        server.advance("B1", "driverAccepted")
        server.advance("B2", "driverAccepted")
        // Keyed by bookId, so each notification's intent is checked against its own booking.
        val taps = taps("A driver has accepted your booking.", 2) { it.contentIntent }
        assertEquals(setOf("B1", "B2"), taps.keys)
        val book = session.findListener("B1")!!
        assertEquals(1, book.status)
        assertEquals("Dan", book.driverFirstName)
        assertEquals("51A-123.45", book.plateNumber)
        // 12.5 is the bookETA fare the server copy holds.
        assertEquals(12.5, book.estimateValue, 0.0)
        val tap = taps.getValue("B1")
        assertEquals(MyBookDetailActivity::class.java.name, tap.component!!.className)
        val detail = open(MyBookDetailActivity::class.java, tap)
        // This result is not asserted; the next line reports the actual text if it never matched.
        await { detail.findViewById<TextView>(R.id.tvStatus).text.toString() == "In progress" }
        assertEquals("In progress", detail.findViewById<TextView>(R.id.tvStatus).text.toString())
        // One line with the driver's full name, the plate, and the fare formatted as $12.50.
        assertEquals("Dan Driver, 51A-123.45 · estimate $12.50", detail.findViewById<TextView>(R.id.tvDriverName).text.toString())
        // Reopened where the app holds it no more: the server's booking has the driver.
        session.setTitle("B1")
        open(MyBookDetailActivity::class.java, tap)
        // findListener turns non-null again only once the detail screen has loaded and stored the
        // booking. Its fields must then equal the accepted booking's.
        assertTrue(await { session.findListener("B1") != null })
        with(session.findListener("B1")!!) { assertEquals(listOf("Dan", "51A-123.45", 12.5), listOf(driverFirstName, plateNumber, estimateValue)) }
    }

    @Test
    fun anArrivedDriverWaitsFiveMinutesFromNow() {
        stored()
        // Two candidate times, 5 and 6 minutes ahead, because the minute can roll over between
        // this line and the app's own clock read. For example, at 10:04:59.9 the test expects
        // 10:09, while the app may already compute 10:10.
        val until = listOf(0, 60_000).map { SimpleDateFormat("HH:mm").format(Date(System.currentTimeMillis() + 300_000 + it)) }
        server.advance("B1", "driverArrived")
        assertTrue(await { notifications().any { it.extras.getString(Notification.EXTRA_TEXT) in until.map { "Your driver has arrived and waits until $it." } } })
    }

    @Test
    fun theCancelActionOfAStoppedDispatchAsksTheFeeThenCancelsItsOwnBooking() {
        stored("B3")
        stored("B4")
        // A driver had it: the cancel costs the Sedan's fee.
        server.bookings.getValue("B3").apply { addProperty("status", 1); addProperty("vehicleTypeRequest", "Sedan") }
        server.advance("B3", "dispatchStopped")
        server.advance("B4", "dispatchStopped")
        // The second action of each notification is the one taken here. It is keyed by bookId like
        // the content taps.
        val cancels = taps(app().getString(R.string.notify_move_to_market), 2) { it.actions[1].actionIntent }
        assertEquals(setOf("B3", "B4"), cancels.keys)
        // Expects the fee dialog, confirms it, and expects CancelActivity for B3.
        // ShadowDialog.reset clears the latest dialog so the next awaitMessage cannot see this
        // one.
        fun cancelsB3(detail: MyBookDetailActivity) {
            assertEquals("Cancelling now costs $5.00. Continue?", awaitMessage())
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            val next = awaitNext(detail)
            assertEquals(CancelActivity::class.java.name, next.component!!.className)
            assertEquals("B3", next.getStringExtra("bookId"))
            ShadowDialog.reset()
        }
        cancelsB3(open(MyBookDetailActivity::class.java, cancels.getValue("B3")))
        // The same with B4's detail showing.
        val detail = open(MyBookDetailActivity::class.java, MyBookDetailActivity.newIntent(app(), "B4"))
        // A screen already showing B4 receives B3's cancel intent, and the cancel must still go to
        // B3.
        detail.onNewIntent(cancels.getValue("B3"))
        cancelsB3(detail)
    }

    @Test
    fun aDriversChatMessageOpensTheChatShowingIt() {
        stored()
        server.chat.driverSays("B1", "I am here")
        val next = awaitStarted()!!
        assertEquals(MessagesActivity::class.java.name, next.component!!.className)
        val list = open(MessagesActivity::class.java, next).findViewById<ListView>(R.id.lvMessages)
        // The list items are ReceiveMessageEvent; the test waits until one of them has the
        // driver's text.
        assertTrue(await { (0 until list.count).any { (list.getItemAtPosition(it) as unnamed.ReceiveMessageEvent).message == "I am here" } })
    }

    @Test
    fun aCompletedTripOpensThePaymentCompletedScreenWithItsTicket() {
        stored()
        server.advance("B1", "driverAccepted")
        // Accepting first gives the ticket a driver name.
        server.advance("B1", "bookingCompleted")
        val next = awaitStarted()!!
        assertEquals(PaymentCompletedActivity::class.java.name, next.component!!.className)
        assertEquals("Your trip is completed. Thank you for riding with us!", next.getStringExtra("message"))
        // A completed booking is no longer held by the session.
        assertNull(session.findListener("B1"))
        val screen = open(PaymentCompletedActivity::class.java, next)
        assertTrue(await { screen.findViewById<TextView>(R.id.tvTotalAmount).text.toString() == "$12.50" })
        assertEquals("Dan", screen.findViewById<TextView>(R.id.tvDriverName).text.toString())
        assertEquals("Cash", screen.findViewById<TextView>(R.id.tvPaymentMethod).text.toString())
    }

    @Test
    fun anUnpaidCardTripTellsThePaymentErrorThenCompletesPending() {
        stored()
        // Only the server copy changes, while the app copy keeps paymentType 1.
        server.bookings["B1"]!!.addProperty("paymentType", 2)
        server.advance("B1", "bookingCompleted")
        // Both starts are taken off the queue. Their order is not fixed, so the messages are
        // compared as a set.
        val started = listOf(awaitStarted()!!, awaitStarted()!!)
        val told = started.map { it.getStringExtra("message") }.toSet()
        assertEquals(setOf("The payment did not go through.", "Booking B1 is completed; its payment is pending."), told)
        // Each screen tells its message, and the ticket as pending, not as paid.
        for (next in started) {
            val screen = open(PaymentCompletedActivity::class.java, next)
            // tvWarningBalance shows whichever message the intent carries.
            assertEquals(next.getStringExtra("message"), screen.findViewById<TextView>(R.id.tvWarningBalance).text.toString())
            assertTrue(await { screen.findViewById<TextView>(R.id.tvPaymentMethod).text.toString() == "Pending payment" })
        }
    }

    @Test
    fun aDirectBilledTripCompletesPaidByTheCompany() {
        stored()
        server.bookings["B1"]!!.addProperty("paymentType", 5)
        server.advance("B1", "bookingCompleted")
        val screen = open(PaymentCompletedActivity::class.java, awaitStarted()!!)
        assertTrue(await { screen.findViewById<TextView>(R.id.tvPaymentMethod).text.toString() == "Completed by direct invoicing" })
    }

    @Test
    fun aPaymentErrorShowsTheMessageOfItsCode() {
        stored("B1")
        // B2's app-side paymentType changes what returnCode 201 says: B1 gets the wallet text, B2
        // the generic one.
        stored("B2") { paymentType = 23 }
        // Each pair maps event fields to the expected message. Code 113 with a clientSecret gives
        // the authentication text instead, and the 515 text is built from the preAuthAmount and
        // totalAmount strings.
        val cases = listOf(
            "'bookId':'B1','returnCode':113" to "The payment did not go through.",
            "'bookId':'B1','returnCode':113,'clientSecret':'s'" to "Booking B1: your card needs to be authenticated.",
            "'bookId':'B1','returnCode':201" to "The TNG wallet payment did not go through.",
            "'bookId':'B2','returnCode':201" to "The payment could not be completed.",
            "'bookId':'B1','returnCode':515,'preAuthAmount':'\$10.00','totalAmount':'\$12.50'" to
                "\$10.00 was held but the total is \$12.50: the rest could not be charged.",
            "'bookId':'B1','returnCode':546" to "Please complete the payment with your wallet.",
            "'bookId':'B1','returnCode':600" to "The payment could not be completed.")
        // Had this started a screen, the first awaitStarted in the loop would take it and the
        // message check would fail.
        publish("paymentError", "'bookId':'B9','returnCode':113") // a booking the app does not hold: nothing
        for ((body, message) in cases) {
            publish("paymentError", body)
            val next = awaitStarted()!!
            assertEquals(PaymentCompletedActivity::class.java.name, next.component!!.className)
            assertEquals(message, next.getStringExtra("message"))
            // Every payment error asserts type 1.
            assertEquals(1, next.getIntExtra("type", 0))
        }
    }

    @Test
    fun deliveryEventsFollowTheRecipients() {
        stored {
            isDelivery = true
            // Two recipients, orders 1 and 2, with ids O1 and O2, both starting as booked.
            deliveryInfo = DeliveryInfo(recipients = arrayListOf(1, 2).mapTo(ArrayList()) { n ->
                DeliveryInfo.DeliveryPoint().apply { order = n; orderId = "O$n"; status = "booked" }
            })
        }
        fun recipients() = session.findListener("B1")!!.deliveryInfo!!.recipients!!
        // Arrival at order 1 marks only that recipient.
        server.advance("B1", "arrivedRecipient", mapOf("order" to 1, "time" to "10:00"))
        awaitNotification("Your driver has arrived at the recipient.")!!
        assertEquals(listOf("arrived", "booked"), recipients().map { it.status })
        assertNull(session.findListener("B1")!!.arrivedRecipient2Time) // not every recipient yet
        server.advance("B1", "orderFailed", mapOf("orderId" to "O1", "reason" to "Closed", "isLastPoint" to false))
        awaitNotification("Order O1 could not be delivered.")!!
        // orderFailed stores the reason on the recipient whose orderId matches.
        assertEquals("Closed", recipients()[0].finishedInfo!!.reason)
        server.advance("B1", "goodsCollected")
        awaitNotification("Your driver has collected the goods.")!!
        assertEquals(listOf("failed", "booked"), recipients().map { it.status }) // an ended order keeps its status
        server.advance("B1", "arrivedRecipient", mapOf("order" to 2, "time" to "10:20"))
        assertTrue(await { recipients()[1].status == "arrived" })
        // arrivedRecipient2Time is set once order 2 arrives.
        assertEquals("10:20", session.findListener("B1")!!.arrivedRecipient2Time)
        server.advance("B1", "delivered", mapOf("order" to 2))
        assertTrue(await { recipients()[1].status == "delivered" })
        // Delivering the last recipient leaves the booking at status 8.
        assertEquals(8, session.findListener("B1")!!.status)
    }

    @Test
    fun aReservationIsRemindedInTheCalendarAndByNotification() {
        val calendar = shadowOf(app().contentResolver)
        // A reservation at status 4, with its pickup time in UTC.
        stored { status = 4; pickUpTime = "2030-01-02T03:04:00Z"; isReservation = true }
        server.advance("B1", "driverAccepted", mapOf("status" to "confirmed", "paxAppAlert" to 15))
        awaitNotification("A driver has accepted your booking.")!!
        assertTrue(calendar.insertStatements.isEmpty()) // no calendar permission: home asked for it
        assertEquals(listOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR),
            shadowOf(home).lastRequestedPermission.requestedPermissions.toList())
        // A confirmed accept moves the stored booking to status 5.
        assertEquals(5, session.findListener("B1")!!.status)

        shadowOf(app()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        // Resetting to status 4 and reattaching replays the same accept, this time with calendar
        // permissions granted.
        session.attachListener(session.findListener("B1")!!.apply { status = 4 })
        server.advance("B1", "driverAccepted", mapOf("status" to "confirmed", "paxAppAlert" to 15))
        assertTrue(await { calendar.insertStatements.size == 2 })
        // The two inserts are the event first, then its reminder.
        val (event, alarm) = calendar.insertStatements
        assertEquals(CalendarContract.Events.CONTENT_URI, event.uri)
        assertEquals("Pick-up of booking B1", event.contentValues.getAsString("title"))
        assertEquals(Instant.parse("2030-01-02T03:04:00Z").toEpochMilli(), event.contentValues.getAsLong("dtstart"))
        // The reminder minutes come from the event's paxAppAlert of 15.
        assertEquals(15, alarm.contentValues.getAsInteger("minutes"))

        server.advance("B1", "reservationReminder")
        // The pickup time is rendered in the pickup's UTC timezone.
        awaitNotification("Reminder: booking B1 picks you up at Jan 2, 2030 03:04 from 1 Main St.")!!
        assertFalse(notifications().isEmpty())
    }

    @Test
    fun anInboxMessageMarksTheInboxUnreadGoesAtTheTopOfTheListAndItsNotificationOpensIt() {
        // This message goes out before the inbox opens, so the list starts with one item.
        server.announcements.send("p1", "Welcome", "<p>Hello</p>")
        awaitNotification("Welcome")
        val list = open(MenuInboxActivity::class.java).findViewById<RecyclerView>(R.id.inboxList)
        assertTrue(await { list.childCount == 1 })
        val sent = server.announcements.send("p1", "Holiday fares", "<p>Half price</p>")
        val notification = awaitNotification("Holiday fares")!!
        assertTrue(home.viewModel!!.repository.hasUnreadInbox)
        assertTrue(await { list.childCount == 2 })
        // The newest message is at position 0.
        assertEquals("Holiday fares", list.getChildAt(0).findViewById<TextView>(R.id.subjectText).text.toString())
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(InboxDetailActivity::class.java.name, tap.component!!.className)
        // The InboxItem the tap carries has the contentId the server returned for this message.
        assertEquals(sent["contentId"].asString, (tap.getSerializableExtra("notification") as InboxItem).contentId)
    }

    @Test
    fun anOperatorsPopUpShowsAtHomeInTheForegroundAndFromItsNotification() {
        // With the app in the foreground, the pop-up shows as a dialog at home.
        publish("popUp", "'id':'u1','message':'Roads closed downtown'")
        assertEquals("Roads closed downtown", awaitMessage())
        shadowOf(app().getSystemService(ActivityManager::class.java)).setProcesses(emptyList()) // in the background
        publish("popUp", "'id':'u2','message':'Airport queue open'")
        // Opening home with the notification's saved intent shows the same message as a dialog.
        open(HomeActivity::class.java, shadowOf(awaitNotification("Airport queue open")!!.contentIntent).savedIntent)
        assertEquals("Airport queue open", awaitMessage())
    }

    @Test
    fun aDriversCallRingsTheCallScreenUnlessItIsStaleAndUnansweredIsMissed() {
        // The stored account gets a VoIP account before any call event arrives.
        session.saveAccount(session.renderer!!.apply { voipAccount = PaxConfig.VoipAccount().apply { username = "p1"; domain = "sip.plush" } })
        // A call stamped a minute ago, then a current one with the same callId.
        publish("voipCall", "'callId':'sip:d1@standin','name':'Dan','timestamp':'${System.currentTimeMillis() - 60_000}'")
        publish("voipCall", "'callId':'sip:d1@standin','name':'Dan','timestamp':'${System.currentTimeMillis()}'")
        val next = awaitStarted()!!
        assertEquals(CallActivity::class.java.name, next.component!!.className)
        assertEquals("Dan", next.getStringExtra("displayName"))
        assertEquals("sip:d1@standin", next.getStringExtra("address"))
        assertNull(shadowOf(app()).nextStartedActivity) // the call announced a minute ago rang nothing
        assertTrue(notifications().any { it.extras.getString(Notification.EXTRA_TEXT) == "Dan is calling you." })
        // The incoming call is created on the VoIP core, so the call screen has a live call to
        // follow.
        val call = QUpVoipImpl.core!!.receiveCall(Address("d1", "standin", "Dan"))!!
        val screen = open(CallActivity::class.java, next)
        call.terminate() // the driver hangs up before an answer
        // Ending the call before an answer finishes the call screen.
        assertTrue(screen.isFinishing)
        // The calling notification is gone; only the missed-call one is left.
        assertEquals(listOf("You missed a call from your driver."), notifications().map { it.extras.getString(Notification.EXTRA_TEXT) })
    }

    @Test
    fun homeOpenedAgainWhileConnectingKeepsOneRealtimeConnection() {
        val repository = home.viewModel!!.repository
        // After the disconnect, both home opens below start while the repository is not connected.
        repository.disconnect()
        open(HomeActivity::class.java)
        open(HomeActivity::class.java)
        assertTrue(await { repository.isConnected() })
        // Two clients with one id would drop each other at the broker in turn.
        val end = System.currentTimeMillis() + 3000
        while (System.currentTimeMillis() < end) {
            assertTrue(repository.isConnected())
            Thread.sleep(50)
        }
    }
}
