package unnamed

import android.content.Context
import android.content.Intent
import android.location.Location
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.qupworld.plush.R
import com.ralvalix.pegasus.BaseViewModel
import com.squareup.otto.Bus
import javax.inject.Inject
import kotlinx.coroutines.Job
import org.json.JSONArray
import org.json.JSONObject

/**
 * The ride screen's view model, which its fragments (vehicles, fares, payment choice) share: the booking in
 * progress is bookingState. A pickup brings the vehicle types near it (/api/v3/re); with a destination their fare
 * estimates follow on the bus; the request creates the booking on the server and stores it.
 * The payment screens (CardActivity, MenuPaymentActivity and their fragments) share it too: the passenger's cards
 * per zone (the account's, in AppDataManager), the default card, deleting cards, and the card list the server
 * answers (with the wallet's balance).
 */
class VehicleDetailContract @Inject constructor(
    override val bookingState: RideViewModel,
    private val session: AppDataManager,
    private val bus: Bus,
    private val gson: Gson,
) : BaseViewModel(), RideActivityView, PaymentContract.Presenter {
    companion object {
        /** Request codes of the place picker and the promo screen. */
        const val PICKUP = 1
        const val DESTINATION = 2
        const val PROMO = 3
    }

    private var sheet: BottomSheetBehavior<*>? = null
    private var splitEnabled = false
    private val backShown = ObservableValue<Boolean>()
    private val bookEta = ObservableValue<BookEtaInfo>()
    override val selectedVehicle = ObservableValue<VehicleInfo>()
    override val selectedIndexLiveData = ObservableValue<Pair<Int?, String?>>()
    override val paymentMethodsLiveData = ObservableValue<PaymentMethods>()
    override val walletLiveData = ObservableValue<CurrencyValue>()
    private val updatedPayment = ObservableValue<PaymentMethod>()
    private val cardsResult = ObservableValue<ApiResponse>()
    /** Pickup or destination changed. */
    val places = ObservableValue<RideViewModel>()
    /** A message (string resource) for the passenger. */
    val message = ObservableValue<Int>()
    /** The booking that the request created. */
    val booked = ObservableValue<Booking>()
    /** The booking a notification opened the screen for. */
    var currentBooking: PushModel? = null
        private set
    /** The currency a wallet top-up is asked in. */
    var topUpCurrency: String? = null
        private set

    private val fleet: AppSettings?
        get() = session.database.obj("fleetInfo")

    override fun onAttach(context: Context) = loadPaymentMethods()

    /** The passenger's stored payment methods. */
    fun loadPaymentMethods() {
        bookingState.paymentMethods = session.paymentMethod
        paymentMethodsLiveData.value = bookingState.paymentMethods
    }

    /** The card list the server answers (with the wallet's balance). */
    fun fetchPaymentMethods() {
        viewModelScope.launchRequest({ repository.getListCardAsync(JSONObject()) }, { paymentMethodsLiveData.value = it }, { repository.saveResponse(it) })
    }

    fun getCardsResult() = cardsResult
    fun getPaymentMethodsHolder() = paymentMethodsLiveData

    /** Cards are taken when the fleet has a card gateway (its "credit" clearance house); else cash. */
    fun isCardPayment() = clearanceHouse != null
    fun isPaymentEnabled() = repository.isPaymentEnabled()
    fun getCreditCards(crossZone: Boolean) = repository.getLocalCards(false).filterTo(ArrayList()) { it.isCrossZone == crossZone }

    /** The zone's card with this token becomes the account's default one. */
    fun setSelectedToken(token: String, crossZone: Boolean) {
        val account = repository.getRenderer() ?: return
        account.credits?.filter { it.isCrossZone == crossZone }?.forEach { it.isDefault = token == if (crossZone) it.crossToken else it.localToken }
        repository.updateUserInfo(account)
    }

    fun setDefaultCardId(id: String?) {
        viewModelScope.launchRequest({ repository.setDefaultCard(JSONObject().put("id", id)) })
    }

    /** Deletes the cards ({gateway, localToken, crossToken} each) on the server; its answer (or code 0) goes to getCardsResult. */
    fun sendDeleteCards(tokens: JSONArray) {
        showLoading()
        viewModelScope.launchRequest({ repository.deleteCard(JSONObject().put("tokens", tokens)) }, {
            hideLoading()
            cardsResult.value = it
        }, onError = {
            hideLoading()
            cardsResult.value = ApiResponse()
        })
    }

    /** A card the server deleted leaves the account, and the ride's choice; a deleted default card's token is forgotten too. */
    fun updateCard(card: PaymentMethod, token: String?) {
        repository.deleteCreditCard(card)
        if (token != null) repository.clearLocalToken(token)
        if (bookingState.selectedPaymentLiveData.value == card) bookingState.clearSelectedPayment(null)
    }

    override fun getCardIconSet() = cardIconProvider
    override fun getImageLoader(): String? = null
    override fun getPaymentConfig() = false

    fun getSupportInformation() = this

    fun getVehicleInfo() = this

    /** The ride screen shows its own back button. */
    fun getIsPubNub() = backShown

    fun setIsTransportScreen(transport: Boolean) {
        backShown.value = transport
    }

    fun setCurrentBooking(model: PushModel?) {
        currentBooking = model
    }

    /** Refreshes the fleet's settings (the rules and support details the screens follow). */
    fun callSupportInfoApi() {
        viewModelScope.launchRequest({ repository.getFleetInfo(JSONObject()) }, { fresh ->
            fleet?.let {
                fresh.googleKeys = it.googleKeys
                fresh.paxReferral = it.paxReferral
                fresh.translation = it.translation
            }
            SettingsStore.saveFleetInfo(session.database, fresh)
        })
    }

    /** Asks the vehicle types near the pickup; their estimate is published to the screens. */
    fun callVehicleInfoApi() {
        val pickup = bookingState.pickupLatLng ?: return
        val body = JSONObject().put("geo", JSONArray().put(pickup.longitude).put(pickup.latitude))
        viewModelScope.launchRequest({ repository.requestVehicleNearAsync(body, false) }, { answer ->
            val estimate = answer.response ?: return@launchRequest showError()
            bookingState.vehicleTypesLiveData.value = estimate.vehicleType
            bookingState.setEstimates(estimate)
        }, onError = { showError() })
    }

    private var estimates: Job? = null

    /** Asks the fare estimates of the listed types for the trip; the answer goes on the bus. */
    fun requestEstimates() {
        val ride = bookingState
        val pickup = ride.pickupLatLng ?: return
        val destination = ride.destinationLatLng ?: return
        val types = ArrayList<String?>()
        ride.estimateLiveData.value?.vehicleType?.forEach { forEachVehicle(it) { car -> types.add(car.vehicleType) } }
        if (types.isEmpty()) return
        val body = JSONObject().put("pickup", placeJson(ride.origin, pickup)).put("destination", placeJson(ride.destination, destination))
            .put("distance", ride.distanceKm).put("vehicleTypes", JSONArray(types)).put("currencyISO", ride.currencyCode)
        // An hourly ride's fares are its package's.
        ride.packageRate?.let { body.put("packageRateId", it.id) }
        // Only the latest question's fares are shown: an earlier answer still on its way is dropped.
        estimates?.cancel()
        estimates = viewModelScope.launchRequest({ repository.getETA(body) }, { bus.post(it) })
    }

    /** The place the picker returned, for the pickup (PICKUP) or the destination. */
    fun onLocationResult(requestCode: Int, data: Intent?) {
        @Suppress("DEPRECATION")
        val place = data?.getSerializableExtra("location") as? FeedDestination ?: return
        if (requestCode == PICKUP) setPickup(place) else setDestination(place)
    }

    fun setPickup(place: FeedDestination) {
        bookingState.origin = place.address.orEmpty()
        bookingState.pickupLatLng = place.latLng
        placesChanged()
        callVehicleInfoApi()
    }

    fun setDestination(place: FeedDestination) {
        bookingState.destination = place.address.orEmpty()
        bookingState.destinationLatLng = place.latLng
        placesChanged()
        requestEstimates()
    }

    private fun placesChanged() {
        val from = bookingState.pickupLatLng
        val to = bookingState.destinationLatLng
        if (from != null && to != null) {
            val meters = FloatArray(1)
            Location.distanceBetween(from.latitude, from.longitude, to.latitude, to.longitude, meters)
            bookingState.distanceKm = meters[0] / 1000.0
        }
        places.value = bookingState
    }

    private fun place(address: String, position: LatLng) =
        FeedDestination().also { it.address = address; it.geo = arrayOf(position.longitude, position.latitude) }

    private fun placeJson(address: String, position: LatLng) = JSONObject(gson.toJson(place(address, position)))

    /** The ride's request: the chosen type and payment, the places, the note and the promo. */
    private fun requestBody(): JSONObject {
        val ride = bookingState
        val type = ride.vehicleType
        val book = Booking().apply {
            note = ride.noteText
            destination = ride.destinationLatLng?.let { place(ride.destination, it) }
            bookETA = type?.let { ride.estimateLiveData.value?.getVehicleNearByType(it)?.bookETA }
            promoInfo = ride.promotion
            // A ride for later is a reservation at its pick-up time.
            pickUpTime = ride.scheduledTime?.let { TimeFormatter.formatServerTime(it) }
            isReservation = ride.scheduledTime != null
        }
        PaymentMethod.Companion.fillBookingRequest(ride.selectedPaymentLiveData.value, book)
        val body = JSONObject(gson.toJson(book)).put("vehicleTypeRequest", type).put("distance", ride.distanceKm)
            .put("splitPayment", splitEnabled)
        ride.pickupLatLng?.let { body.put("pickup", placeJson(ride.origin, it)) }
        ride.packageRate?.let { body.put("packageRateId", it.id) }
        return body
    }

    /** The promo screen checks a chosen promo with the ride's request and payment. */
    fun promoIntent() = PromoIntent(requestBody().toString(), bookingState.selectedPaymentLiveData.value)

    /**
     * Requests a ride of the chosen type with the chosen payment; the server answers the booking, which is stored.
     * Without a destination it is refused where the fleet requires one.
     */
    fun requestBooking() {
        if (bookingState.destinationLatLng == null && session.isAddressConfirmed) return message.setValue(R.string.error_destination_required)
        val body = requestBody()
        showLoading()
        viewModelScope.launchRequest({ repository.makeBookAsync(body) }, { answer ->
            val created = answer.response
            if (created?.bookId == null) return@launchRequest showError()
            hideLoading()
            repository.attachListener(created)
            bookingState.reset()
            booked.value = created
        }, onError = { showError() })
    }

    /** The sheet's hourly control: the ride by the hour (the types with package rates, a package to choose) or not. */
    fun setHourly(hourly: Boolean) {
        bookingState.serviceMode = if (hourly) RideEstimate.RideType.HOURLY else null
        bookingState.estimateLiveData.value?.let { bookingState.estimateLiveData.value = it }
        setPackageRate(null)
    }

    /** The package rate (how long) of an hourly ride; the fares are asked for it. */
    fun setPackageRate(rate: PriceEstimate?) {
        bookingState.packageRate = rate
        requestEstimates()
    }

    fun setBottomSheet(behavior: BottomSheetBehavior<*>?) {
        sheet = behavior
    }

    override fun bottomSheetBehavior() = sheet

    override val isSimpleLayout: Boolean
        get() = fleet?.simpleMenu == true

    override val isAirportRide: Boolean
        get() = bookingState.tripType == Booking.TripType.FROM_AIRPORT

    // The vehicle list's questions.
    fun bookingModel() = bookingState

    fun highlightedVehicleLiveData() = selectedIndexLiveData

    fun selectedVehicleLiveData() = selectedVehicle

    fun listStateLiveData() = selectedVehicle

    fun bookEtaLiveData() = bookEta

    fun isHorizontalList() = fleet?.carTypeSelectMode == "horizontal"

    fun listType() = if (bookingState.isHourly) 1 else 0

    /** Rows offer the type's details (VehicleDetailFragment). */
    fun isListOptionEnabled() = fleet?.carTypeInfo == true

    /** Rows show the fare estimate. */
    fun isListExtraEnabled() = fleet?.showEstimatedFare == true

    /** What a row shows while its type has no estimate. */
    fun listLabel() = fleet?.bookNowLabel

    /** The collapsed sheet shows the list at this height. */
    fun setVehicleListHeight(height: Int) {
        sheet?.peekHeight = height
    }

    // The vehicle details' questions.
    fun getBooking() = bookingState

    fun getImageBaseUrl(): String = session.serverUrl.orEmpty()

    fun getCurrencyIso() = defaultCurrency

    fun getDistanceUnit() = fleet?.unitDistance?.ifEmpty { null } ?: "km"

    /** Package distances are in kilometres; a fleet in miles shows them converted. */
    fun shouldConvertDistance() = getDistanceUnit() == "mi"

    fun shouldHideFare() = fleet?.showEstimatedFare != true

    // The payment choice's questions.
    fun getPaymentHolder() = this

    fun getPaymentMethods(): PaymentMethods? = bookingState.paymentMethods

    fun getUpdatedPayment() = updatedPayment

    fun getCurrency() = defaultCurrency

    override val defaultCurrency: String
        get() = bookingState.currencyCode

    override val partialPayment: PaxConfig.PartialPayment?
        get() = session.partialPayment

    override val paxWallet: PaxCreditWallet?
        get() = fleet?.paxCreditWallet

    /** A customized wallet shows the brand's icons. */
    override val cardIconProvider: Boolean
        get() = paxWallet?.customizeWallet == true

    override val isWalletPaymentEnabled: Boolean
        get() = splitEnabled

    /** The fleet's card gateway (its "credit" clearance house). */
    override val clearanceHouse: PaymentClearanceHouse?
        get() = repository.getVehicleType("credit")

    /** Payment verification (3-D Secure) is a card gateway's, which is not here: no payment asks for it. */
    override val isPaymentVerified: Boolean
        get() = false

    override fun requestVerification() = Unit

    /**
     * The payments the fleet allows the passenger: cash, the passenger's cards, the wallet where the fleet has one, and
     * a company traveller's company's direct billing and prepaid balance (the Business page's).
     */
    override fun getPaymentMethodList(): List<PaymentMethod> {
        val list = arrayListOf(PaymentMethod.Companion.createCash())
        bookingState.paymentMethods?.let { list.addAll(it.cardsFrom()) }
        if (paxWallet?.enable == true) list.add(PaymentMethod.Companion.createPaxWallet())
        repository.getRenderer()?.corporateInfo?.company?.let { company ->
            if (company.directBilling) list.add(PaymentMethod.Companion.createDirectBilling(company.name))
            company.prepaid?.let { list.add(PaymentMethod.Companion.createPrepaid(it.currencyISO, it.value)) }
        }
        return list
    }

    fun getAllowedPayments() = getPaymentMethodList()

    fun getSelectedPaymentMethod(): PaymentMethod? = bookingState.selectedPaymentLiveData.value

    /** The list's choice changed: the wallet's balance is published again. */
    fun onPaymentChanged() {
        walletLiveData.value = bookingState.paymentMethods?.let { balanceFrom(it, defaultCurrency) }
    }

    /** A payment set as default elsewhere becomes the booking's. */
    fun processPaymentAction(method: PaymentMethod) {
        updatedPayment.value = method
        bookingState.clearSelectedPayment(method)
    }

    fun isEditable() = booked.value == null

    fun isCorporate() = session.isCorporate

    fun isPrepaid() = bookingState.isPrepaidRide

    override fun hasBusinessAccount() = session.isCorporate

    /** With partial (split) wallet payment on, the booking is paid personally. */
    override fun isSplitOnly() = partialPayment?.enable == true

    /**
     * The payment page that alone takes every method type for the vehicle's ride (the Business page then dropped), or
     * -1 when the passenger's own pages stand: no vehicle type here is paid one way only.
     */
    override fun getVehicleIndex(vehicle: VehicleInfo, hourly: Boolean) = -1

    override fun setSplitEnabled(enabled: Boolean) {
        splitEnabled = enabled
    }

    override fun isCashOnly() = getPaymentMethodList().all { it.type == PaymentMethod.CASH }

    override fun isFleetAccount() = getPaymentMethodList().any { it.type == PaymentMethod.FLEET_CARD }

    override fun isTopUpAvailable() = paxWallet?.enable == true

    override fun setTopUpAmount(currencyISO: String) {
        topUpCurrency = currencyISO
    }
}
