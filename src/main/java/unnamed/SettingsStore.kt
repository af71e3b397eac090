/*
 * Reads and writes the app's stored settings through the database's key-value helpers. The fleet
 * settings live as one AppSettings object under "fleetInfo": every fleet getter reads it again on
 * each call, flag checks go through fleetFlag, and setters replace a single part through
 * editFleet, which writes the whole object back. Account getters read the stored passenger. The
 * rest read or write single values by key, so a value must be written and read under the same key
 * string.
 */
package unnamed

import kotlin.Unit
import androidx.core.util.Pair
import net.sqlcipher.database.SQLiteDatabase

/**
 * The fleet's settings (AppSettings as JSON under "fleetInfo"), referral data and single values by name. A value
 * with no field of its own (version, count, amount, onboarded, ...) is read by its name, as setSetting wrote it.
 */
object SettingsStore {
    /**
     * Nothing is cached here; each call goes back to the store, so a value read just after a write
     * reflects that write.
     */
    private fun fleet(db: SQLiteDatabase): AppSettings? = db.obj("fleetInfo")
    private fun account(db: SQLiteDatabase) = PassengerStore.getAccount(db)
    /**
     * True only when the settings exist and the setting gives exactly true. Missing settings, a
     * null nested part or false all count as false; for example, isHourlyEnabled with no
     * additionalService gives null, which gives false.
     */
    private fun fleetFlag(db: SQLiteDatabase, setting: AppSettings.() -> Boolean?) = fleet(db)?.setting() == true

    /**
     * Read, change, write: with nothing stored, a fresh AppSettings takes the change. A setter on
     * an empty store therefore saves settings holding only that one part, and isReady then turns
     * true.
     */
    private fun editFleet(db: SQLiteDatabase, change: AppSettings.() -> Unit) =
        saveFleetInfo(db, (fleet(db) ?: AppSettings()).apply(change))

    fun saveFleetInfo(db: SQLiteDatabase, fleet: AppSettings?) = db.put("fleetInfo", fleet)
    /**
     * Writes under the update's own key; getValueFor and the named getters read it back only under
     * that same key.
     */
    fun setSetting(db: SQLiteDatabase, setting: SettingUpdate) = db.put(setting.key, setting.value)
    fun getValueFor(db: SQLiteDatabase, name: String) = db.str(name)
    /**
     * Ready means a fleet settings object is stored, whatever it holds.
     */
    fun isReady(db: SQLiteDatabase) = fleet(db) != null

