/*
 * Holds a passenger account's settings and profile as mutable, mostly nullable fields, and builds
 * the JSON body used to log that passenger in again. The instance getUserLogin passes its phone,
 * device, fleet and provider fields to the companion builder, then adds re-login flags, a
 * timestamp and a signature hashed from fleet, full phone and that same timestamp. Nested
 * Serializable classes carry referral, promo, payment, translation, VoIP and points settings, so
 * they can be serialized along with PaxConfig. SocialAccount treats accounts with the same userId
 * as equal and offers lookups for linked Apple and Facebook accounts.
 */
package unnamed

import android.content.Context
import com.facebook.AccessToken
import com.google.gson.JsonElement
import org.json.JSONException
import org.json.JSONObject
import java.io.Serializable
import java.util.Locale

class PaxConfig : Serializable {
    /**
     * Compared against LoginProvider values; only when it equals "facebook" does getUserLogin
     * attach the current Facebook access token.
     */
    var provider: String? = null
    var socialUserId: String? = null
    var rank: Int = 0
    var tips: Int = 0
    /**
     * Public to read but assignable only from inside PaxConfig.
     */
    var serverMenu: String? = null
        private set
    var driver_signup: String? = null
    var supportId: String? = null
    var corporateInfo: CorporateInfo? = null
    var map: String? = null
    var corporateId: JsonElement? = null
    var locationMode: Int? = null
    var verified: Boolean = false
    /**
     * Sent as "ime" at login; when null, empty or "unknown" in any letter case, the id from
     * AppForegroundUtils.getDeviceId is sent instead.
     */
    var imei: String? = null
    var backupVerifyCode: String? = null
    var editedProfile: Boolean = false
    var firstName: String? = null
    var lastName: String? = null
    var homeAddressModel: FeedDestination? = null
    var language: String? = null
    var email: String? = null
    var avatar: String? = null
    var credits: ArrayList<PaymentMethod>? = null
    var booking: JsonElement? = null
    /**
     * Like serverMenu, only PaxConfig itself can assign this.
     */
    var googleKeys: AppSettings.GoogleKey? = null
        private set
    var fleetId: String? = null
    var fleetInfo: AppSettings? = null
    var deviceToken: String? = null
    var userId: String? = null
    var phone: String? = null
    /**
     * Its number and country go into the login phone object, while its full form is what gets
     * signed.
     */
    var phoneFormat: PhoneFormat? = null
    var report: String? = null
    var dispatchImmediate: Boolean = false
    var frequentAddress: FeedDestination? = null
    var referralHistory: ReferralHistory? = null
    var referralInfo: ReferralInfo? = null
    var paxReferral: PaxReferral? = null
    var profile: Profile? = null
    var dispatch: String? = null
    var dispatchv2: String? = null
    var referral: Referral? = null
    var translation: Translation? = null
    var addBannerAdsPegasus: Boolean = false
    var voipAccount: VoipAccount? = null
    var social: ArrayList<SocialAccount>? = null
    var partialPayment: PartialPayment? = null
    var keyLanguages: List<PopUpModel>? = null
    var nationalIcImg: String? = null
    var pointConfig: PointConfig? = null
    var smsMarketing: SmsMarketing? = null

    /**
     * Builds a re-login request from this config; overrideFleetId, when non-empty, replaces
     * fleetId in the body, and the JSONException comes from the org.json puts.
     */
    @Throws(JSONException::class)
    fun getUserLogin(context: Context, overrideFleetId: String? = null): JSONObject {
        return Companion.getUserLogin(
            context,
            phoneFormat?.number,
            phoneFormat?.country,
            deviceToken,
            fleetId,
            imei,
            overrideFleetId,
            provider,
            if (provider == LoginProvider.FaceBook.value) AccessToken.getCurrentAccessToken()?.token else null
        ).apply {
            put("reLogin", true)
            put("verifyCode", "1")
            // The clock is read once so the signed timestamp and the sent timestamp field hold the
            // same value.
            val currentTimeMillis = System.currentTimeMillis()
            // The signature is built from this config's own fleetId, not overrideFleetId, so the
            // body's fleetId and the signed fleet differ whenever an override is given.
            put("rqSignature", getRqSignature(fleetId, phoneFormat?.full, currentTimeMillis.toString()))
            put("timestamp", currentTimeMillis)
        }
    }

    /**
     * Each flag is nullable, so null means the value was not supplied, which is distinct from
     * false.
     */
    data class PartialPayment(
        val allowPaxCreateBookingEstimateGtBalance: Boolean? = null,
        val returnChangeInCash: Boolean? = null,
        val returnChangeToWallet: Boolean? = null,
        val enable: Boolean? = null
    ) : Serializable

    class PaxReferral : Serializable {
        var isActive: Boolean = false
        var expiryDate: String? = null
        var refererGet: RefererGet? = null
        var refereeGet: RefereeGet? = null
        var limitedUser: Int? = null
        var isExpired: Boolean? = false
        var isLimitInvitation: Boolean? = false

