package unnamed

/** Posted on the bus when a booking changed; its updateStatus tells how. */
class BookingUpdateEvent(val booking: Booking)

/** The server's answer to a booking request (a cancel), posted on the bus: returnCode 1 when it was done. */
class BookingResponseEvent(var returnCode: Int = 0, var bookId: String? = null)