    fun getGeneralSetting(db: SQLiteDatabase) = fleet(db)?.generalSetting
    fun getAdditionalService(db: SQLiteDatabase) = fleet(db)?.additionalService
    fun setAdditionalService(db: SQLiteDatabase, service: AppSettings.AdditionalService?) = editFleet(db) { additionalService = service }
    fun getFaceMaskAuth(db: SQLiteDatabase) = fleet(db)?.faceMaskAuth
    fun setFleetSetting(db: SQLiteDatabase, setting: AppSettings.FaceMaskAuth?) = editFleet(db) { faceMaskAuth = setting }
    fun getAbout(db: SQLiteDatabase) = fleet(db)?.about
    fun setAbout(db: SQLiteDatabase, about: AppSettings.About?) = editFleet(db) { this.about = about }
    /**
     * Each service's setting has its own key built from its name; a null name looks up the key
     * ending in "null".
     */
    fun getServiceSetting(db: SQLiteDatabase, name: String?): AppSettings.ServiceSetting? = db.obj("serviceSetting:$name")
    fun getOutstandingPayment(db: SQLiteDatabase) = fleet(db)?.outstandingPayment
    fun hasPendingPayment(db: SQLiteDatabase) = getOutstandingPayment(db) != null
    fun getCreditWallet(db: SQLiteDatabase) = fleet(db)?.paxCreditWallet
    fun getEvent(db: SQLiteDatabase) = fleet(db)?.event
    fun getPaxReferral(db: SQLiteDatabase) = fleet(db)?.paxReferral
    fun getPlaybackSetting(db: SQLiteDatabase) = fleet(db)?.playbackSetting
    fun getReferralSetting(db: SQLiteDatabase) = fleet(db)?.referral
    fun getFood(db: SQLiteDatabase) = fleet(db)?.food
    fun getFoodSetting(db: SQLiteDatabase) = fleet(db)?.mart
    fun getIntercity(db: SQLiteDatabase) = fleet(db)?.intercity
    fun getDelivery(db: SQLiteDatabase) = fleet(db)?.delivery
    fun getTransportSetting(db: SQLiteDatabase) = fleet(db)?.transport
    fun getPobDistanceLimit(db: SQLiteDatabase) = fleet(db)?.limitPOBDistance
    /**
     * The value of the POB distance limit, or null when the limit or the settings are missing.
     */
    fun getPriceValue(db: SQLiteDatabase) = getPobDistanceLimit(db)?.value
    fun getSocialSettings(db: SQLiteDatabase) = fleet(db)?.socialSetting
    fun getSupportSocial(db: SQLiteDatabase) = fleet(db)?.supportSocial
    fun getVoip(db: SQLiteDatabase) = fleet(db)?.voip
    fun getTipPaymentMethod(db: SQLiteDatabase) = fleet(db)?.tipPaymentMethod
    fun getMenuApi(db: SQLiteDatabase) = fleet(db)?.menuAPI
    /**
     * The fleet's translation wins, and the account's is used only when the fleet has none.
     */
    fun getTranslation(db: SQLiteDatabase) = fleet(db)?.translation ?: account(db)?.translation
    fun getCurrencyCode(db: SQLiteDatabase) = fleet(db)?.currency?.iso
    fun getRegionCode(db: SQLiteDatabase) = fleet(db)?.countryCode
    fun getMapKey(db: SQLiteDatabase) = fleet(db)?.googleKey?.place?.key
    /**
     * Both book-ahead counts give 0 when no settings are stored, so callers cannot tell a stored 0
     * from a missing one.
     */
    fun getSlotCount(db: SQLiteDatabase) = fleet(db)?.maximumBookAhead ?: 0
    fun getCountValue(db: SQLiteDatabase) = fleet(db)?.minimumBookAhead ?: 0
    /**
     * List getters give an empty list rather than null when settings or the list are missing.
     */
    fun getServiceTypes(db: SQLiteDatabase) = fleet(db)?.serviceTypes ?: ArrayList()
    fun getCurrencies(db: SQLiteDatabase) = fleet(db)?.currencies ?: emptyList()
    fun getCurrencyValues(db: SQLiteDatabase) = fleet(db)?.limitItemByCurrencies ?: emptyList()
    fun getShortcuts(db: SQLiteDatabase) = fleet(db)?.appShortcuts ?: emptyList()
    fun getTipDefaults(db: SQLiteDatabase) = fleet(db)?.tipDefaultValues ?: emptyList()
    fun getClearanceHouses(db: SQLiteDatabase) = fleet(db)?.paymentClearanceHouses ?: emptyList()
    /**
     * The first house whose type matches; with a null type it finds a house whose type is also
     * null.
     */
    fun getClearanceHouse(db: SQLiteDatabase, type: String?) = getClearanceHouses(db).firstOrNull { it.type == type }

