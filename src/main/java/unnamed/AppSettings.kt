/*
 * Models the application's configuration as one Serializable root object with many nested setting
 * groups, most of them nullable so that an absent group reads as null rather than as a default
 * object. Reads go straight through plain properties, except googleKey, whose getter substitutes
 * googleKeys when no key is stored or the stored key's source is "default". MeetDriver keeps its
 * per-currency amounts as raw Gson JsonElement arrays and scans them on each lookup by currency
 * ISO code, returning 0.0 when no entry can be read. Classes declared inner hold a reference to
 * their enclosing AppSettings, so they are created through an existing instance and are serialized
 * together with it.
 */
package unnamed

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.io.Serializable

class AppSettings : Serializable {
    /**
     * Inner class, so each instance carries its enclosing AppSettings; source is compared with
     * "default" by the googleKey getter to decide whether this key is used or replaced by
     * googleKeys.
     */
    inner class GoogleKey : Serializable {
        val source: String? = null
        val place: KeyCredentials? = null
        val other: KeyCredentials? = null
    }

    /**
     * Nested rather than inner, so credentials can be created and serialized without an
     * AppSettings instance.
     */
    class KeyCredentials : Serializable {
        val key: String? = null
        val clientId: String? = null
        val privateKey: String? = null
    }


    var name: String?=null
    var logo: String?=null
    var referral: ReferralSetting?=null
    var transport: TransportSetting?=null
    var rounding: RoundingSetting?=null
    var currency: Currency? = null
    /**
     * The setter stores the value as given; only reads are redirected. Example: a stored key with
     * source "custom" is returned as is, while a stored key with source "default" or a null field
     * yields googleKeys, which may itself be null.
     */
    var googleKey: GoogleKey? = null
        get() {
            // fall back to googleKeys when no key is set or the key is the default one
            return if (field != null && field?.source != "default") field else googleKeys
        }
    /**
     * Read directly, and also returned through googleKey whenever that key is missing or marked
     * "default".
     */
    var googleKeys: GoogleKey? = null

    var mart: Food? = null
    var food: Food? = null
    var map:MapSetting?=null
    var SOS:Sos?=null
    var voip:Voip?=null
    var playbackSetting:PlaybackSetting?=null
    /**
     * Non-null and defaults to an empty string, so callers test for emptiness rather than null.
     */
    var phone : String=""
    var about:About?=null
    var intercity: Intercity?=null
    var delivery:Delivery?=null

    var googleAddress:Int=0

    /**
     * Flat list of numbers, kept alongside maskedPhoneNumbers, which groups numbers under the
     * Country entries they apply to.
     */
    var maskedPhoneNumber:ArrayList<String>?=null
    var maskedPhoneNumbers: List<MaskedPhone>? = null

    var referralDomain:String?=null
    /**
     * These string settings default to "" instead of null, unlike most string fields in this
     * class.
     */
    var country = ""
    var countryCode = ""
    var brandName = ""
    var unitDistance = ""
    var fleetToken = ""
    var emailSupport:String?=null
    var website:String?=null
    var bookNowLabel: String?=null
    var bookLaterLabel: String?=null
    var waitingForProcessLabel: String? = null
    var homeHeading: String? = null
    var timezone: String? = null
    var cashExcessFlow: Boolean = false
    var creditExcessFlow: Boolean = false
    var requiredDestination: Boolean = false
    var paxCreditWallet: PaxCreditWallet? = null
    var drvRating: Int = 0
    var paxAppAlert: Int = 0
    var showTrackLink: Boolean = false
    var multiGateway: Boolean = false
    var remindRateApp: Boolean = false
    var showNavLineOnMap:Boolean=false
    var showCompany: Boolean = false
    var remindPaxToRate: Boolean = false
    var tipPaymentMethod: TipPaymentMethod? = null
    var tipActive: Boolean = false
    var dispatch3rd: Boolean = false
    var capitalLetter: Boolean = false
    var format24Hour: Boolean = false
    var limitItemValue: Boolean = false
    var limitItemByCurrencies: ArrayList<CurrencyValue>? = null
    var limitPOBDistance: PobDistanceLimit? = null
    var showEstimatedFare: Boolean = false
    var superApp: Boolean = false
    var oneTapRideToCreateBooking: Boolean = false
    var simpleMenu: Boolean = false
    var lockPickupPoint: Boolean = false
    var forceCreditCardToCreateBooking: Boolean = false
    var oneActiveOnDemandBooking: Boolean = false
    var maximumBookAhead: Int = 0
    var minimumBookAhead: Int = 0
    /**
     * Typed by nested classes of PaxConfig and MenuConfig rather than by classes declared here.
     */
    var paxReferral: PaxConfig.PaxReferral? = null
    var translation: PaxConfig.Translation? = null
    var tipDefaultType: String = ""
    var carTypeInfo: Boolean = false
    var menuAPI: MenuConfig.MenuAPI? = null
    var serviceTypes: ArrayList<ServiceType>? = null
    var supportSocial: SupportSocial? = null
    var syncPaxProfile: SyncPaxProfile? = null
    var wrongPax: Boolean = false

