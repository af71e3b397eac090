package unnamed

/** Posted on the bus when a booking changed; its updateStatus tells how. */
class BookingUpdateEvent(val booking: Booking)

/**
 * The server's answer to a booking request (a cancel), posted on the bus: returnCode 1 when it was done; as a booking
 * event, a cancel with its ticket in info.
 */
class BookingResponseEvent(var returnCode: Int = 0, bookId: String? = null) : BookEvent(bookId)

// What NotificationHelper posts on the bus with its notifications.
class ReceiptEvent(val receipt: Receipt, val message: String)
class BookIdEvent(val bookId: String)
class InboxEvent(val notification: InboxItem)

/** The wallet's balance changed; source NOTIFY when a push told so. */
class BalanceUpdatedEvent(val showSnackBar: Boolean, val source: Source?) {
    enum class Source { NOTIFY }
}

/** The app's event bus (Otto, AppModule). */
typealias AppEventBus = com.squareup.otto.Bus
