/*
 * Exercises the passenger chat, the driver's incoming call and deep-link routing under
 * Robolectric, each test against its own DispatchServer that stop closes. The chat helper signs in
 * as p1, seeds booking B1 with one driver message, opens MessagesActivity for the given id, then
 * registers and connects that screen's repository and waits for the connection. The repository
 * goes into a field so stop can disconnect it before the server closes. Message tests read the
 * shown list through texts, while the call and deep-link tests use only the session, QUpVoipImpl
 * and activity intents.
 */
package com.ralvalix.pegasus.ui

import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import com.google.gson.JsonParser
import com.qupworld.plush.R
import com.ralvalix.pegasus.ScreenTests
import com.ralvalix.pegasus.ScreenTests.app
import com.ralvalix.pegasus.ScreenTests.await
import com.ralvalix.pegasus.ScreenTests.awaitMessage
import com.ralvalix.pegasus.ScreenTests.open
import com.ralvalix.pegasus.data.source.QUpVoipImpl
import com.ralvalix.pegasus.ui.food.FoodActivity
import com.ralvalix.pegasus.ui.home.DeepLinkReceiveActivity
import com.ralvalix.pegasus.ui.launch.LauncherActivity
import com.ralvalix.pegasus.ui.messages.MessagesActivity
import com.ralvalix.pegasus.ui.voip.CallActivity
import java.io.File
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.linphone.core.Address
import org.linphone.core.Call
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.DispatchServer
import unnamed.AppRepository
import unnamed.PaxConfig
import unnamed.ReceiveMessageEvent