    var partyLoc: Boolean = false
    var socialSetting: SocialSettings? = null
    var outstandingPayment: OutstandingPayment? = null
    var founderFund: FounderFund? = null
    var contactLessChange: Boolean = false
    var carRating: Boolean = false
    var appShortcuts: ArrayList<AppShortcut>? = null
    var allowCreateBookingEstimateGtBalance: Boolean = false
    var allowPaxCreateBookingWhenWalletIsZero: Boolean = false
    var tipDefaultValues: ArrayList<TipDefaultValue>? = null
    var event: Event? = null
    /**
     * List of currencies, held separately from the single currency setting above.
     */
    var currencies: List<Currency>? = null
    var carTypeSelectMode: String? = null
    var additionalFees: Int = 0
    var additionalService: AdditionalService? = null
    var generalSetting: GeneralSetting? = null
    var unsupZoneMenuId: String? = null
    var allowPaxCreateBookingEstimateGtBalance: Boolean = false
    var faceMaskAuth: FaceMaskAuth? = null
    var paymentClearanceHouses: List<PaymentClearanceHouse>? = null
    var multiPointCalFareMode: String? = null

    /**
     * Tip presets either as per-currency amounts in values or as a nullable percentage, where null
     * means no percentage was given.
     */
    inner class TipDefaultValue : Serializable {
        var values: ArrayList<CurrencyValue>? = null
        var valuePercent: Double? = null
    }

    class Event : Serializable {
        var availableOnPax: Boolean = false
        var urlOfPax: String? = null
    }

    /**
     * The nullable Boolean flags distinguish an unset value (null) from an explicit false; this
     * same type is also reused by GeneralSetting.voip.
     */
    inner class Voip : Serializable {
        var isActive: Boolean = false
        var paxCallCC: Boolean = false
        var passenger: CallSettings? = null
        var sipCC: String? = null
        var enableICE: Boolean? = null
        var enableIPv6: Boolean? = null
        var enableStun: Boolean? = null
        var enableTLS: Boolean? = null
        var enableTurn: Boolean? = null
        var forApp: Boolean = false
        var forCC: Boolean = false
        var stunServer: String? = null
        var turnUser: String? = null
        var turnPassword: String? = null
    }

    class Sos : Serializable {
        var phoneDefault: String? = null
        var passenger: Boolean = false
    }

    class MapSetting : Serializable {
        val mapTile: String? = null
    }

    inner class About : Serializable {
        var pax: PaxInfo? = null

        inner class PaxInfo : Serializable {
            var isDefaultContent: Boolean = false
            var phone:ArrayList<String>?=null
            var email: String? = null
            var url: String? = null
            var termOfUse: String? = null
            var policy: String? = null
            var contentFrom: String? = null
            var htmlUrl: String? = null
            var site:String?=null
            var enablePhone:Boolean=false
        }
    }

    class PlaybackSetting : Serializable {
        var displayBannerAgainAfter: Int = 0
        var displayBannerAgainAfterType: String? = null
        var stopDisplayBannerAfter: Int = 0
        var enable: Boolean = false
    }

    class RoundingSetting : Serializable {
        var enable: Boolean = false
        var roundingByCurrencies: ArrayList<RoundingByCurrency>? = null
    }

    /**
     * digits and mode start at 2 and "round" when an instance is constructed and these fields are
     * not overwritten afterwards.
     */
    class RoundingByCurrency : Serializable {
        var currencyISO: String? = null
        var digits: Int = 2
        var mode: String = "round"
    }

    /**
     * As data classes, this and the types below get equals, hashCode and copy generated from their
     * constructor parameters.
     */
    data class ReferralSetting(
        var enable: Boolean = false,
        var paxReferPax : Boolean = false
    ): Serializable

