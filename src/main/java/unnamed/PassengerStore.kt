package unnamed

import kotlin.Unit
import android.content.SharedPreferences
import net.sqlcipher.database.SQLiteDatabase

/**
 * The signed-in passenger: the account (PaxConfig as JSON under "account"), its cards and payment methods. The
 * local tokens of cards added on this device are kept in the "localTokens" preference.
 */
object PassengerStore {
    fun getAccount(db: SQLiteDatabase): PaxConfig? = db.obj("account")
    fun saveAccount(db: SQLiteDatabase, account: PaxConfig?) = db.put("account", account)

    /** Saves the account only over one already stored. */
    fun updateAccount(db: SQLiteDatabase, account: PaxConfig?) {
        if (getAccount(db) != null) saveAccount(db, account)
    }

    private fun edit(db: SQLiteDatabase, change: PaxConfig.() -> Unit) = getAccount(db)?.let { it.change(); saveAccount(db, it) }

    /** The account of the old database, if it holds one. */
    fun readAccount(old: android.database.sqlite.SQLiteDatabase): PaxConfig? =
        old.rawQuery("SELECT data FROM passenger", null).use { if (it.moveToFirst()) parseStored<PaxConfig>(it.getString(0)) else null }

    fun clearAccount(db: SQLiteDatabase) = db.put("account", null)

    fun clearPassengerData(db: SQLiteDatabase) {
        for (name in arrayOf("account", "paymentMethods", "guestName", "corporateId", "sessionToken")) db.put(name, null)
    }

    fun isAccountSaved(db: SQLiteDatabase) = getAccount(db) != null
    fun isConfigured(db: SQLiteDatabase) = getAccount(db)?.fleetInfo != null
    fun getUserId(db: SQLiteDatabase) = getAccount(db)?.userId
    fun getLoginName(db: SQLiteDatabase) = getAccount(db)?.phone
    fun getNickname(db: SQLiteDatabase) = getAccount(db)?.firstName
    fun getDeviceToken(db: SQLiteDatabase) = getAccount(db)?.deviceToken
    fun getCountryCode(db: SQLiteDatabase) = getAccount(db)?.phoneFormat?.country ?: db.str("deviceRegion")
    fun getPartialPayment(db: SQLiteDatabase) = getAccount(db)?.partialPayment
    fun getPointConfig(db: SQLiteDatabase) = getAccount(db)?.pointConfig
    fun getSocialAccounts(db: SQLiteDatabase) = getAccount(db)?.social ?: ArrayList()
    fun getPopUps(db: SQLiteDatabase) = getAccount(db)?.keyLanguages ?: emptyList()
    fun getAuthKey(db: SQLiteDatabase) = SettingsStore.getTokenType(db)

    /** The account's ids and contact as request values (absent ones left out). */
    fun getUserMap(db: SQLiteDatabase): HashMap<String, String> {
        val account = getAccount(db)
        val map = HashMap<String, String>()
        account?.userId?.let { map["userId"] = it }
        account?.fleetId?.let { map["fleetId"] = it }
        account?.phone?.let { map["phone"] = it }
        account?.email?.let { map["email"] = it }
        return map
    }

    fun setSessionToken(db: SQLiteDatabase, token: String?) = db.put("sessionToken", token)
    fun setLanguage(db: SQLiteDatabase, language: String?) = db.put("language", language)
    fun setDeviceRegion(db: SQLiteDatabase, region: String?) = db.put("deviceRegion", region)
    fun setGuestName(db: SQLiteDatabase, name: String?) = db.put("guestName", name)
    fun setDefaultWallet(db: SQLiteDatabase, defaultWallet: Boolean) = db.put("defaultWallet", defaultWallet)
    fun setSelectedIndex(db: SQLiteDatabase, index: Int?) = db.put("selectedIndex", index)
    fun setPaymentIndex(db: SQLiteDatabase, index: Int) = db.put("paymentIndex", index)
    fun getCounter(db: SQLiteDatabase) = db.str("paymentIndex")?.toInt() ?: 0
    fun getLimit(db: SQLiteDatabase) = db.str("selectedIndex")?.toInt() ?: 0

