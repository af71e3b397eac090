/*
 * Turns incoming events into Android notifications, activity launches and event-bus posts for
 * bookings, payments, receipts, messages, calls, wallet changes and campaigns. Many notify methods
 * first update the given Booking or model and post it on the AppEventBus. They then build an
 * activity Intent from currentContext and either start it directly when the app is in the
 * foreground or pass it to showNotification. Every notification is posted with the tag
 * "direct_tag", so its integer id alone decides whether it replaces an earlier one: object
 * hashCodes replace per booking, receipt or id, while clock-based ids make each post new. Booking
 * and call notifications use "channel_01", created at construction; campaigns use a silent
 * "channel_03" and play their own sound.
 */
package unnamed

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.net.Uri
import androidx.core.app.NotificationCompat
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.ralvalix.pegasus.AppActivity2
import com.ralvalix.pegasus.BaseApplication
import com.ralvalix.pegasus.ui.book.detail.MyBookDetailActivity
import com.ralvalix.pegasus.ui.feed_detail.FeedDetailActivity
import com.ralvalix.pegasus.ui.home.HomeActivity
import com.ralvalix.pegasus.ui.home.tab_inbox.inbox_detail.InboxDetailActivity
import com.ralvalix.pegasus.ui.launch.LauncherActivity
import com.ralvalix.pegasus.ui.messages.MessagesActivity
import com.ralvalix.pegasus.ui.payment_completed.PaymentCompletedActivity
import com.ralvalix.pegasus.ui.receipt.ReceiptActivity
import com.ralvalix.pegasus.ui.voip.CallActivity
import com.qupworld.plush.R
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale
import javax.inject.Inject
import org.linphone.core.Call
import unnamed.TngPaymentResponse.PaymentModel

