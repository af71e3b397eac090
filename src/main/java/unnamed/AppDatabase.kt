package unnamed

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import net.sqlcipher.database.SQLiteDatabase
import net.sqlcipher.database.SQLiteOpenHelper

/**
 * The app's encrypted database "plush.db". Single values live by name in "setting" (objects as JSON); bookings,
 * chat messages, receipts and saved addresses have their own tables.
 */
class AppDatabase @JvmOverloads constructor(context: Context, name: String = "plush") : SQLiteOpenHelper(context, "$name.db", null, 1) {
    private val passphrase = context.packageName

    fun getDatabase(): SQLiteDatabase = getWritableDatabase(passphrase)

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE setting(name TEXT PRIMARY KEY, value TEXT)")
        db.execSQL("CREATE TABLE booking(bookId TEXT PRIMARY KEY, data TEXT, updated INTEGER)")
        db.execSQL("CREATE TABLE message(id TEXT PRIMARY KEY, bookId TEXT, data TEXT)")
        db.execSQL("CREATE TABLE receipt(bookId TEXT PRIMARY KEY, data TEXT)")
        db.execSQL("CREATE TABLE address(id INTEGER PRIMARY KEY AUTOINCREMENT, data TEXT)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
}

internal val storeGson = Gson()

/** Stores a value by name (null removes it); anything but a String is kept as JSON. */
internal fun SQLiteDatabase.put(name: String, value: Any?) {
    if (value == null) execSQL("DELETE FROM setting WHERE name=?", arrayOf(name))
    else execSQL("INSERT OR REPLACE INTO setting VALUES(?,?)", arrayOf(name, value as? String ?: storeGson.toJson(value)))
}

internal fun SQLiteDatabase.str(name: String): String? =
    rawQuery("SELECT value FROM setting WHERE name=?", arrayOf(name)).use { if (it.moveToFirst()) it.getString(0) else null }

internal inline fun <reified T> parseStored(json: String?): T? = json?.let { storeGson.fromJson<T>(it, object : TypeToken<T>() {}.type) }

internal inline fun <reified T> SQLiteDatabase.obj(name: String): T? = parseStored(str(name))

internal fun SQLiteDatabase.flag(name: String) = str(name) == "true"

/** JSON of the first column of each row the query finds. */
internal fun SQLiteDatabase.rows(sql: String, vararg args: String?): List<String> =
    rawQuery(sql, args).use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() }
