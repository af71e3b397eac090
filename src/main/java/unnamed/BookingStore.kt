package unnamed

import kotlin.Unit
import net.sqlcipher.database.SQLiteDatabase

/** Bookings (table "booking", one JSON row a booking) and their chat messages (table "message"). */
object BookingStore {
    private fun save(db: SQLiteDatabase, book: Booking) = db.execSQL(
        "INSERT INTO booking VALUES(?,?,?) ON CONFLICT(bookId) DO UPDATE SET data=excluded.data, updated=excluded.updated",
        arrayOf(book.bookId, storeGson.toJson(book), System.currentTimeMillis())
    )

    fun getBookingById(db: SQLiteDatabase, bookId: String?): Booking? =
        parseStored(db.rows("SELECT data FROM booking WHERE bookId=?", bookId).firstOrNull())

    /** Applies the change to the stored booking; false when there is none. */
    private fun edit(db: SQLiteDatabase, bookId: String?, change: Booking.() -> Unit): Boolean =
        getBookingById(db, bookId)?.let { it.change(); save(db, it); true } ?: false

    fun attachListener(db: SQLiteDatabase, book: Booking) = save(db, book)

    /** Saves the booking over the stored one; false (and nothing saved) when it is not stored. */
    fun hasListener(db: SQLiteDatabase, book: Booking) = (getBookingById(db, book.bookId) != null).also { if (it) save(db, book) }
    fun saveBookings(db: SQLiteDatabase, books: List<Booking>?) = books?.forEach { save(db, it) }
    fun clearBooking(db: SQLiteDatabase, bookId: String?) = db.delete("booking", "bookId=?", arrayOf(bookId))
    fun clearBookings(db: SQLiteDatabase) = db.delete("booking", null, null)

    /** A page (from 0) of the bookings in the order they were first saved. */
    fun getBookings(db: SQLiteDatabase, page: Int, size: Int) = page(db, "rowid", page, size)

    /** A page (from 0) of the bookings, the last changed first. */
    fun getRecentBookings(db: SQLiteDatabase, page: Int, size: Int) = page(db, "updated DESC", page, size)

    private fun page(db: SQLiteDatabase, order: String, page: Int, size: Int): List<Booking> =
        db.rows("SELECT data FROM booking ORDER BY $order LIMIT ? OFFSET ?", "$size", "${page * size}").mapNotNull { parseStored<Booking>(it) }

    fun getBookingId(db: SQLiteDatabase) = getRecentBookings(db, 0, 1).firstOrNull()?.bookId

    /** The last changed booking whose dispatch has neither timed out nor stopped. */
    fun getCurrentBookingId(db: SQLiteDatabase) =
        getRecentBookings(db, 0, Int.MAX_VALUE).firstOrNull { !it.timeout && it.stoppedDispatch != true }?.bookId

    /** Sets the booking's status; false when the booking is not stored. */
    fun hasMessage(db: SQLiteDatabase, bookId: String?, status: Int) = edit(db, bookId) { this.status = status }
    fun setBookingFlag(db: SQLiteDatabase, bookId: String?, stopped: Boolean) = edit(db, bookId) { stoppedDispatch = stopped }
    fun setVisibility(db: SQLiteDatabase, bookId: String?, marketplace: Boolean) = edit(db, bookId) { this.marketplace = marketplace }
    fun setSelected(db: SQLiteDatabase, bookId: String?, timeout: Boolean) = edit(db, bookId) { this.timeout = timeout }
    fun setReadState(db: SQLiteDatabase, bookId: String?, read: Boolean) = edit(db, bookId) { this.read = read }
    fun setNote(db: SQLiteDatabase, bookId: String?, note: String?) = edit(db, bookId) { this.note = note }
    fun setDestination(db: SQLiteDatabase, bookId: String?, place: FeedDestination?) = edit(db, bookId) { destination = place }
    fun saveDestination(db: SQLiteDatabase, bookId: String?, place: FeedDestination?) = setDestination(db, bookId, place)
    fun setDestinations(db: SQLiteDatabase, bookId: String?, places: List<FeedDestination>?) = edit(db, bookId) { extraDestination = places }
    fun updateEta(db: SQLiteDatabase, bookId: String?, position: Int, eta: BookEtaInfo?) = edit(db, bookId) { bookETA = eta }

    fun setBookingDetails(db: SQLiteDatabase, bookId: String?, status: Int, title: String?, message: String?) = edit(db, bookId) {
        this.status = status
        statusTitle = title
        statusMessage = message
    }

    fun saveMessage(db: SQLiteDatabase, message: ReceiveMessageEvent, bookId: String?) {
        if (bookId != null) message.bookId = bookId
        db.execSQL("INSERT OR REPLACE INTO message VALUES(?,?,?)", arrayOf(message.id, message.bookId, storeGson.toJson(message)))
    }

    fun saveMessages(db: SQLiteDatabase, messages: List<ReceiveMessageEvent>?) = messages?.forEach { saveMessage(db, it, null) }

    /** Saves the message over the stored one with its id, if there is one. */
    fun updateMessage(db: SQLiteDatabase, message: ReceiveMessageEvent, bookId: String?) {
        if (db.rows("SELECT id FROM message WHERE id=?", message.id).isNotEmpty()) saveMessage(db, message, bookId)
    }

    fun getMessages(db: SQLiteDatabase, bookId: String?) =
        ArrayList(db.rows("SELECT data FROM message WHERE bookId=? ORDER BY rowid", bookId).mapNotNull { parseStored<ReceiveMessageEvent>(it) })

    fun getLastMessageId(db: SQLiteDatabase) = db.rows("SELECT id FROM message ORDER BY rowid DESC LIMIT 1").firstOrNull()

    fun setTranslatedMessage(db: SQLiteDatabase, messageId: String?, translated: TranslatedMessage?) {
        val message = parseStored<ReceiveMessageEvent>(db.rows("SELECT data FROM message WHERE id=?", messageId).firstOrNull()) ?: return
        message.translated = translated
        saveMessage(db, message, null)
    }

    /** Unread messages are counted per conversation, under "unread:" and its id. */
    fun setUnreadCount(db: SQLiteDatabase, conversationId: String?, count: Int) = db.put("unread:$conversationId", count)

    fun updateMessageCount(db: SQLiteDatabase, conversationId: String?, added: Int) =
        setUnreadCount(db, conversationId, (db.str("unread:$conversationId")?.toInt() ?: 0) + added)

    fun hasUnread(db: SQLiteDatabase) = db.rows("SELECT value FROM setting WHERE name LIKE 'unread:%'").any { it != "0" }
}
