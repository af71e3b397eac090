/*
 * Keeps app-wide settings as named keys of an SQLCipher database, written with put and read with
 * obj, str and flag. These cover the chosen server and the list of known servers, the fleet
 * config, the phone and country, device and credential values, and sign-in flags. A fleet config
 * is stored twice: once under a key built from the fleet code and server, and once as the current
 * config that the fleet getters read. The clear methods differ in reach. resetFleet drops only the
 * current config and code, and clearFleetData also drops the other fleet keys. clearUserData
 * clears the passenger and four tables, and clearAll empties five tables.
 */
package unnamed

import android.os.Build
import net.sqlcipher.database.SQLiteDatabase

/** The server and fleet the app works with, the sign-in state and what the device keeps about itself. */
object FleetStore {
    /**
     * This is the current fleet config, which saveFleetConfig writes and resetFleet clears.
     */
    private fun config(db: SQLiteDatabase): FleetConfigResponse? = db.obj("fleetConfig")

    fun saveFleetConfig(db: SQLiteDatabase, fleetCode: String?, server: String?, response: FleetConfigResponse?, bookable: Boolean) {
        // The key joins the code and the server. For example, code abc on server s1 gives
        // fleetConfig:abc@s1, and a null code or server becomes the text null inside the key.
        db.put("fleetConfig:$fleetCode@$server", response)
        // The same response also becomes the current config, so the getters below answer for this
        // fleet.
        db.put("fleetConfig", response)
        db.put("fleetCode", fleetCode)
        db.put("bookable", bookable)
    }

    /**
     * Reads only the per-server copy, so a config saved under another code or server is not
     * returned.
     */
    fun getFleetConfig(db: SQLiteDatabase, fleetCode: String?, server: String?): FleetConfigResponse? = db.obj("fleetConfig:$fleetCode@$server")
    fun isFleetLoaded(db: SQLiteDatabase) = config(db) != null
    fun isFleetActive(db: SQLiteDatabase) = config(db)?.isActive == true
    fun getFleetCode(db: SQLiteDatabase) = db.str("fleetCode")
    fun getName(db: SQLiteDatabase) = config(db)?.brandName
    /**
     * With no config stored, the result is a new empty list rather than null.
     */
    fun getGlobalZones(db: SQLiteDatabase) = config(db)?.globalZones ?: ArrayList()
    /**
     * Zones without a fleetId are skipped, and repeated ids are kept once in first-seen order. For
     * example, zones with f1, null, f1 and f2 give [f1, f2].
     */
    fun getFleetIds(db: SQLiteDatabase) = getGlobalZones(db).mapNotNull { it.fleetId }.distinct().toTypedArray()
    fun getGroupSettings(db: SQLiteDatabase) = config(db)?.groupSettings
    fun getHydra(db: SQLiteDatabase) = config(db)?.hydra
    fun getPassenger(db: SQLiteDatabase) = config(db)?.passenger
    fun getTermAndPolicy(db: SQLiteDatabase) = config(db)?.termAndPolicy
    /**
     * The token comes from the fleetInfo key, which clearFleetData clears, and not from the fleet
     * config.
     */
    fun getToken(db: SQLiteDatabase) = db.obj<AppSettings>("fleetInfo")?.fleetToken
    fun saveGlobalZone(db: SQLiteDatabase, zone: FleetConfigResponse.GlobalZone?) = db.put("globalZone", zone)
    fun getGlobalZone(db: SQLiteDatabase): FleetConfigResponse.GlobalZone? = db.obj("globalZone")

    /** Stores the server in use and adds it to the servers known (one entry a URL). */
    fun saveZone(db: SQLiteDatabase, entry: ServerInfo.Entry) {
        db.put("server", entry)
        // Removes any entry with the same server URL and appends the new one at the end. Saving s1
        // twice therefore leaves one s1 entry, now last.
        db.put("servers", servers(db).filter { it.server != entry.server } + entry)
    }

    fun saveServer(
        db: SQLiteDatabase, server: String?, name: String?, fleetId: String?, location: String?, clientId: String?,
        clientSecret: String?, report: String?, menu: String?, coveredRegion: String?
    ) = saveZone(db, ServerInfo.Entry(server, name, fleetId, location, clientId, clientSecret, report, menu, coveredRegion))

    /**
     * An absent list reads as empty, so the server getters return empty arrays.
     */
    private fun servers(db: SQLiteDatabase): List<ServerInfo.Entry> = db.obj("servers") ?: emptyList()
    fun getServerInfo(db: SQLiteDatabase): ServerInfo.Entry? = db.obj("server")
    fun getServerUrl(db: SQLiteDatabase) = getServerInfo(db)?.server
    fun getServerName(db: SQLiteDatabase) = getServerInfo(db)?.name
    fun getLocation(db: SQLiteDatabase) = getServerInfo(db)?.location
    /**
     * Always returns a two-element array with the client id first and the secret second; both are
     * null when no server is stored.
     */
    fun getClientCredentials(db: SQLiteDatabase) = getServerInfo(db).let { arrayOf(it?.clientId, it?.clientSecret) }
    fun saveMqttInfo(db: SQLiteDatabase, info: MqttInfo?) = db.put("mqttInfo", info)
    /**
     * Returns a new MqttInfo() when none is stored, so callers never get null.
     */
    fun getMqttInfo(db: SQLiteDatabase): MqttInfo = db.obj("mqttInfo") ?: MqttInfo()
    /**
     * Entries without a server URL are dropped.
     */
    fun getServerList(db: SQLiteDatabase) = servers(db).mapNotNull { it.server }.toTypedArray()
    fun getServerNames(db: SQLiteDatabase) = servers(db).mapNotNull { it.name }.toTypedArray()

