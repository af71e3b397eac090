/*
 * Models a fleet configuration reply that Gson parses into a return code and an optional nested
 * payload. The outer class exposes read-only getters that reach into the payload and substitute
 * defaults when it or a field is absent: an empty string for text, false for flags and 1 for the
 * socket version. Callers can therefore read these values without checking for a null payload.
 * GlobalBrand supplies fallback zones and group settings. GlobalZone can also turn a zone list
 * into fleet options without duplicates.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class FleetConfigResponse: Serializable{

    @SerializedName("returnCode")
    var returnCode: Int = 0

    /**
     * Being internal, the raw payload is reachable only within the module, so other code reads it
     * through the defaulting getters below.
     */
    @SerializedName("response")
    internal var response: ConfigPayload? = null

    val fleetId: String
        get() = response?.fleetId ?: ""
    val brandName: String
        get() = response?.brandName ?: ""
    // Falls back to the global brand's zones when the response has none of its own
    val globalZones: ArrayList<GlobalZone>?
        get() {
            // isNullOrEmpty on the safe-call chain covers both a missing payload and an empty zone
            // list. Either case falls through to the global brand's zones, which can still be
            // null.
            return if(response?.globalZones.isNullOrEmpty()) {
                response?.globalBrand?.globalZones
            } else {
                response?.globalZones
            }
        }
    val globalZoneDisplayName: String
        get() = response?.globalZoneDisplayName ?: ""
    val country: String
        get() = response?.country ?: ""
    val countryCode: String
        get() = response?.countryCode ?: ""
    // Falls back to the global brand's settings when the response has none of its own
    val groupSettings:GroupSettings?
        get()= response?.groupSettings ?: response?.globalBrand?.groupSettings
    val passenger: Passenger?
        get()  = response?.passenger
    val termAndPolicy: TermAndPolicy?
        get()  = response?.termAndPolicy
    val maskedPhoneNumbers: List<AppSettings.MaskedPhone>?
        get()  = response?.maskedPhoneNumbers

    /**
     * When the payload is absent the version reads as 1, the same value the payload field is
     * initialised to.
     */
    val socketVersion: Int
        get()  = response?.socketVersion?:1
    val hydra: Hydra?
        get() = response?.hydra
    val isActive: Boolean
        get() = response?.isActive?:false

    val isUnknownFleet:Boolean
        get() = response?.isUnknownFleet ?:false

    val generalSetting: AppSettings.GeneralSetting?
        get() = response?.generalSetting

    class ConfigPayload : Serializable{
        @SerializedName("fleetId")
        var fleetId: String? = null

        @SerializedName("brandName")
        var brandName: String? = null

        @SerializedName("fleetToken")
        var fleetToken: String? = null

        @SerializedName("globalBrand")
        var globalBrand: GlobalBrand? = null

        @SerializedName("country")
        var country: String? = null

        @SerializedName("countryCode")
        var countryCode: String? = null

        @SerializedName("globalZoneDisplayName")
        var globalZoneDisplayName: String? = null

        var globalZones: ArrayList<GlobalZone>? = null
        var groupSettings: GroupSettings? = null

        @SerializedName("isUnknownFleet")
        var isUnknownFleet:Boolean? = false
        var generalSetting: AppSettings.GeneralSetting? = null
        var maskedPhoneNumbers: List<AppSettings.MaskedPhone>? = null

        @SerializedName("passenger")
        var passenger: Passenger? = null

        @SerializedName("termAndPolicy")
        var termAndPolicy: TermAndPolicy? = null

        @SerializedName("hydra")
        var hydra: Hydra? = null
        var socketVersion: Int = 1

        @SerializedName("isActive")
        var isActive: Boolean = false
    }

    data class GlobalZone(
        @SerializedName("_id")
        val id:String? = null,
        val fleetId: String? = null,
        val fleetName: String? = null,
        val displayName: String? = null,
        val country: String? = null,
        val countryCode: String? = null,
        val name: String? = null
    ): Serializable{

        companion object {
            /**
             * Keeps the first occurrence of each option in input order, and each option starts
             * unselected. Duplicates are judged by FleetOption's equality through contains, which
             * scans the list once per zone. A null input gives an empty list.
             */
            fun toFleetOptions(list: ArrayList<GlobalZone>?): ArrayList<FleetOption> {
                val fleetList = arrayListOf<FleetOption>()
                list?.forEach {
                    val option = FleetOption(fleetName = it.fleetName, fleetId = it.fleetId, isSelected = false)
                    if (!fleetList.contains(option)) {
                        fleetList.add(option)
                    }
                }
                return fleetList
            }
        }
    }

    /**
     * Read only as a fallback, when the payload has no zones or group settings of its own.
     */
    data class GlobalBrand(
            val brandName: String? = null,
            val globalZones: ArrayList<GlobalZone>? = null,
            val groupSettings: GroupSettings? = null
    ): Serializable

    data class GroupSettings(
            val switchGlobalFleet: Boolean? = null,
            val detectGlobalFleet: Boolean? = null,
            val manuallySwitchGlobalFleetProfile: Boolean? = null,
            @SerializedName("_id")
            val id:String? = null,
            val name:String? = null
    ): Serializable

    data class Hydra(
        val enable: Boolean? = null,
        val creditConfig: CreditConfig? = null,
        val fleets: ArrayList<Any>? = null,
        val countries: ArrayList<Any>? = null,
        val stripePublicKey: String? = null,
        val pwaUrl: String? = null
    ): Serializable
    data class CreditConfig(
        val enable: Boolean? = null,
        val multiGateway: Boolean? = null,
        val configGateway: List<Any>? = null
    ): Serializable
}
