package unnamed

import com.google.gson.Gson
import com.google.gson.JsonElement
import java.io.Serializable
import kotlin.Unit

/**
 * A vehicle type near the pickup as vehicles nearby (/api/v3/re) lists it: a group (isMulti) holds its types in
 * child. bookETA and duration are its fare estimate and arrival once known. Types are equal by vehicleType.
 */
class VehicleInfo(var vehicleType: String? = null) : Serializable {
    var displayName: String? = null
    var shortDesc: String? = null
    var image: String? = null
    var maxPassengers: Int = 0
    var superHelper: Boolean = false
    /** The drivers near the pickup (keys of a booking estimate's distance matrix). */
    var di: List<String>? = null
    var estimateTimeFromTheNearestDriver: Long? = null
    var duration: Long? = null
    var bookETA: BookEtaInfo? = null
    var packageRates: ArrayList<PriceEstimate>? = null
    var child: List<VehicleInfo>? = null
    var parentVehicleType: String? = null

    val isMulti: Boolean
        get() = !child.isNullOrEmpty()

    val maxPassengersStr: String
        get() = maxPassengers.toString()

    /** True once the type has a fare estimate; an airport ride also needs a fare above 0. */
    fun filterETA(airportRide: Boolean): Boolean = bookETA.let { it != null && (!airportRide || it.fare > 0) }

    override fun equals(other: Any?) = other is VehicleInfo && other.vehicleType == vehicleType

    override fun hashCode() = vehicleType.hashCode()
}

/** Runs the action on each bookable type: the types of a group, else the vehicle itself. */
fun forEachVehicle(vehicle: VehicleInfo, action: (VehicleInfo) -> Unit) =
    (if (vehicle.isMulti) vehicle.child!! else listOf(vehicle)).forEach(action)

/** The vehicles nearby answer: the types near the pickup, the fleet's currency and each type's fares by type. */
class RideEstimate {
    var vehicleType: ArrayList<VehicleInfo> = ArrayList()
    var currency: JsonElement? = null
    var fareInfo: JsonElement? = null

    fun getVehicleTypes(): List<VehicleInfo> = vehicleType

    /** An hourly ride offers the types with package rates. */
    fun getVehicleType(type: RideType): List<VehicleInfo> =
        if (type == RideType.HOURLY) vehicleType.filter { !it.packageRates.isNullOrEmpty() } else vehicleType

    fun hasGroup() = vehicleType.any { it.isMulti }

    fun getVehicleNearByType(type: String): VehicleInfo? =
        vehicleType.flatMap { listOf(it) + it.child.orEmpty() }.firstOrNull { it.vehicleType == type }

    enum class RideType { ONEWAY, HOURLY }

    enum class RateType { REGULAR, HOURLY }
}

/** A vehicle type's fares (the fleet's data for the type): per currency, and the luggage it takes. */
class VehicleFareInfo(val maxLuggages: Int? = null, val fare: FareInfo? = null) {
    class FareInfo(val feesByCurrencies: List<CurrencyFee>? = null)

    class CurrencyFee(
        val currencyISO: String? = null,
        val minNow: Double = 0.0,
        val minReservation: Double = 0.0,
        val startingNow: Double = 0.0,
        val startingReservation: Double = 0.0,
        val feeSecondDistance: Double = 0.0,
        val feeAfterSecondDistance: Double = 0.0,
        val feePerMinute: Double = 0.0
    )

    companion object {
        fun parse(json: JsonElement?): VehicleFareInfo? =
            if (json == null || !json.isJsonObject) null else Gson().fromJson(json, VehicleFareInfo::class.java)
    }
}

/** The booking a notification opened the ride screen for. */
class PushModel(var bookId: String? = null) : Serializable

/** The vehicle list has no booking estimate yet: its types, for the screen to ask their fares. */
class VehicleSelectionEvent(val index: Int, val vehicle: VehicleInfo?, val vehicles: List<VehicleInfo>)

/** The payment choice closed with the result code. */
class ResultEvent(val resultCode: Int)

/** A wallet balance is a currency value. */
typealias WalletBalance = CurrencyValue

/** A payment holder's wallet balance in the currency. */
fun balanceFrom(methods: PaymentMethods, currencyISO: String?): CurrencyValue? = PaymentMethodsExt.toCurrencyValue(methods, currencyISO)

object PaymentMethodsExt {
    @JvmStatic
    fun toCurrencyValue(methods: PaymentMethods, currencyISO: String?): CurrencyValue? =
        methods.paxWallet?.firstOrNull { it.currencyISO == currencyISO }
}

// Booking-state holders that nothing reads yet.
class VehicleMarker : Serializable
class quoteState : Serializable
class QuoteResponse {
    class PaymentMethod : Serializable
}