    fun isTipEnabled(db: SQLiteDatabase) = fleetFlag(db) { tipActive }
    fun isTripSharing(db: SQLiteDatabase) = fleetFlag(db) { showTrackLink }
    fun isRouteEnabled(db: SQLiteDatabase) = fleetFlag(db) { showNavLineOnMap }
    fun isCardRequired(db: SQLiteDatabase) = fleetFlag(db) { forceCreditCardToCreateBooking }
    fun isPriceVisible(db: SQLiteDatabase) = fleetFlag(db) { showEstimatedFare }
    fun isPaymentEnabled(db: SQLiteDatabase) = fleetFlag(db) { multiGateway }
    fun isAllowed(db: SQLiteDatabase) = fleetFlag(db) { allowPaxCreateBookingWhenWalletIsZero }
    fun isDiscountApplied(db: SQLiteDatabase) = fleetFlag(db) { allowPaxCreateBookingEstimateGtBalance }
    /**
     * Fees count only above zero, so 0 gives false.
     */
    fun isFeeApplied(db: SQLiteDatabase) = fleetFlag(db) { additionalFees > 0 }
    fun isLimited(db: SQLiteDatabase) = fleetFlag(db) { limitItemValue }
    fun is24h(db: SQLiteDatabase) = fleetFlag(db) { format24Hour }
    fun isLimitReached(db: SQLiteDatabase) = fleetFlag(db) { limitPOBDistance?.enable }
    fun isPromoApplied(db: SQLiteDatabase) = fleetFlag(db) { generalSetting?.showPromo }
    fun isLocationShared(db: SQLiteDatabase) = fleetFlag(db) { generalSetting?.forceCustomerToUseLiveLocation }
    fun isServiceEnabled(db: SQLiteDatabase) = fleetFlag(db) { additionalService?.isActive }
    fun isHourlyEnabled(db: SQLiteDatabase) = fleetFlag(db) { additionalService?.hourly?.isActive }
    fun isNotifyEnabled(db: SQLiteDatabase) = fleetFlag(db) { remindPaxToRate }
    fun isRequested(db: SQLiteDatabase) = fleetFlag(db) { dispatch3rd }
    fun isVisibleSetting(db: SQLiteDatabase) = fleetFlag(db) { carRating }
    fun isAddressConfirmed(db: SQLiteDatabase) = fleetFlag(db) { requiredDestination }
    fun isSomethingEnabled(db: SQLiteDatabase) = fleetFlag(db) { contactLessChange }
    fun isTravelAllowed(db: SQLiteDatabase) = fleetFlag(db) { intercity?.enable }
    /**
     * Inverted: with settings stored, an unlocked pickup point gives true; with none stored it
     * gives false.
     */
    fun isSelectable(db: SQLiteDatabase) = fleetFlag(db) { !lockPickupPoint }
    fun isSettingEnabled(db: SQLiteDatabase) = fleetFlag(db) { syncPaxProfile?.enable }
    fun isBookingEnabled(db: SQLiteDatabase) = fleetFlag(db) { transport?.enable }
    fun isOptionEnabled(db: SQLiteDatabase) = fleetFlag(db) { partyLoc }
    /**
     * These checks test only whether the part is present, not what it holds.
     */
    fun isSupported(db: SQLiteDatabase) = fleetFlag(db) { supportSocial != null }
    fun isMapVisible(db: SQLiteDatabase) = fleetFlag(db) { map != null }
    fun isEligible(db: SQLiteDatabase) = fleetFlag(db) { referral?.paxReferPax }
    fun isEnabled(db: SQLiteDatabase) = fleetFlag(db) { referral?.enable }
    fun isFeatureEnabled(db: SQLiteDatabase) = fleetFlag(db) { carTypeInfo }
    fun isFeatureOn(db: SQLiteDatabase) = fleetFlag(db) { oneTapRideToCreateBooking }
    fun isFeatureActive(db: SQLiteDatabase) = fleetFlag(db) { superApp }
    fun isWaiting(db: SQLiteDatabase) = fleetFlag(db) { waitingForProcessLabel != null }

    fun getFirstName(db: SQLiteDatabase) = account(db)?.firstName
    fun getLastName(db: SQLiteDatabase) = account(db)?.lastName
    /**
     * Joins whichever name parts are present with one space: a first name alone gives just that
     * name, and no parts give an empty string. Without an account the result is null.
     */
    fun getDisplayName(db: SQLiteDatabase) = account(db)?.run { listOfNotNull(firstName, lastName).joinToString(" ") }
    /**
     * A stored guest name takes precedence over the account's name.
     */
    fun getPassengerName(db: SQLiteDatabase) = db.str("guestName") ?: getDisplayName(db)
    /**
     * The stored language takes precedence over the account's.
     */
    fun getLocale(db: SQLiteDatabase) = db.str("language") ?: account(db)?.language
    fun isLoyaltyEnabled(db: SQLiteDatabase) = account(db)?.pointConfig?.isActive == true
    fun isOptedIn(db: SQLiteDatabase) = account(db)?.smsMarketing != null
    fun isLinkedAccount(db: SQLiteDatabase) = !account(db)?.social.isNullOrEmpty()
    fun isCompleted(db: SQLiteDatabase) = account(db)?.editedProfile == true
    /**
     * Also true when no account is stored, because the missing name counts as empty.
     */
    fun isNewUser(db: SQLiteDatabase) = account(db)?.firstName.isNullOrEmpty()
    /**
     * Either a stored corporate id or corporate info on the account makes the passenger corporate.
     */
    fun isCorporate(db: SQLiteDatabase) = !db.str("corporateId").isNullOrEmpty() || account(db)?.corporateInfo != null
    fun isTermsRequired(db: SQLiteDatabase) = FleetStore.getTermAndPolicy(db) != null