    /**
     * Shared by both mart and food; now defaults to true while enable and later default to false,
     * and toString labels the value FoodSetting.
     */
    data class Food(
        var enable: Boolean = false,
        var now: Boolean = true,
        var later: Boolean = false
    ): Serializable {
        override fun toString(): String {
            return "FoodSetting(enable=$enable, now=$now, later=$later)"
        }
    }

    /**
     * The recipient limits are nullable Ints, so null means no limit value was supplied rather
     * than zero.
     */
    data class Delivery(
        var enable: Boolean = false,
        var corporate: Boolean = false,
        var maxRecipientsOperatorInput: Int? = null,
        var maxRecipientsPaxInput: Int? = null
    ): Serializable {
        override fun toString(): String {
            return "DeliverySetting(enable=$enable, corporate=$corporate, maxRecipientsOperatorInput=" +
                    "$maxRecipientsOperatorInput, maxRecipientsPaxInput=$maxRecipientsPaxInput)"
        }
    }

    /**
     * maxDropOff has no default, so every construction must supply it.
     */
    data class TransportSetting(
        var enable: Boolean = false,
        val maxDropOff: Int
    ): Serializable

    data class Country(
        val countryCode: String? = null
    ): Serializable

    /**
     * Links a list of Country entries to the masked numbers held in info; toString reports it as
     * MaskPhone.
     */
    data class MaskedPhone (
        val countries: List<Country>? = null,
        val info: MaskedPhoneInfo? = null
    ): Serializable {
        override fun toString(): String {
            return "MaskPhone(countries=$countries, info=$info)"
        }
    }

    data class MaskedPhoneInfo(
        val maskedPhoneNumber: List<String>? = null
    ): Serializable {
        override fun toString(): String {
            return "MaskPhoneInfo(maskedPhoneNumber=$maskedPhoneNumber)"
        }
    }

    data class Intercity(
        var enable: Boolean = false
    ): Serializable {
        override fun toString(): String {
            return "IntercitySetting(enable=$enable)"
        }
    }

    /**
     * One flag per platform and app role, all false unless set.
     */
    data class ShowDeleteButton(
        val iOSPassenger: Boolean = false,
        val iOSDriver: Boolean = false,
        val iOSMerchant: Boolean = false,
        val iOSPartner: Boolean = false,
        val androidPassenger: Boolean = false,
        val androidDriver: Boolean = false,
        val androidMerchant: Boolean = false,
        val androidPartner: Boolean = false
    ): Serializable

    /**
     * Groups the per-role delete-button flags with a deletion web link for each role, every one of
     * them nullable.
     */
    data class SocialSettings(
        val showDeleteButton: ShowDeleteButton? = null,
        val deletionWeblinkPassenger: String? = null,
        val deletionWeblinkDriver: String? = null,
        val deletionWeblinkMerchant: String? = null,
        val deletionWeblinkPartner: String? = null
    ): Serializable

    /**
     * Mixes non-null Booleans with nullable ones; the nullable flags start as false but can still
     * hold null, so readers must handle both.
     */
    inner class GeneralSetting : Serializable {
        var voip: Voip? = null
        var genderRequireInPaxApp: Boolean = false
        var showPromo: Boolean = false
        var regAsCorpTraveler: Boolean = false
        var promoForVerifiedPax: Boolean = false
        var workingTimeFrom: String? = null
        var workingTimeTo: String? = null
        var optionalEmailPaxApp: Boolean = false
        var compulsoryIdNationalIcInPaxApp: Boolean = false
        var compulsoryNationalIcDocumentInPaxApp: Boolean = false
        var allowPassengerToUploadDocument: Boolean = false
        var notAllowMakeBookingWithoutAssignFare: Boolean = false
        var addBannerAds: Boolean = false
        var advanceInfoCorp: Boolean = false
        var hideFareOnPaxAppForAllCorporateBookings: Boolean = false
        var disableHourlyRate: Boolean = false
        var switchMapProvider: Boolean = false
        /**
         * Null when no range is set; there is no numeric default.
         */
        var intercityTripTimeRange: Double? = null
        var driverStartTripBeforeSetTime: Int? = 0
        var intercityShowRequestTabOnDriverApp: Boolean? = false
        var autoTranslation: Boolean? = false
        var showFareBreakdown: Boolean? = false
        var forceCustomerToUseLiveLocation: Boolean? = false
        var markupPrice: Boolean? = false
        var enableFakeOTP: Boolean? = false
        var allowStripePaymentLink: Boolean? = false

    }

    inner class AdditionalService : Serializable {
        var fromAirport: AirportPickup? = null
        var hourly: HourlyBooking? = null
        var isActive: Boolean = false
        var toAirportNew: ToAirport? = null
    }

