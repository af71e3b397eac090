package unnamed

import net.sqlcipher.database.SQLiteDatabase

/** The passenger's saved addresses (table "address", in the order saved). */
object AddressStore {
    private fun add(db: SQLiteDatabase, place: FeedDestination) = db.execSQL("INSERT INTO address(data) VALUES(?)", arrayOf(storeGson.toJson(place)))

    fun getAddresses(db: SQLiteDatabase) = db.rows("SELECT data FROM address ORDER BY id").mapNotNull { parseStored<FeedDestination>(it) }

    /** Replaces the saved addresses with the account's home and frequent ones. */
    fun saveAddresses(db: SQLiteDatabase, home: FeedDestination?, frequent: FeedDestination?) {
        db.delete("address", null, null)
        listOfNotNull(home, frequent).forEach { add(db, it) }
    }

    fun addBookmark(db: SQLiteDatabase, book: Booking) = book.destination?.let { add(db, it) }
    fun saveAddress(db: SQLiteDatabase, address: String?) = add(db, FeedDestination().apply { this.address = address })
}