/** The booking chat, the driver's call and deep links, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class ChatScreensTest {
    /**
     * Started as the test object is built; JUnit builds a new object for each test, so every test
     * gets a fresh server.
     */
    private val server = DispatchServer().start()
    /**
     * Stays null unless chat runs, so stop disconnects only in the tests that opened a chat.
     */
    private var repository: AppRepository? = null
    /**
     * Read from app() on each use; the !! throws if no sign-in has stored a session yet.
     */
    private val session get() = app().session!!

    @After
    fun stop() {
        // Disconnects first, so the realtime channel is shut while its server is still up.
        repository?.disconnect()
        server.close()
    }

    /** The chat of the passenger's booking B1, its realtime channel open. */
    private fun chat(bookId: String): MessagesActivity {
        // Signs in as p1, the owner of the booking seeded below.
        ScreenTests.signIn(server, "p1")
        // The seeded booking is always B1, whatever bookId is; chat("B7") therefore opens a
        // booking the server does not hold, which the refusal test relies on.
        server.bookings["B1"] = JsonParser.parseString("""{"bookId": "B1", "userId": "p1", "status": 1}""").asJsonObject
        // One driver message is queued, so a chat for B1 loads exactly one row.
        server.chat.driverSays("B1", "I am at the gate")
        val chat = open(MessagesActivity::class.java, MessagesActivity.newIntent(app(), bookId))
        // Uses the repository of the screen's own view model and also keeps it in the field for
        // stop.
        val repository = chat.viewModel!!.repository.also { repository = it }
        // runBlocking waits for the suspending registration; its response is stored as the session
        // status before connectToServer reads repository.id.
        repository.saveSessionStatus(runBlocking { repository.registerPassenger(JSONObject().put("userId", "p1")) }.response)
        // A null id is passed as an empty string rather than skipping the connect.
        repository.connectToServer(repository.id.orEmpty())
        // await polls until the channel reports connected; the test fails if it never does.
        assertTrue(await { repository.isConnected() })
        return chat
    }

    /**
     * Maps each adapter item, a ReceiveMessageEvent, to its text in list order.
     */
    private fun texts(chat: Activity) = chat.findViewById<ListView>(R.id.lvMessages).adapter.let { a ->
        (0 until a.count).map { (a.getItem(it) as ReceiveMessageEvent).message }
    }

    @Test
    fun theChatShowsTheBookingsMessagesAndSendsOne() {
        val chat = chat("B1")
        // Polled, since the chat loads its messages asynchronously.
        assertTrue(await { texts(chat) == listOf("I am at the gate") })
        val input = chat.findViewById<EditText>(R.id.edtMessage)
        input.setText("Coming down")
        chat.findViewById<TextView>(R.id.btnSend).performClick()
        assertTrue(await { texts(chat).size == 2 })
        // Index 1, because the server's B1 list holds the driver's message at 0 and the sent one
        // after it.
        assertEquals("Coming down", server.chat.messages["B1"]!![1]["message"].asString)
        // The input clears only after a successful send; the refusal test checks that the text
        // stays.
        assertEquals("", input.text.toString())
        assertEquals(listOf("I am at the gate", "Coming down"), session.getMessages("B1").map { it.message })
        // A message that arrives while the chat shows is added; one of another booking is not.
        chat.bus.post(ReceiveMessageEvent("B2", "m8", false, "Elsewhere", null, 3))
        // No await follows, so each posted event must reach the list before post returns; the B2
        // event posted just before is left out.
        chat.bus.post(ReceiveMessageEvent("B1", "m9", false, "Blue car", null, 3))
        assertEquals(listOf("I am at the gate", "Coming down", "Blue car"), texts(chat))
    }

    @Test
    fun aPhotoIsUploadedAndSentAsItsLink() {
        val chat = chat("B1")
        chat.findViewById<TextView>(R.id.btnPhoto).performClick()
        // The photo button must have started a picker for a result; its request intent is reused
        // to answer it.
        val pick = shadowOf(chat).nextStartedActivityForResult
        val photo = File.createTempFile("photo", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // Answers the picker with a file Uri of a three-byte temporary image.
        shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        assertTrue(await { texts(chat).size == 2 })
        // The new row's text is the single upload the server recorded, so the photo is sent as its
        // link.
        assertEquals(server.chat.uploads.single(), texts(chat)[1])
    }

    @Test
    fun aMessageTheServerRefusesShowsTheErrorAndKeepsTheText() {
        // B7 is not on the server, so sending for it fails.
        val chat = chat("B7")
        chat.findViewById<EditText>(R.id.edtMessage).setText("Hello")
        chat.findViewById<TextView>(R.id.btnSend).performClick()
        assertEquals(chat.getString(R.string.error_server_unavailable), awaitMessage())
        assertEquals("Hello", chat.findViewById<EditText>(R.id.edtMessage).text.toString())
        // The seeded message belongs to B1, so B7's list starts empty, and the refused message is
        // not added either.
        assertTrue(texts(chat).isEmpty())
    }

    @Test
    fun theDriversCallIsAnsweredAndEndsTheScreenWhenHungUp() {
        // Adds a SIP account p1 at sip.plush to the signed-in account before it is saved.
        val account = ScreenTests.signIn(server, "p1").apply { voipAccount = PaxConfig.VoipAccount().apply { username = "p1"; domain = "sip.plush" } }
        session.saveAccount(account)
        // Must follow saveAccount, since the call setup is given the session that holds the
        // account.
        QUpVoipImpl.startVoipCall(app(), session)
        // The core exists once the call setup has started; receiveCall brings in a call from d1
        // named Dan.
        val call = QUpVoipImpl.core!!.receiveCall(Address("d1", "sip.plush", "Dan"))!!
        val screen = open(CallActivity::class.java, CallActivity.newIntent(app(), Call.State.IncomingReceived, "Dan", "sip:d1@sip.plush"))
        assertEquals("Dan", screen.findViewById<TextView>(R.id.tvName).text.toString())
        assertEquals("Incoming call", screen.findViewById<TextView>(R.id.tvStatus).text.toString())
        screen.findViewById<TextView>(R.id.btnAnswer).performClick()
        // Answering moves the call to StreamsRunning and the status to Connected.
        assertEquals(Call.State.StreamsRunning, call.state)
        assertEquals("Connected", screen.findViewById<TextView>(R.id.tvStatus).text.toString())
        call.terminate() // the driver hangs up
        assertTrue(await { screen.isFinishing })
        // Ending the call clears the current call.
        assertNull(QUpVoipImpl.currentCall)
        assertTrue(shadowOf(app().getSystemService(NotificationManager::class.java)).allNotifications.isEmpty()) // answered: not missed
    }

    /** The deep link's screen as it opens, then (finished) destroyed as the device does. */
    private fun deepLink(link: String): Pair<DeepLinkReceiveActivity, Intent?> {
        // setClass sends the view intent straight to DeepLinkReceiveActivity instead of resolving
        // it.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(app(), DeepLinkReceiveActivity::class.java)
        // setup runs create, start and resume, during which the screen must finish itself.
        val controller = Robolectric.buildActivity(DeepLinkReceiveActivity::class.java, intent).setup()
        val screen = controller.get()
        assertTrue(screen.isFinishing)
        // Reads the started activity before destroy; it is null when the link started none.
        return (screen to shadowOf(screen).nextStartedActivity).also { controller.destroy() }
    }

    @Test
    fun aDeepLinkWithNoLiveScreenStartsTheLauncherElseReturnsToTheScreenShown() {
        // A plain open link with no live screen starts the launcher.
        assertEquals(LauncherActivity::class.java.name, deepLink("com.qupworld.plush://open").second!!.component!!.className)
        // A top-up result with no live screen only closes.
        assertNull(deepLink("com.qupworld.plush.topUpResult://done").second)
        // With FoodActivity alive, the same top-up link brings that screen back instead of only
        // closing.
        open(FoodActivity::class.java)
        assertEquals(FoodActivity::class.java.name, deepLink("com.qupworld.plush.topUpResult://done").second!!.component!!.className)
    }
}