        // An inactive referral counts as expired; otherwise only a flagged and past expiry date does.
        val isExpireDate: Boolean
            get() = if (!this.isActive) {
                true
            } else {
                val expiryDate = this.expiryDate
                // An active referral with a null or empty expiryDate is never expired, and
                // isExpired must be exactly true; for example, active with isExpired true and a
                // date one day past gives a negative difference, so true.
                expiryDate?.isNotEmpty() == true
                        && isExpired == true
                        && (TimeFormatter.parseDate(expiryDate!!).time - System.currentTimeMillis()) < 0
            }
    }

    class RefererGet : Serializable {
        var money: ArrayList<CurrencyValue>? = null
    }

    class RefereeGet : Serializable {
        var money: ArrayList<CurrencyValue>? = null
        var promo: PromoInfo? = null
        var type: String? = null
        var paidByDriver: Boolean? = false
    }

    class PromoInfo : Serializable {
        var valueByCurrencies: ArrayList<CurrencyValue>? = null
        var type: String? = null
        var promoId: String? = null
        var promoCode: String? = null
    }

    class Translation : Serializable {
        var isActive: Boolean? = null
        var translationURL: String? = null
    }

    class VoipAccount: Serializable {
        var username: String? = null
        var password: String? = null
        var domain: String? = null
    }

    class SocialAccount : Serializable {
        var provider: String? = null
        var userId: String? = null

        /**
         * Equality ignores provider, so the same userId under two providers counts as one account,
         * and two accounts with null userId are equal.
         */
        override fun equals(other: Any?): Boolean = other is SocialAccount && other.userId == userId

        /**
         * Hashes only userId to stay consistent with equals.
         */
        override fun hashCode(): Int = (userId?.hashCode() ?: 0) * 31

        companion object {
            /**
             * Looks only at the first Apple entry; if that entry has an empty userId the result is
             * false even when a later Apple entry has one.
             */
            fun List<SocialAccount>.hasAppleAccount(): Boolean =
                !firstOrNull { it.provider == LoginProvider.Apple.value }?.userId.isNullOrEmpty()

            fun List<SocialAccount>.hasFacebookAccount(): Boolean =
                !firstOrNull { it.provider == LoginProvider.FaceBook.value }?.userId.isNullOrEmpty()
        }
    }

    /**
     * Each value is the provider string stored in provider fields and sent in the social login
     * object.
     */
    enum class LoginProvider(val value: String) {
        FaceBook("facebook"),
        Google("google"),
        Apple("apple")
    }

    companion object {
        const val NONE = "None"
        const val FIRE_BASE = "Firebase"
        const val HUAWEI = "Huawei"

        /**
         * Assembles the base login body that the instance method extends; callers without a
         * PaxConfig can use it directly.
         */
        @Throws(JSONException::class)
        fun getUserLogin(
            context: Context,
            phoneNumber: String?,
            country: String?,
            deviceToken: String?,
            fleetId: String?,
            imei: String?,
            overrideFleetId: String? = null,
            provider: String? = null,
            accessToken: String? = null
        ): JSONObject {
            // The fleetId key takes the override only when it is non-empty, so an override of ""
            // with fleetId "f1" sends "f1".
            return JSONObject().apply {
                // The phone object is left out when the number is null or empty, and a null
                // country leaves its key out, since org.json's put with null removes the key.
                if (!phoneNumber.isNullOrEmpty()) {
                    put("phone", JSONObject().apply {
                        put("country", country)
                        put("number", phoneNumber)
                    })
                }
                // Added whenever a token is present, even an empty one, while provider may still
                // be null.
                accessToken?.let {
                    put("social", JSONObject().apply {
                        put("provider", provider)
                        put("accessToken", accessToken)
                    })
                }
                // OverrideFleetId -> fleetId
                put(
                    "fleetId",
                    if (!overrideFleetId.isNullOrEmpty()) overrideFleetId else fleetId
                )
                // A null deviceToken leaves this key out of the body for the same org.json reason.
                put("deviceToken", deviceToken)
                put("appType", "passenger")
                put("platform", "android")
                put("rv", "4.6.7500")
                put("appName", "ridehailer_p")
                put("os", DeviceInfo.instance.osVersion())
                put("manufacturer", DeviceInfo.instance.manufacturer())
                put("packageId", "com.example.ridehailer")
                // Imei of device
                put(
                    "ime",
                    if (imei.isNullOrEmpty() || imei.equals("unknown", ignoreCase = true))
                        AppForegroundUtils.getDeviceId(context)
                    else imei
                )
                // Uses the device's default locale code, such as "en", not this config's language
                // field.
                put("language", Locale.getDefault().language)
            }
        }

        // Signs the login request with fleet, phone and timestamp.
        fun getRqSignature(fleetId: String?, phoneNumber: String?, timestamp: String): String {
            // A null fleetId or phone is written into the text as "null"; for example, fleet "f1",
            // phone "+123" and timestamp "1000" give "passenger:f1:+123:1000:" followed by the
            // fixed suffix.
            val string = "passenger:$fleetId:$phoneNumber:$timestamp:YOUR_SIGNATURE_SALT"
            return DeeplinkUtils.hash(string)
        }
    }

    class PointConfig : Serializable {
        var isActive: Boolean = false
        var others: PointConfigOthers? = null
    }

    class PointConfigOthers : Serializable {
        var displayName: String? = null
        var instructionURL: String? = null
    }
}
