/*
 * Routes realtime-channel messages to BookingEventHandler and opens that channel. start() sets the
 * MqttHandler listener before any check, so messages reach dispatch() on the main thread even when
 * start() returns early. Only after that does it register the passenger and connect, on an IO
 * coroutine. dispatch() picks a handler method by the message's event name and converts the whole
 * message with Gson into the type that method's parameter expects; a name that no branch matches
 * is dropped.
 */
package com.ralvalix.pegasus.data.source

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import unnamed.AppDataManager
import unnamed.AppRepository
import unnamed.MqttHandler
import unnamed.NotificationHelper

/**
 * The booking events of the passenger's realtime channel, each handed to BookingEventHandler by its "event" name (the
 * rest of the message is the event), on the main thread. start() listens and, while the realtime client is neither
 * connected nor connecting, registers the signed-in passenger with the server and connects to the channel it names.
 */
@Singleton
class RealtimeEvents @Inject constructor(
    private val context: Context,
    private val repository: AppRepository,
    private val session: AppDataManager,
    private val notification: NotificationHelper,
    private val gson: Gson
) {
    /**
     * Bound to the main looper, so dispatch() and the handler methods it calls run on the main
     * thread, whatever thread the realtime client calls the listener on.
     */
    private val main = Handler(Looper.getMainLooper())

    fun start() {
        // Replaced on every call, even when the checks below return early; the listener's first
        // argument is ignored.
        MqttHandler.listener = { _, message -> main.post { dispatch(message) } }
        // Without a signed-in passenger (no renderer or no userId), the listener is set but no
        // registration or connection is tried.
        val userId = session.renderer?.userId ?: return
        // Keeps repeated start() calls, such as one per HomeActivity creation, from registering
        // again and opening a second connection while one is up or on its way.
        if (repository.isConnected() || repository.isRemoteActive()) return
        // The scope is not tied to any lifecycle, so nothing here cancels the job; it ends when
        // the calls return or throw.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // Registration, saving its response and connecting run in this order on one
                // coroutine, so connectToServer reads repository.id only after the session status
                // is saved; a null id is passed through orEmpty().
                repository.saveSessionStatus(repository.registerPassenger(JSONObject().put("userId", userId)).response)
                repository.connectToServer(repository.id.orEmpty())
            } catch (e: Exception) {
                // The server is out of reach: the channel opens with the next start.
            }
        }
    }

    /**
     * Converts by a round trip: the JSONObject is written out as text and parsed by Gson into T,
     * which each call site infers from the handler parameter it feeds; the event field goes along
     * too.
     */
    private inline fun <reified T> JSONObject.read(): T = gson.fromJson(toString(), T::class.java)

    fun dispatch(message: JSONObject) {
        val handler = BookingEventHandler.INSTANCE
        // Short names for the shared arguments; the handlers take them in differing orders
        // (session first, notification first, or no session at all), so each branch must match its
        // handler's signature.
        val (s, n, c) = Triple(session, notification, context)
        // A missing event matches no branch. ccAssigned reuses the driverAccepted handler with its
        // flag set to true, walletBalance reads nothing from the message, and several handlers get
        // a trailing false.
        when (val event = message.optString("event")) {
            "requestAccepted" -> handler.handleRequestAccepted(message.read(), s, n, c)
            "driverAccepted", "ccAssigned" -> handler.handleDriverAccepted(event == "ccAssigned", message.read(), s, n, c)
            "anotherDriverAccepted" -> handler.handleAnotherDriverAccepted(message.read(), s, n, c)
            "driverArrived" -> handler.handleDriverArrivedWithWait(message.read(), s, n, c)
            "driverStarted" -> handler.handleDriverStarted(message.read(), s, n, c)
            "driverCanceled" -> handler.handleDriverCanceled(message.read(), n, s, c)
            "plateUpdated" -> handler.handleDriverPlateUpdate(message.read(), s, n, c)
            "bookingEdited" -> handler.handleBookingEdited(message.read(), s, n, c)
            "bookingCanceled" -> handler.handleBookingCanceled(message.read(), s, n, c)
            "bookingCompleted" -> handler.handleBookingCompleted(message.read(), s, n, c, false)
            "incident" -> handler.handleIncident(message.read(), s, n, c)
            "noShow" -> handler.handleNoShow(message.read(), s, n, c)
            "tryDispatch" -> handler.handleTryDispatch(message.read(), n, s, c)
            "dispatchRetry" -> handler.handleDispatchRetry(message.read(), s, n, c)
            "dispatchTimeout" -> handler.handleDispatchTimeout(message.read(), s, n, c)
            "dispatchStopped" -> handler.handleDispatchStopped(message.read(), s, n, c)
            "marketplace" -> handler.handleMarketplaceMove(message.read(), s, n, c)
            "rideSharingMatched" -> handler.handleRideSharingMatched(message.read(), s, n, c)
            "reservationReminder" -> handler.handleReservationReminder(message.read(), n, s, c)
            "intercityCanceled" -> handler.handleIntercityCanceled(message.read(), s, n, c)
            "merchantAccepted" -> handler.handleMerchantAccepted(message.read(), s, n, c)
            "merchantRejected" -> handler.handleMerchantRejected(message.read(), s, n, c)
            "arrivedSender" -> handler.handleDriverArrivedSender(message.read(), s, n, c)
            "arrivedBuyer" -> handler.handleDriverArrivedBuyer(message.read(), s, n, c)
            "arrivedMerchant" -> handler.handleDriverArrivedMerchant(message.read(), s, n, c)
            "arrivedRecipient" -> handler.handleDriverArrivedRecipient(message.read(), s, n, c)
            "cashCollected" -> handler.handleCashCollected(message.read(), s, n, c)
            "goodsCollected" -> handler.handleGoodsCollected(message.read(), s, n, c)
            "delivered" -> handler.handleDelivered(message.read(), s, n, c)
            "orderFailed" -> handler.handleOrderMarkedFailed(message.read(), n, s, c)
            "paymentError" -> handler.handlePaymentError(message.read(), s, n, c, false)
            "googlePay" -> handler.handleGooglePayPayment(message.read(), n, s, c)
            "tngPayment" -> handler.handleTngPayment(message.read(), n, c, false)
            "prePay" -> handler.handlePrePayBooking(message.read(), n, c)
            "remainingAmount" -> handler.handleRemainingAmountUpdate(message.read(), s, n, c)
            "topUpResult" -> handler.handleTopUpResult(message.read(), n, c)
            "driverTopUp" -> handler.handleDriverTopUp(message.read(), n, c)
            "walletBalance" -> handler.handleWalletBalanceUpdated(n, c)
            "walletLinked" -> handler.handleBasicNotification(message.read(), n, c)
            "chat" -> handler.handleChatMessage(message.read(), s, n, c)
            "voipCall" -> handler.handleVoipCall(message.read(), s, n, c)
            "inbox" -> handler.handleInboxMessage(message.read(), s, n, c)
            "popUp" -> handler.handlePlainNotification(message.read(), n, c)
            "campaign" -> handler.handleModelNotice(message.read(), n)
            "infoMessage" -> handler.handleInfoMessage(message.read(), n)
            "rawNotification" -> handler.handleRawNotification(message.read(), n)
            "record" -> handler.handleRecordResponse(message.read(), n)
        }
    }
}