    inner class AirportPickup : Serializable {
        var isActive: Boolean = false
        var flightInfo: Boolean = false
        var meetDriver: MeetDriver? = null
    }

    /**
     * Keeps flat meetDrv and onCurb amounts next to private per-currency JSON, which is only
     * reachable through getMeetDrv and getOnCurb.
     */
    inner class MeetDriver : Serializable {
        var isActive: Boolean = false
        var meetDrv: Double = 0.0
        /**
         * Expected to be a JSON array of objects that each carry "currencyISO" and "value".
         */
        private var meetDrvByCurrencies: JsonElement? = null
        var onCurb: Double = 0.0
        private var onCurbByCurrencies: JsonElement? = null

        // value for the given currency ISO, or 0.0 when missing or unreadable
        fun getMeetDrv(iso: String): Double {
            // Every parse failure lands in the empty catch, so a malformed entry ends the scan and
            // yields 0.0 even if a later entry would have matched.
            try {
                meetDrvByCurrencies?.let {
                    if (!it.isJsonNull) {
                        // asJsonArray throws when the element is not an array, which ends the
                        // lookup with 0.0.
                        it.asJsonArray.forEach { item ->
                            val jsonObject: JsonObject = item.asJsonObject
                            // Entries without "currencyISO" are skipped; when several entries
                            // share the same ISO, the first one wins.
                            if (jsonObject.has("currencyISO")
                                && iso == jsonObject.get("currencyISO").asString
                            ) {
                                // forEach is inline, so this return leaves getMeetDrv itself.
                                // Example: for [{"currencyISO":"USD","value":5}],
                                // getMeetDrv("USD") gives 5.0 and getMeetDrv("EUR") gives 0.0; a
                                // missing or null "value" throws and also yields 0.0.
                                return jsonObject.get("value").asDouble
                            }
                        }
                    }
                }
            } catch (ex: Exception) {
            }
            // The fallback is 0.0, not the flat meetDrv field.
            return 0.0
        }

        // value for the given currency ISO, or 0.0 when missing or unreadable
        fun getOnCurb(iso: String): Double {
            // Same scan as getMeetDrv, applied to onCurbByCurrencies: the first matching ISO is
            // returned, and any parse failure or missing entry gives 0.0 rather than onCurb.
            try {
                onCurbByCurrencies?.let {
                    if (!it.isJsonNull) {
                        it.asJsonArray.forEach { item ->
                            val jsonObject: JsonObject = item.asJsonObject
                            if (jsonObject.has("currencyISO")
                                && iso == jsonObject.get("currencyISO").asString
                            ) {
                                return jsonObject.get("value").asDouble
                            }
                        }
                    }
                }
            } catch (ex: Exception) {
            }
            return 0.0
        }
    }

    inner class ToAirport : Serializable {
        var isActive: Boolean = false
        var flightInfo: Boolean = false
    }

    /**
     * Both hour bounds default to 0 when unset.
     */
    inner class HourlyBooking : Serializable {
        var isActive: Boolean = false
        var minimumHours: Int = 0
        var maximumHours: Int = 0
    }

    /**
     * value is nullable, so an enabled limit may still have no number attached.
     */
    inner class PobDistanceLimit : Serializable {
        var enable: Boolean = false
        var value: Double? = null
    }

    class FaceMaskAuth : Serializable {
        var enable: Boolean = false
        var isForce: Boolean = false
        var isTurnOnVerify: Boolean = false
        var timeRangeToVerify: Int = 0
        var isCustomized: Boolean = false
    }

    /**
     * Each call option is a nullable Boolean that starts as false.
     */
    class CallSettings : Serializable {
        public var callCCVoip: Boolean? = false
        public var callCCMobile: Boolean? = false
        public var callDriverVoip: Boolean? = false
        public var callDriverMobile: Boolean? = false
    }

    /**
     * groupId is null unless it is set.
     */
    class SyncPaxProfile : Serializable {
        public var enable: Boolean = false
        public var groupId: String? = null
        public var autoSwitchFleet: Boolean = false
    }

    /**
     * Declares no members of its own.
     */
    class ServiceSetting : Serializable

    /**
     * Each support channel is an optional string, and null means that channel was not provided.
     */
    class SupportSocial : Serializable {
        var intercom: String? = null
        var intercomURL: String? = null
        var messenger:String? = null
        var email:String? = null
        var telegram:String? = null
        var whatsapp:String? = null
        var phone:String? = null
        var buttonLabel:String? = null
    }
}