class NotificationHelper @Inject constructor(
    private val context: Context,
    private val bus: AppEventBus
) {
    companion object {
        /**
         * Held in the companion, so it outlives any one helper instance. The payment and receipt
         * paths set it when they show a notification instead of opening the screen, unless the
         * call came from a notification action; this class only writes it.
         */
        @JvmStatic
        var pendingIntent: Intent? = null
    }

    /**
     * Runs at each construction; creating a channel whose id already exists only updates its name
     * and importance rules as Android allows, so repeated injection does not make duplicates.
     */
    init {
        // The channel the booking notifications post to.
        context.getSystemService(NotificationManager::class.java)
            ?.createNotificationChannel(NotificationChannel("channel_01", "Bookings", NotificationManager.IMPORTANCE_HIGH))
    }

    /**
     * Resolves to the application's trackedContext when there is one, else the injected context.
     * The `context is PaymentCompletedActivity` and similar checks below can only match when
     * trackedContext returns that activity.
     */
    val currentContext: Context
        get() = if (context is BaseApplication) {
            context.trackedContext ?: context
        } else {
            context
        }

    /**
     * Posts the model, then shows a notification with a clock-based id, so each call adds a new
     * notification instead of replacing one. The passed context builds the intent, but
     * showNotification itself uses currentContext.
     */
    fun notifyBookDetail(context: Context, mess: String, model: BookDetailModel) {
        bus.post(model)
        val intent = MyBookDetailActivity.newIntent(context, model.bookId).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        showNotification(System.currentTimeMillis().toInt(), mess, intent, null)
    }

    /**
     * Shows a booking notification with two actions, "wait" and "cancel", plus a tap target that
     * is the same as the "wait" action. The booking gets msg before the BookingUpdateEvent is
     * posted, so subscribers see the new text.
     */
    fun notifyBookWaiting(book: Booking, msg: String) {
        val context = currentContext
        book.msg = msg
        bus.post(BookingUpdateEvent(book))
        val intent = MyBookDetailActivity.newIntent(currentContext, book.bookId).apply {
            putExtra("is_from_notification", true)
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            putExtra("from", 3)
        }
        // Each notification's actions have request codes of their own (its id and the next), so
        // they keep their booking. Their intents differ only in the "from" extra, and extras are
        // ignored when matching PendingIntents.
        val id = book.hashCode()
        val intentPending = PendingIntent.getActivity(context, id, intent, NotificationFlags.flags())

        val intent1 = MyBookDetailActivity.newIntent(currentContext, book.bookId).apply {
            putExtra("is_from_notification", true)
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            putExtra("from", 2)
        }
        val intentPending1 = PendingIntent.getActivity(context, id + 1, intent1, NotificationFlags.flags())

        val uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val title = context.getString(R.string.app_name)
        val style = NotificationCompat.BigTextStyle()
            .setBigContentTitle(title)
            .bigText(msg)
        val builder = NotificationCompat.Builder(context, "channel_01")
            .setTicker(msg)
            .setContentTitle(title)
            .setContentText(msg)
            .setSmallIcon(R.drawable.ic_notify)
            .setAutoCancel(true)
            .setSound(uri)
            .setDefaults(NotificationCompat.DEFAULT_ALL)
            .setStyle(style)
            .addAction(
                android.R.color.transparent,
                context.getString(R.string.wait),
                intentPending
            )
            .addAction(
                android.R.color.transparent,
                context.getString(R.string.cancel_book),
                intentPending1
            )
            .setContentIntent(intentPending)
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Posted under the booking's hashCode, the same value as the request codes, so a newer
        // waiting notice for the same booking replaces the old one.
        notificationManager.notify("direct_tag", book.hashCode(), builder.build())
    }

    /**
     * Opens the call screen at once and also posts a full-screen notification for the same intent.
     * If the activity start is blocked, the notification still offers the way in.
     */
    fun notifyIncomingCall(msg: String, displayName: String?, address: String?) {
        val context = currentContext
        val intent = CallActivity.newIntent(context, Call.State.IncomingReceived, displayName, address)

        context.startActivity(intent)
        showCallNotification(msg, intent, context)
    }

    fun showCallNotification(msg: String, intent: Intent, context: Context) {
        // A fixed request code of 1, so call intents are not kept apart by request code as the
        // booking notifications are.
        val intentPending = PendingIntent.getActivity(context, 1, intent, NotificationFlags.flags())
        val uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val title = context.getString(R.string.app_name)
        val style = NotificationCompat.BigTextStyle()
            .setBigContentTitle(title)
            .bigText(msg)
        val builder = NotificationCompat.Builder(context, "channel_01")
            .setTicker(msg)
            .setContentTitle(title)
            .setContentText(msg)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setSmallIcon(R.drawable.ic_notify)
            .setPriority(4)
            .setAutoCancel(true)
            .setOnlyAlertOnce(true)
            .setSound(uri)
            .setDefaults(NotificationCompat.DEFAULT_ALL)
            .setStyle(style)
            .setContentIntent(intentPending)
            .setFullScreenIntent(intentPending, true)
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // A fixed id under "direct_tag": a new call notification replaces the previous one,
        // setOnlyAlertOnce keeps the update from alerting again, and cancelDirectNotification
        // removes it with the same pair.
        notificationManager.notify("direct_tag", -1961529314, builder.build())
    }

    /**
     * Returns before posting anything when the ticket or its bookId is null. Otherwise it opens
     * the payment screen in the foreground or notifies in the background, and then always posts
     * the model.
     */
    fun notifyPaymentCompleted(model: PaymentModel, message: String, isFromNotificationAction: Boolean) {
        val context = currentContext
        val bookId = model.ticket?.bookId ?: return
        val intent = PaymentCompletedActivity.createIntent(
            model.ticket?.delivery,
            context,
            bookId,
            message,
            2,
            model
        )
        if (AppForegroundUtils.isForeground(context)) {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(intent)
        } else {
            if (!isFromNotificationAction && context !is PaymentCompletedActivity) {
                pendingIntent = intent
            }
            // Clock-based id: toInt keeps the low 32 bits of the milliseconds, so the id can be
            // negative. For example 4_294_967_301 becomes 5. Ids only need to differ between
            // posts.
            showNotification(System.currentTimeMillis().toInt(), message, intent, null)
        }
        bus.post(model)
    }

    /**
     * book.bookId must be non-null, as !! throws otherwise. Unlike notifyPaymentCompleted, a
     * notification is also used when the current screen is the payment or launcher screen, even in
     * the foreground.
     */
    fun notifyPaymentData(book: Booking, message: String, isFromNotificationAction: Boolean, data: PaymentData) {
        val context = currentContext
        val intent = PaymentCompletedActivity.createIntent(
            book.isDelivery,
            context,
            book.bookId!!,
            message,
            1,
            data
        )
        // The notification branch is taken when any of the three holds. For example, a foreground
        // app showing LauncherActivity gets a notification instead of a screen change.
        if (context is PaymentCompletedActivity || context is LauncherActivity || !AppForegroundUtils.isForeground(
                context
            )
        ) {
            // Not stored when the tap came from a notification action, or when the payment screen
            // is already current, so a stale intent is not replayed.
            if (!isFromNotificationAction && context !is PaymentCompletedActivity) {
                pendingIntent = intent
            }
            // Keyed by the booking's hashCode, so a later payment notice for the same booking
            // replaces this one.
            showNotification(book.hashCode(), message, intent, null)
        } else {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(intent)
        }
        bus.post(data)
    }

    /**
     * Same flow as notifyPaymentData, differing only in the data type passed to the screen and the
     * number 3 given to createIntent.
     */
    fun notifyPaymentAlternate(book: Booking, message: String, isFromNotificationAction: Boolean, data: AlternatePaymentData) {
        val context = currentContext
        val intent = PaymentCompletedActivity.createIntent(
            book.isDelivery,
            context,
            book.bookId!!,
            message,
            3,
            data
        )
        if (context is PaymentCompletedActivity || context is LauncherActivity || !AppForegroundUtils.isForeground(
                context
            )
        ) {
            if (!isFromNotificationAction && context !is PaymentCompletedActivity) {
                pendingIntent = intent
            }
            showNotification(book.hashCode(), message, intent, null)
        } else {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(intent)
        }
        bus.post(data)
    }

    /**
     * Always notifies, whatever the foreground state. The pendingIntent is stored whenever the
     * call is not from an action, with no screen check here.
     */
    fun notifyPaymentPending(book: Booking, message: String, isFromNotificationAction: Boolean) {
        val context = currentContext
        // pricingType 1 opens the feed detail screen with hydra set. Every other value, null
        // included if the type allows it, opens the payment screen and needs a non-null bookId.
        val intent = when (book.pricingType) {
            1 -> {
                FeedDetailActivity.createIntent(hydra = true, context = context, bookId = book.bookId)
            }
            else -> {
                PaymentCompletedActivity.createIntent(
                    book.isDelivery,
                    context,
                    book.bookId!!
                )
            }
        }
        if (!isFromNotificationAction) {
            pendingIntent = intent
        }
        showNotification(book.hashCode(), message, intent, null)
        // updateStatus -4 and the message are set before posting, so the event carries both; this
        // happens after the notification is shown.
        book.apply {
            msg = message
            updateStatus = -4
            bus.post(BookingUpdateEvent(this))
        }
    }

    /**
     * Marks the booking with -5 and posts it first. A positive changedAmount sends the user to the
     * wallet tab only; zero or negative opens the booking's payment or feed screen.
     */
    fun notifyReceiptPayment(book: Booking, receipt: Receipt, message: String, isFromNotificationAction: Boolean) {
        val context = currentContext
        book.apply {
            msg = message
            updateStatus = -5
            bus.post(BookingUpdateEvent(this))
        }
        if (receipt.changedAmount > 0) {
            val intent = HomeActivity.newIntent(context, "Wallet")
            // Keyed by the receipt's hashCode, so the wallet and booking branches for one receipt
            // share a slot.
            showNotification(receipt.hashCode(), message, intent, null)
        } else {
            val intent = if (book.pricingType == 1) {
                FeedDetailActivity.createIntent(
                    hydra = true, context = context, bookId = book.bookId
                )
            } else {
                PaymentCompletedActivity.createIntent(
                    receipt.delivery,
                    context,
                    book.bookId!!,
                    message
                )
            }
            // The notification is shown before the checks below. When the screen is also started,
            // the user gets both.
            showNotification(receipt.hashCode(), message, intent, null)
            // The intent is only kept for later when the current screen has request type 3
            val activity = context as? AppActivity2<*>
            // Both parts must hold to stop here. If the current context is not an AppActivity2,
            // activity is null and requestType == 3 is false, so the screen is started even when
            // the app is in the background.
            if ((context is PaymentCompletedActivity || context is LauncherActivity || !AppForegroundUtils.isForeground(
                    context
                )) && activity?.requestType == 3
            ) {
                if (!isFromNotificationAction && context !is PaymentCompletedActivity) {
                    pendingIntent = intent
                }
                return
            }
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(intent)
        }
    }

    /**
     * Posts the message event first. In the foreground it opens the chat unless it is already
     * showing, and then nothing more is done. In the background it notifies under
     * bookId.hashCode(), so later messages for the same booking replace the earlier notification.
     */
    fun notifyMessage(bookId: String, msg: String, receiveMessage: ReceiveMessageEvent) {
        bus.post(receiveMessage)
        val context = currentContext
        if (AppForegroundUtils.isForeground(context)) {
            if (context !is MessagesActivity) {
                // Intent(Intent) copies the intent returned by newIntent before the flag is added.
                val intent = Intent(MessagesActivity.newIntent(context, bookId))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
        } else {
            val intent = Intent(MessagesActivity.newIntent(context, bookId))
            showNotification(bookId.hashCode(), msg, intent, null)
        }
    }

    /**
     * Sets the text and status -6 before the update is posted, then notifies under the booking's
     * hashCode, replacing any earlier notice for it.
     */
    fun notifyBookCancelled(book: Booking, msg: String) {
        book.apply {
            this.msg = msg
            updateStatus = -6
        }
        bus.post(BookingUpdateEvent(book))
        val intent = MyBookDetailActivity.newIntent(currentContext, book.bookId)
        showNotification(book.hashCode(), msg, intent, null)
    }

    /**
     * Posts the booking unchanged and opens the home screen from a clock-based notification, so
     * each update adds a new entry.
     */
    fun notifyBookUpdated(message: String, book: Booking) {
        bus.post(BookingUpdateEvent(book))
        val intent = Intent()
        intent.setClass(currentContext, HomeActivity::class.java)
        showNotification(System.currentTimeMillis().toInt(), message, intent, null)
    }

    /**
     * The intent has no component, so tapping only carries the "is_from_notification" extra that
     * showNotification adds.
     */
    fun notifyWalletLinked(context: Context, response: WalletLinkResult) {
        bus.post(response)
        val message = context.getString(R.string.linked_wallet_successfully)
        showNotification(System.currentTimeMillis().toInt(), message, Intent(), null)
    }

    /**
     * Posts two events, the booking update and then the bookId, in that order. bookId must be
     * non-null because of !!.
     */
    fun notifyBookConfirmed(book: Booking, message: String) {
        val intent = Intent()
        book.apply {
            msg = message
            updateStatus = -1
        }
        bus.post(BookingUpdateEvent(book))
        bus.post(BookIdEvent(book.bookId!!))
        intent.setClass(currentContext, HomeActivity::class.java)
        showNotification(book.hashCode(), message, intent, null)
    }

    /**
     * Only updates the text and notifies; unlike its neighbours it posts nothing on the bus.
     */
    fun notifyBookDetailUpdate(book: Booking, msg: String) {
        book.apply {
            this.msg = msg
        }
        val intent = MyBookDetailActivity.newIntent(currentContext, book.bookId)
        showNotification(book.hashCode(), msg, intent, null)
    }

    /**
     * The "updatedBalance" extra goes on the home screen intent. The event's source is null here,
     * while notifyWalletUpdate uses Source.NOTIFY.
     */
    fun notifyBalanceUpdated(message: String) {
        bus.post(BalanceUpdatedEvent(showSnackBar = true, source = null))
        val intent = Intent()
        intent.putExtra("updatedBalance", true)
        intent.setClass(currentContext, HomeActivity::class.java)
        showNotification(System.currentTimeMillis().toInt(), message, intent, null)
    }

    /**
     * Keyed by the wallet model id's hashCode, so repeated updates for one wallet replace each
     * other. The balance event is posted after the notification.
     */
    fun notifyWalletUpdate(model: WalletModel, msg: String) {
        val context = currentContext
        val intent = HomeActivity.newIntent(context, "Wallet").apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        showNotification(model.id.hashCode(), msg, intent, null)
        bus.post(BalanceUpdatedEvent(showSnackBar = true, source = BalanceUpdatedEvent.Source.NOTIFY))
    }

    fun postStatusResponse(response: StatusResponse) {
        bus.post(response)
    }

    fun postUpdateResponse(response: UpdateResponse) {
        bus.post(response)
    }

    /**
     * In the foreground it only posts the model for on-screen handling. In the background it sends
     * the model in the intent under "PopUpModel" and uses an empty text when message is null.
     */
    fun notifyPopUp(context: Context, response: PopUpModel) {
        if (AppForegroundUtils.isForeground(context)) {
            bus.post(response)
        } else {
            val intent = Intent(context, HomeActivity::class.java)
            intent.putExtra("PopUpModel", response)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            showNotification(response.id.hashCode(), response.message ?: "", intent, null)
        }
    }

    /**
     * Opens the wallet tab; nothing is posted on the bus.
     */
    fun notifyWallet(msg: String) {
        val context = currentContext
        val intent = HomeActivity.newIntent(context, "Wallet").apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        showNotification(System.currentTimeMillis().toInt(), msg, intent, null)
    }

    fun postSyncResponse(response: SyncResponse) {
        bus.post(response)
    }

    /**
     * Removes only the call notification: same tag and fixed id as showCallNotification.
     */
    fun cancelDirectNotification() {
        val notificationManager =
            currentContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel("direct_tag", -1961529314)
    }

    /**
     * A fixed id, so a new missed-call notification replaces the previous one. The intent has
     * flags but no component.
     */
    fun notifyMissedCall() {
        val context = currentContext
        val intent = Intent().apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        val message = context.getString(R.string.voip_missed_call)
        showNotification(3045982, message, intent, null)
    }

    /**
     * Blocks the calling thread until the download ends. Every failure, including a null or
     * malformed url where URL(null) throws, is caught and yields null. decodeStream also returns
     * null for data it cannot decode.
     */
    fun downloadBitmap(url: String?): Bitmap? {
        var bitmap: Bitmap? = null
        var conn: HttpURLConnection? = null
        try {
            conn = FirebasePerfUrlConnection.instrument(URL(url).openConnection()) as HttpURLConnection
            conn.doInput = true
            conn.connect()
            val inputStream: InputStream = conn.inputStream
            // use closes the stream even if decoding throws; the finally block then disconnects.
            bitmap = inputStream.use { BitmapFactory.decodeStream(it) }
        } catch (e: Throwable) {
        } finally {
            conn?.disconnect()
        }
        return bitmap
    }

    /**
     * Common poster: optionally downloads imageUrl, which blocks until done, then builds a
     * big-text notification on "channel_01" whose tap opens intent. The intent is changed in place
     * by the added extra.
     */
    fun showNotification(
        id: Int,
        message: String,
        intent: Intent,
        imageUrl: String?
    ) {
        var bitmap: Bitmap? = null
        if (imageUrl != null) {
            bitmap = downloadBitmap(imageUrl)
        }

        intent.putExtra("is_from_notification", true)
        val context = currentContext
        // The notification's id is its request code, so each notification keeps its own intent
        // and extras (intents that differ only in extras would otherwise share one PendingIntent).
        val intentPending = PendingIntent.getActivity(context, id, intent, NotificationFlags.flags())
        val uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val title = context.getString(R.string.app_name)
        val style1 = NotificationCompat.BigTextStyle()
            .setBigContentTitle(title)
            .bigText(message)

        val builder = NotificationCompat.Builder(context, "channel_01")
            .setTicker(message)
            .setContentTitle(title)
            .setContentText(message)
            .setSmallIcon(R.drawable.ic_notify)
            .setAutoCancel(true)
            .setSound(uri)
            .setDefaults(NotificationCompat.DEFAULT_ALL)
            .setStyle(style1)
            .setContentIntent(intentPending)
        // With an image, BigPictureStyle replaces the text style. The picture is the collapsed
        // large icon, and bigLargeIcon(null) hides it when expanded so it is not shown twice.
        if (bitmap != null) {
            val bigPicStyle = NotificationCompat.BigPictureStyle()
                .bigPicture(bitmap).bigLargeIcon(null)
            builder.setLargeIcon(bitmap)
            builder.setStyle(bigPicStyle)
        }

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The id is used both here and as the request code, so replacing a notification also
        // replaces its PendingIntent.
        notificationManager.notify("direct_tag", id, builder.build())
    }

    /**
     * The thumbnail is always attempted, and a null url just gives null. The picture is only
     * downloaded when the image url is non-empty. Both downloads happen on the calling thread
     * before anything is shown.
     */
    fun notifyCampaign(
        model: CampaignModel
    ) {
        val bmThumbnail = downloadBitmap(model.thumbnail)
        if (!model.image.isNullOrEmpty()) {
            val bmPicture = downloadBitmap(model.image)
            showCampaignNotification(model, bmPicture, bmThumbnail)
        } else {
            showCampaignNotification(model, null, bmThumbnail)
        }
    }

    /**
     * bitmap is the main picture and bitmap1 the thumbnail. Without a deeplink, or when no intent
     * can be made from it, the method returns before any sound or notification.
     */
    fun showCampaignNotification(
        cg: CampaignModel,
        bitmap: Bitmap?, bitmap1: Bitmap?
    ) {

        val context = currentContext
        val intent =
            cg.deeplink?.let { ViewUtils.createDeeplinkIntent(it, context) }
                ?: return
        // The campaignId extra is added only for a non-empty value.
        if (!cg.campaignId.isNullOrEmpty()) {
            intent.putExtra("campaignId", cg.campaignId)
        }
        intent.putExtra("is_from_notification", true)
        // A clock-based request code, as the id below, so each campaign keeps its own deeplink.
        val intentPending = PendingIntent.getActivity(context, System.currentTimeMillis().toInt(), intent, NotificationFlags.flags())

        // A null or unknown sound name gives the default tone, and "silence" gives null. The five
        // named sounds map to raw resources of the app's own package.
        val sound: Uri? = when (cg.sound) {
            null -> RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            "silence" -> null
            "noti_1" -> Uri.parse("android.resource://" + context.packageName + "/raw/sound_1")
            "noti_2" -> Uri.parse("android.resource://" + context.packageName + "/raw/sound_2")
            "noti_3" -> Uri.parse("android.resource://" + context.packageName + "/raw/sound_3")
            "noti_4" -> Uri.parse("android.resource://" + context.packageName + "/raw/sound_4")
            "noti_5" -> Uri.parse("android.resource://" + context.packageName + "/raw/sound_5")
            else -> RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        }

        // Played by hand because the channel below has no sound. Any failure here, including one
        // from a null uri, is ignored so the notification is still posted.
        try {
            val ringtone = RingtoneManager.getRingtone(context.applicationContext, sound)
            ringtone.play()
        } catch (ignored: Throwable) {
        }
        // The channel itself is silent; the sound is played above
        val importance = NotificationManager.IMPORTANCE_HIGH
        // Made on every call; once a channel exists, Android keeps its sound setting, so
        // setSound(null, null) takes effect only on first creation.
        val mChannel = NotificationChannel("channel_03", "Notification", importance)
        mChannel.description = "Rider notification"
        mChannel.setSound(null, null)

        val notificationManager = context.getSystemService(NotificationManager::class.java)!!
        notificationManager.createNotificationChannel(mChannel)
        // Both styles are built even without a picture but are only used when bitmap is non-null.
        val bigPicStyle = NotificationCompat.BigPictureStyle().bigPicture(bitmap)
        val bigPicStyle2 = NotificationCompat.BigPictureStyle().bigPicture(bitmap).bigLargeIcon(null)
        val mBuilder = NotificationCompat.Builder(context, "channel_03")
            .setTicker(cg.title)
            .setContentTitle(cg.title)
            .setContentText(cg.body)
            .setSmallIcon(R.drawable.ic_notify)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setAutoCancel(true)
            .setSound(null)
            .setDefaults(NotificationCompat.DEFAULT_VIBRATE)
            .setStyle(NotificationCompat.BigTextStyle().setBigContentTitle(cg.title).bigText(cg.body))
            .setContentIntent(intentPending)
        // Image layout applies only when the main picture downloaded, and imageMode is lowercased
        // with Locale.US, so "LARGE" also matches. "small" keeps the text style with the thumbnail
        // (or picture) as icon. "large" shows only the big picture. Any other or null mode shows
        // the picture with the icon hidden when expanded.
        if (bitmap != null) {
            when (cg.imageMode?.lowercase(Locale.US)) {
                "small" -> {
                    mBuilder.setLargeIcon(bitmap1 ?: bitmap)
                }
                "large" -> {
                    mBuilder.setLargeIcon(null)
                    mBuilder.setStyle(bigPicStyle)
                }
                else -> {
                    mBuilder.setLargeIcon(bitmap1 ?: bitmap)
                    mBuilder.setStyle(bigPicStyle2)
                }
            }
        }
        val mNotifyMgr =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // A clock-based id, so campaigns never replace one another.
        mNotifyMgr.notify(
            "direct_tag",
            System.currentTimeMillis().toInt(),
            mBuilder.build()
        )
    }

    /**
     * Marks the booking as moved and posts it, then shows a two-action notification like
     * notifyBookWaiting, with a full-screen intent. The passed context makes the PendingIntents
     * and strings; the intents use currentContext.
     */
    fun notifyBookMoveToMp(context: Context, msg: String, book: Booking) {
        book.apply {
            this.msg = msg
            movetoMP = true
        }
        bus.post(BookingUpdateEvent(book))
        val intent = MyBookDetailActivity.newIntent(currentContext, book.bookId).apply {
            putExtra("is_from_notification", true)
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            putExtra("action", 0)
        }
        // The notification's id and the next keep the "action" 0 and 1 intents apart, and apart
        // from other bookings' (as in notifyBookWaiting).
        val id = book.hashCode()
        val intentPending =
            PendingIntent.getActivity(context, id, intent, NotificationFlags.flags())

        val intent1 = MyBookDetailActivity.newIntent(currentContext, book.bookId).apply {
            putExtra("is_from_notification", true)
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            putExtra("action", 1)
        }
        val intentPending1 =
            PendingIntent.getActivity(context, id + 1, intent1, NotificationFlags.flags())

        val uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val title = context.getString(R.string.app_name)
        val style = NotificationCompat.BigTextStyle()
            .setBigContentTitle(title)
            .bigText(msg)
        val builder = NotificationCompat.Builder(context, "channel_01")
            .setTicker(msg)
            .setContentTitle(title)
            .setContentText(msg)
            .setSmallIcon(R.drawable.ic_notify)
            .setAutoCancel(true)
            .setSound(uri)
            .setDefaults(NotificationCompat.DEFAULT_ALL)
            .setStyle(style)
            .addAction(
                android.R.color.transparent,
                context.getString(R.string.wait),
                intentPending
            )
            .addAction(
                android.R.color.transparent,
                context.getString(R.string.cancel_book),
                intentPending1
            )
            .setContentIntent(intentPending)
            .setFullScreenIntent(intentPending, true)

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Keyed by the booking's hashCode, so it also replaces a waiting notice posted for the
        // same booking.
        notificationManager.notify("direct_tag", book.hashCode(), builder.build())
    }

    /**
     * A null or empty bookId ends the call with nothing posted. Otherwise a new Booking for that
     * id, marked -1, is posted before the receipt event.
     */
    fun notifyReceipt(receipt: Receipt, message: String) {
        val bookId = receipt.bookId
        if (bookId.isNullOrEmpty()) return
        val book = Booking(bookId).apply {
            updateStatus = -1
        }
        bus.post(BookingUpdateEvent(book))
        bus.post(ReceiptEvent(receipt, message))
        val context = currentContext
        val intent = Intent(context, ReceiptActivity::class.java).putExtra("model", receipt)
        // Keyed by the receipt's hashCode, so the same receipt replaces its earlier notice.
        showNotification(receipt.hashCode(), message, intent, null)
    }

    /**
     * bm is passed as the image url, so a non-null value is downloaded before the notification
     * shows. The inbox event is posted before that download.
     */
    fun notifyInboxDetail(notification: InboxItem, msg: String, bm: String?) {
        val intent =
            Intent(currentContext, InboxDetailActivity::class.java).putExtra("notification", notification)
        bus.post(InboxEvent(notification))
        showNotification(System.currentTimeMillis().toInt(), msg, intent, bm)
    }
}