    fun setCorporateId(db: SQLiteDatabase, corporateId: String?, reasonId: Int) {
        db.put("corporateId", corporateId)
        db.put("corporateReason", reasonId)
    }

    /** Stores whether the account is synced; true when that changed. */
    fun setSavedState(db: SQLiteDatabase, state: Boolean): Boolean {
        val changed = isSynced(db) != state
        db.put("synced", state)
        return changed
    }

    fun isSynced(db: SQLiteDatabase) = db.flag("synced")

    fun savePaymentMethods(db: SQLiteDatabase, methods: PaymentMethods?) = db.put("paymentMethods", methods)
    fun getPaymentMethods(db: SQLiteDatabase): PaymentMethods? = db.obj("paymentMethods")

    /** Keeps the methods and forgets the local tokens of cards the response no longer holds. */
    fun saveMethodsResponse(db: SQLiteDatabase, prefs: SharedPreferences, methods: PaymentMethods?) {
        savePaymentMethods(db, methods)
        val kept = methods?.credits.orEmpty().mapNotNull { it.localToken }.toSet()
        prefs.edit().putStringSet("localTokens", localTokens(prefs).intersect(kept)).apply()
    }

    private fun cards(db: SQLiteDatabase) = getAccount(db)?.credits ?: ArrayList()
    fun getCreditCards(db: SQLiteDatabase, blacklistVisibility: Boolean) = cards(db)
    fun getCardCount(db: SQLiteDatabase) = cards(db).size
    fun hasPaymentMethod(db: SQLiteDatabase) = cards(db).isNotEmpty() || !getPaymentMethods(db)?.credits.isNullOrEmpty()
    fun isReadyToPay(db: SQLiteDatabase) = getCreditCard(db, true) != null

    /** The default card; with guard, the first card when none is default. */
    fun getCreditCard(db: SQLiteDatabase, guard: Boolean): PaymentMethod? =
        cards(db).let { cards -> cards.firstOrNull { it.isDefault } ?: if (guard) cards.firstOrNull() else null }

    /** Adds the card (replacing an equal one) to the account and the stored methods, and remembers its local token on this device. */
    fun saveCreditCard(db: SQLiteDatabase, prefs: SharedPreferences, card: PaymentMethod, sla: String?) {
        edit(db) { credits = (credits ?: ArrayList()).apply { remove(card); add(card) } }
        editMethods(db) { remove(card); add(card) }
        card.localToken?.let { saveLocalToken(db, prefs, it) }
    }

    fun removeCreditCard(db: SQLiteDatabase, card: PaymentMethod) {
        edit(db) { credits?.remove(card) }
        editMethods(db) { remove(card) }
    }

    private fun editMethods(db: SQLiteDatabase, change: ArrayList<PaymentMethod>.() -> Unit) {
        val methods = getPaymentMethods(db) ?: PaymentMethods()
        methods.credits = (methods.credits ?: ArrayList()).apply(change)
        savePaymentMethods(db, methods)
    }

    /** A card's number (its mask while it is typed) has 12 to 19 digits and passes the Luhn check. */
    fun validateCard(db: SQLiteDatabase, prefs: SharedPreferences, card: PaymentMethod): Boolean {
        val digits = card.cardMask.orEmpty().map { it - '0' }
        if (digits.size !in 12..19 || digits.any { it !in 0..9 }) return false
        return digits.reversed().withIndex().sumOf { (i, d) -> if (i % 2 == 0) d else (d * 2).let { it / 10 + it % 10 } } % 10 == 0
    }

    private fun localTokens(prefs: SharedPreferences): Set<String> = prefs.getStringSet("localTokens", null) ?: emptySet()

    fun saveLocalToken(db: SQLiteDatabase, prefs: SharedPreferences, token: String?) {
        if (token != null) prefs.edit().putStringSet("localTokens", localTokens(prefs) + token).apply()
    }

    /** Forgets the given local token. */
    fun setLocalToken(db: SQLiteDatabase, prefs: SharedPreferences, token: String?) =
        prefs.edit().putStringSet("localTokens", localTokens(prefs) - token.orEmpty()).apply()
}