    /** The known servers that cover the stored country (or cover everywhere). */
    fun getAllowedServers(db: SQLiteDatabase) = getRegion(db).let { region ->
        servers(db).filter { it.coveredRegion.isNullOrEmpty() || it.coveredRegion == region }.mapNotNull { it.server }.toTypedArray()
    }

    /**
     * The country saved here is what getRegion returns and what getAllowedServers matches against
     * each server's coveredRegion.
     */
    fun savePhoneAndCountry(db: SQLiteDatabase, phone: String?, country: String?) {
        db.put("phone", phone)
        db.put("country", country)
    }

    fun savePhoneNumber(db: SQLiteDatabase, phone: String?) = db.put("phone", phone)
    fun getPhone(db: SQLiteDatabase) = db.str("phone")
    fun getRegion(db: SQLiteDatabase) = db.str("country")
    fun getEmail(db: SQLiteDatabase) = PassengerStore.getAccount(db)?.email
    /**
     * Built from the Build fields alone; the database is not read.
     */
    fun getDeviceName(db: SQLiteDatabase) = "${Build.MANUFACTURER} ${Build.MODEL}"
    fun saveDeviceId(db: SQLiteDatabase, deviceId: String?) = db.put("deviceId", deviceId)
    fun saveId(db: SQLiteDatabase, id: String?) = db.put("fleetKey", id)
    fun getFleetKey(db: SQLiteDatabase) = db.str("fleetKey")
    fun saveFleetId(db: SQLiteDatabase, fleetId: String?) = db.put("fleetId", fleetId)
    fun saveTokenMapProvider(db: SQLiteDatabase, provider: String?) = db.put("tokenMapProvider", provider)
    fun getTokenMapProvider(db: SQLiteDatabase) = db.str("tokenMapProvider")
    fun saveAddition(db: SQLiteDatabase, addition: String?) = db.put("addition", addition)
    fun saveSecret(db: SQLiteDatabase, secret: String?) = db.put("secret", secret)
    fun saveImage(db: SQLiteDatabase, imageUrl: String?, first: String?, second: String?) = db.put("image", listOf(imageUrl, first, second))
    /**
     * Stored as one four-item list in the order code, secret, mobile, time.
     */
    fun saveCredentials(db: SQLiteDatabase, code: String?, secret: String?, mobile: String?, time: String?) =
        db.put("credentials", listOf(code, secret, mobile, time))

    /**
     * Stored as a map with the keys vehicle, trip, comment and ratingId.
     */
    fun saveRating(db: SQLiteDatabase, vehicle: Int, trip: Int, comment: String?, ratingId: String?) =
        db.put("rating", mapOf("vehicle" to vehicle, "trip" to trip, "comment" to comment, "ratingId" to ratingId))

    /**
     * Appends to the stored list, null included, so adding the same listener twice keeps it twice.
     */
    fun addListener(db: SQLiteDatabase, listener: EventListener?) = db.put("listeners", listeners(db) + listener)
    private fun listeners(db: SQLiteDatabase): List<EventListener?> = db.obj("listeners") ?: emptyList()
    /**
     * Stores null over the whole listener list at once.
     */
    fun clearNotifications(db: SQLiteDatabase) = db.put("listeners", null)

    fun setLoggedIn(db: SQLiteDatabase, loggedIn: Boolean) = db.put("loggedIn", loggedIn)
    /**
     * Reads the loggedIn flag that setLoggedIn writes.
     */
    fun isRegistered(db: SQLiteDatabase) = db.flag("loggedIn")
    fun isVerified(db: SQLiteDatabase) = PassengerStore.getAccount(db)?.verified == true
    fun isOnline(db: SQLiteDatabase) = db.flag("online")
    fun isLocked(db: SQLiteDatabase) = db.flag("locked")
    fun setVisible(db: SQLiteDatabase, visible: Boolean) = db.put("visible", visible)

    /** Forgets the current fleet (its config and code). */
    fun resetFleet(db: SQLiteDatabase) {
        // The per-server copies under fleetConfig:code@server are left alone, so getFleetConfig
        // can still find them.
        db.put("fleetConfig", null)
        db.put("fleetCode", null)
    }

    fun clearFleetData(db: SQLiteDatabase) {
        resetFleet(db)
        // Besides what resetFleet drops, this stores null under fleetInfo, globalZone, bookable,
        // fleetKey and fleetId. The server entries, phone, country and sign-in keys are left as
        // they are.
        for (name in arrayOf("fleetInfo", "globalZone", "bookable", "fleetKey", "fleetId")) db.put(name, null)
    }

    /** Forgets the passenger and everything of theirs: bookings, messages, receipts and addresses. */
    fun clearUserData(db: SQLiteDatabase) {
        // The passenger's keys are cleared first. Then every row of the four tables is deleted,
        // because a null where clause in delete matches all rows.
        PassengerStore.clearPassengerData(db)
        for (table in arrayOf("booking", "message", "receipt", "address")) db.delete(table, null, null)
    }

    fun clearAll(db: SQLiteDatabase) {
        // Unlike clearUserData, this also empties the setting table and does not call
        // PassengerStore.
        for (table in arrayOf("setting", "booking", "message", "receipt", "address")) db.delete(table, null, null)
    }
}
