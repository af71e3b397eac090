package unnamed

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/** The old unencrypted account database "QUp.db": one row of table "passenger" holds the account as JSON. */
class LegacyDbHelper(context: Context) : SQLiteOpenHelper(context, "QUp.db", null, 1) {
    override fun onCreate(db: SQLiteDatabase) = db.execSQL("CREATE TABLE passenger(data TEXT)")
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
}

/** The old device database "device.db": table "device" holds the device id. */
class LegacyDeviceDbHelper(context: Context) : SQLiteOpenHelper(context, "device.db", null, 1) {
    override fun onCreate(db: SQLiteDatabase) = db.execSQL("CREATE TABLE device(deviceId TEXT)")
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    class Reader {
        fun read(db: SQLiteDatabase): String? =
            db.rawQuery("SELECT deviceId FROM device", null).use { if (it.moveToFirst()) it.getString(0) else null }
    }

    companion object {
        @JvmField
        val READER = Reader()
    }
}
