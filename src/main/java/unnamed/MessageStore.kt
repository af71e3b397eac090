/*
 * Stores each booking's receipt as JSON in the receipt table, reads it back by booking, and clears
 * a booking's chat.
 */
package unnamed

import net.sqlcipher.database.SQLiteDatabase

/** Receipts by booking (table "receipt") and the clearing of a booking's chat. */
object MessageStore {
    /**
     * OR REPLACE makes a save that conflicts with a stored row overwrite that row instead of
     * failing.
     */
    fun saveReceipt(db: SQLiteDatabase, receipt: Receipt) =
        db.execSQL("INSERT OR REPLACE INTO receipt VALUES(?,?)", arrayOf(receipt.bookId, storeGson.toJson(receipt)))

    fun getReceipt(db: SQLiteDatabase, bookId: String?): Receipt? =
        parseStored(db.rows("SELECT data FROM receipt WHERE bookId=?", bookId).firstOrNull())

    fun clearMessages(db: SQLiteDatabase, bookId: String?) {
        db.delete("message", "bookId=?", arrayOf(bookId))
        db.put("unread:$bookId", null)
    }
}
