package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.qupworld.plush.R
import com.ralvalix.pegasus.BaseViewModel
import javax.inject.Inject
import kotlin.math.max
import org.json.JSONObject

/**
 * The intercity booking of IntercityActivity: step 0 searches the routes between two zones and chooses one, step 1
 * takes the pickup, step 2 the seats and luggage, and requests the booking (paid in cash on board).
 */
class IntercityViewModel @Inject constructor(private val gson: Gson) : BaseViewModel() {
    /** The step shown (null until a route is chosen: the search shows). */
    val step = ObservableValue<Int>()
    val showLocationPicker = ObservableValue<Boolean>()
    /** The pickup address as it is written; savedInput keeps it while step 1 edits it from step 2. */
    val currentInput = ObservableValue<String>()
    var savedInput: String? = null
    var isEditing = false
    val locationOptions = LocationOptions()
    /** The route's drop-off, and the pickup stop that was picked. */
    var destination: FeedDestination? = null
    var stop: FeedDestination? = null
    /** The zone of the pickup the screen was opened with. */
    val departure = ObservableValue<String>()
    val routes = ObservableValue<List<IntercityRoute>>()
    val route = ObservableValue<IntercityRoute>()
    var seats = 1
    var luggage = 0
    /** A message (string resource) for the passenger. */
    val message = ObservableValue<Int>()
    val booked = ObservableValue<Booking>()
    private var promo: String? = null

    override fun onAttach(context: Context) {
        val intent = (context as Activity).intent
        promo = intent.getStringExtra("PromoFromFCMIntercity")
        val geo = intent.getStringExtra("pickupGeo") ?: return
        if (departure.value == null) viewModelScope.launchRequest({ repository.getIntercityZoneName(geo) }, {
            departure.value = it.response?.name
        })
    }

    fun searchRoutes(from: String, to: String) {
        showLoading()
        viewModelScope.launchRequest({ repository.searchRoute(from, to) }, {
            hideLoading()
            routes.value = it
        }, onError = { showError() })
    }

    /** Takes the route with its pricing and seats left as they are now, and goes on to the pickup. */
    fun selectRoute(choice: IntercityRoute) {
        showLoading()
        viewModelScope.launchRequest({ repository.getRoutePricing(choice.routeFromZoneId.orEmpty(), choice.routeToZoneId.orEmpty()) }, {
            val priced = it.response ?: return@launchRequest showError()
            hideLoading()
            route.value = priced
            seats = 1
            luggage = 0
            destination = priced.destination
            locationOptions.zoneId = priced.routeFromZoneId
            step.value = 1
        }, onError = { showError() })
    }

    fun pickLocation() {
        showLocationPicker.value = true
        showLocationPicker.value = false
    }

    fun onLocationResult(data: Intent?) {
        val place = data?.getSerializableExtra("location") as? FeedDestination ?: return
        stop = place
        currentInput.value = place.address
    }

    fun confirmPickup() {
        if (stop == null || currentInput.value.isNullOrBlank()) return message.setValue(R.string.intercity_pickup_required)
        step.value = 2
    }

    /** Step 2's change of pickup: step 1 again, where back keeps the pickup as it was. */
    fun editPickup() {
        savedInput = currentInput.value
        isEditing = true
        step.value = 1
    }

    fun navigateBack() {
        step.value = (step.value ?: 0) - 1
    }

    /** Seats go from one to those left; bags from none to the route's most. */
    fun changeSeats(delta: Int) {
        seats = (seats + delta).coerceIn(1, max(1, route.value?.seats ?: 1))
    }

    fun takeAllSeats(all: Boolean) {
        seats = if (all) max(1, route.value?.seats ?: 1) else 1
    }

    fun changeLuggage(delta: Int) {
        luggage = (luggage + delta).coerceIn(0, route.value?.maxLuggage ?: 0)
    }

    /** The seats' price and the bags beyond the free ones. */
    fun total(): Double {
        val trip = route.value ?: return 0.0
        return seats * trip.pricePerSeat + max(0, luggage - trip.freeLuggage) * trip.luggageFee
    }

    fun requestBooking() {
        val trip = route.value ?: return
        val pickup = stop ?: return
        pickup.address = currentInput.value
        val book = Booking().apply {
            paymentType = 1
            destination = this@IntercityViewModel.destination
            intercityInfo = IntercityInfo(trip.routeId, trip.routeNumber, trip.routeName, trip.routeFromZoneId,
                trip.routeFromZone, trip.routeToZoneId, trip.routeToZone, seats, luggage, trip.departureTime)
        }
        val body = JSONObject(gson.toJson(book)).put("pickup", JSONObject(gson.toJson(pickup)))
            .put("vehicleTypeRequest", trip.vehicleType)
        promo?.let { body.put("promoCode", it) }
        showLoading()
        viewModelScope.launchRequest({ repository.makeBookAsync(body) }, { answer ->
            hideLoading()
            val created = answer.response ?: return@launchRequest message.setValue(R.string.intercity_seats_unavailable)
            repository.attachListener(created)
            booked.value = created
        }, onError = { showError() })
    }
}
