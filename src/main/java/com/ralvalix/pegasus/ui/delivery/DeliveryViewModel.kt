package com.ralvalix.pegasus.ui.delivery

import android.location.Location
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.ralvalix.pegasus.BaseViewModel
import javax.inject.Inject
import kotlin.math.max
import org.json.JSONArray
import org.json.JSONObject
import unnamed.AppDataManager
import unnamed.BookEtaInfo
import unnamed.Booking
import unnamed.DeliveryInfo
import unnamed.FeedDestination
import unnamed.ObservableValue
import unnamed.PaymentMethod
import unnamed.VehicleInfo
import unnamed.Waypoint
import unnamed.launchRequest

/**
 * The delivery screen's view model. The route's points are the sender (0) and the recipients; each is picked on the
 * place screen, then given its contact (step 1, LocationDetailsFragment) and, for a recipient, its package (step 2,
 * PackageInfoFragment). Per point i: secondaryWaypoints[i] is the point being edited, waypoints[i] the point saved,
 * packageLists[i] its packages (null while it is not on the route) and flags[i] whether its steps are done.
 * The sender's place brings the vehicle types (VehicleTypeGroup); the type and route the fare (eta/delivery); the
 * request creates the delivery booking (dispatch/rq with its DeliveryInfo), which is stored.
 */