    /** A guest's session: the booking is for the named guest, not for a stored account. */
    fun isAvailable(db: SQLiteDatabase) = db.str("guestName") != null
    fun getDefaultPair(db: SQLiteDatabase) = Pair(FleetStore.getPhone(db), FleetStore.getRegion(db))
    /** The token of the last token request (stored as it came, under "addition"), else the session token set. */
    fun getAuthToken(db: SQLiteDatabase) = token(db)?.accessToken ?: db.str("sessionToken")
    fun getTokenType(db: SQLiteDatabase) = token(db)?.tokenType
    private fun token(db: SQLiteDatabase): AccessTokenResponse? = db.obj("addition")
    fun getSessionKey(db: SQLiteDatabase) = db.str("secret")
    /**
     * Reads the same "addition" key that token() reads, as its raw stored string.
     */
    fun getStringValue(db: SQLiteDatabase) = db.str("addition")
    fun getDeviceId(db: SQLiteDatabase) = db.str("deviceId")
    fun isBookable(db: SQLiteDatabase) = db.flag("bookable")
    fun isDefaultSet(db: SQLiteDatabase) = db.flag("defaultWallet")
    fun isVisible(db: SQLiteDatabase) = db.flag("visible")

    fun getVersion(db: SQLiteDatabase) = db.str("version")
    fun getAmount(db: SQLiteDatabase) = db.str("amount")
    fun isOnboarded(db: SQLiteDatabase) = db.flag("onboarded")
    fun isOnboardingShown(db: SQLiteDatabase) = db.flag("onboardingShown")
    fun isAutoRenew(db: SQLiteDatabase) = db.flag("autoRenew")
    /** Minutes before a reservation's pick-up that its reminder alerts (the fleet's paxAppAlert). */
    fun getCount(db: SQLiteDatabase) = fleet(db)?.paxAppAlert ?: 0
    /**
     * A missing or non-numeric value gives null here, unlike the long and time values below.
     */
    fun getIntegerValue(db: SQLiteDatabase) = db.str("integerValue")?.toIntOrNull()
    /**
     * A missing or unparsable value gives 0; for example "12a" gives 0.
     */
    fun getLongValue(db: SQLiteDatabase) = db.str("longValue")?.toLongOrNull() ?: 0L
    fun getTimeValue(db: SQLiteDatabase) = db.str("timeValue")?.toLongOrNull() ?: 0L
    /**
     * Missing arrays come back empty, never null.
     */
    fun getFeatureKeys(db: SQLiteDatabase): Array<String> = db.obj("featureKeys") ?: emptyArray()
    fun getSupportedLanguages(db: SQLiteDatabase): Array<String> = db.obj("supportedLanguages") ?: emptyArray()

    fun getReferral(db: SQLiteDatabase): Referral? = db.obj("referral")
    fun setReferral(db: SQLiteDatabase, referral: Referral?) = db.put("referral", referral)
    /**
     * Same write as setReferral; both names store under "referral".
     */
    fun saveReferral(db: SQLiteDatabase, referral: Referral?) = setReferral(db, referral)
    fun getReferralInfo(db: SQLiteDatabase): ReferralInfo? = db.obj("referralInfo")
    fun setReferralInfo(db: SQLiteDatabase, info: ReferralInfo?) = db.put("referralInfo", info)
    /**
     * Same write as setReferralInfo, under "referralInfo".
     */
    fun saveReferralInfo(db: SQLiteDatabase, info: ReferralInfo?) = setReferralInfo(db, info)
    fun getReferralResponse(db: SQLiteDatabase): ReferralResponse? = db.obj("referralResponse")
    fun setReferralResponse(db: SQLiteDatabase, response: ReferralResponse?) = db.put("referralResponse", response)
    /**
     * Same write as setReferralResponse, under "referralResponse".
     */
    fun saveReferralResponse(db: SQLiteDatabase, response: ReferralResponse?) = setReferralResponse(db, response)
}