class DeliveryViewModel @Inject constructor(private val session: AppDataManager, private val gson: Gson) :
    BaseViewModel(), DeliveryPresenter {
    /** A point as the main screen lists it: the sender (type 0), a merchant (1) or a recipient (2), with its package. */
    class Item(val index: Int, val typeLocation: Int) {
        var packageInfo: HashMap<String, Any>? = null
    }

    /** 0 the main screen, 1 a point's details, 2 its package, 3 the packages' details. */
    val step = ObservableValue<Int>()
    val selectedItem = ObservableValue<Item>()
    /** The points changed. */
    val changed = ObservableValue<DeliveryViewModel>()
    val vehicles = ObservableValue<ArrayList<VehicleInfo>>()
    val fare = ObservableValue<BookEtaInfo>()
    /** The booking that the request created. */
    val booked = ObservableValue<Booking>()
    lateinit var waypoints: Array<Waypoint?>
    lateinit var secondaryWaypoints: Array<Waypoint?>
    lateinit var packageLists: Array<ArrayList<HashMap<String, Any>>?>
    lateinit var flags: Array<Boolean?>
    var cashOnDelivery = false
    var payment: PaymentMethod = PaymentMethod.Companion.createCashBySender()
    override var selectedVehicleType: String? = null
        private set
    private var currency: String? = null

    /** The sender and as many recipients as the fleet lets a passenger enter (one at least). */
    val locationCount: Int
        get() = 1 + max(1, session.delivery?.maxRecipientsPaxInput ?: 1)

    val items by lazy { List(locationCount) { Item(it, if (it == 0) 0 else 2) } }

    override val baseUrl: String
        get() = session.serverUrl.orEmpty()

    override val itemLists get() = packageLists

    val routeLists get() = packageLists

    /** The name the fleet gives the service, if it names it. */
    fun getTitleFor(service: String): CharSequence? = session.serviceTypes.firstOrNull { it.type == service }?.name

    /** Shows the step (1 details, 2 package) of the point. */
    fun setItemState(item: Item, state: Int) {
        step.value = state
        selectedItem.value = item
    }

    /** The place picked for the point, edited from its saved contact; the sender's place brings the vehicle types. */
    fun setPlace(item: Item, place: FeedDestination) {
        val saved = waypoints[item.index]
        secondaryWaypoints[item.index] = Waypoint(place, saved?.name, saved?.phone, saved?.note)
        if (item.index == 0 && vehicles.value == null) loadVehicles(place)
        setItemState(item, 1)
    }

    /** Saves the edited point with its contact; true when its steps are done (a recipient still needs its package). */
    fun savePoint(item: Item, name: String, phone: String, note: String): Boolean {
        val point = secondaryWaypoints[item.index] ?: return true
        point.name = name
        point.phone = phone
        point.note = note
        waypoints[item.index] = point
        if (packageLists[item.index] == null) packageLists[item.index] = ArrayList()
        return updated(item)
    }

    fun savePackage(item: Item, info: HashMap<String, Any>) {
        item.packageInfo = info
        packageLists[item.index] = arrayListOf(info)
        updated(item)
    }

    private fun updated(item: Item): Boolean {
        val done = item.typeLocation == 0 || item.packageInfo != null
        flags[item.index] = done
        changed.value = this
        requestFare()
        return done
    }

    /** The recipients whose steps are done, by index. */
    private fun recipients() = items.drop(1).filter { flags[it.index] == true }.map { it.index }

    fun isReady() = flags[0] == true && recipients().isNotEmpty() && selectedVehicleType != null

    /** The route's length in km: from the sender through each recipient in turn. */
    private fun distanceKm(): Double {
        val places = (listOf(0) + recipients()).mapNotNull { waypoints[it]?.place?.latLng }
        val meters = FloatArray(1)
        return places.zipWithNext().sumOf { (a, b) ->
            Location.distanceBetween(a.latitude, a.longitude, b.latitude, b.longitude, meters)
            meters[0] / 1000.0
        }
    }

    private fun loadVehicles(place: FeedDestination) {
        val body = JSONObject().put("geo", place.geo?.let { JSONArray(it.toList()) })
        viewModelScope.launchRequest({ repository.requestVehicleNearAsync(body, false) }, { answer ->
            val estimate = answer.response ?: return@launchRequest showError()
            currency = estimate.currency?.takeIf { it.isJsonObject }?.asJsonObject?.get("iso")?.asString
            if (estimate.vehicleType.none { it.vehicleType == selectedVehicleType }) selectedVehicleType = estimate.vehicleType.firstOrNull()?.vehicleType
            vehicles.value = estimate.vehicleType
            requestFare()
        }, onError = { showError() })
    }

    /** Another type: the points and packages entered for the former one are dropped (the passenger confirmed it). */
    fun selectVehicle(vehicle: VehicleInfo) {
        selectedVehicleType = vehicle.vehicleType
        for (i in 0 until locationCount) {
            waypoints[i] = null
            secondaryWaypoints[i] = null
            packageLists[i] = null
            flags[i] = null
            items[i].packageInfo = null
        }
        fare.clear()
        changed.value = this
    }

    /** Asks the fare of the chosen type for the route once it has its sender and a recipient. */
    private fun requestFare() {
        if (!isReady()) return
        val body = JSONObject().put("vehicleType", selectedVehicleType).put("currencyISO", currency).put("distance", distanceKm())
            .put("pickup", JSONObject(gson.toJson(waypoints[0]!!.place))).put("recipients", JSONArray(recipients().map { JSONObject(gson.toJson(waypoints[it]!!.place)) }))
        viewModelScope.launchRequest({ repository.getETADelivery(body) }, { fare.value = it.response })
    }

    /** Requests the delivery: the sender's place is the pickup, the last recipient's the destination. */
    fun requestDelivery() {
        if (!isReady()) return
        val sender = waypoints[0]!!
        val info = DeliveryInfo(sender.toPoint(null), null, recipients().mapTo(ArrayList()) { waypoints[it]!!.toPoint(packageLists[it]) }, cashOnDelivery)
        val book = Booking().apply {
            destination = info.recipients!!.last().location
            bookETA = fare.value
            deliveryInfo = info
            isDelivery = true
        }
        PaymentMethod.Companion.fillBookingRequest(payment, book)
        val body = JSONObject(gson.toJson(book)).put("vehicleTypeRequest", selectedVehicleType).put("distance", distanceKm())
            .put("pickup", JSONObject(gson.toJson(sender.place)))
        showLoading()
        viewModelScope.launchRequest({ repository.makeBookAsync(body) }, { answer ->
            val created = answer.response
            if (created?.bookId == null) return@launchRequest showError()
            hideLoading()
            repository.attachListener(created)
            booked.value = created
        }, onError = { showError() })
    }
}
