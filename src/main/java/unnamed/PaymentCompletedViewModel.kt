package unnamed

import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.ralvalix.pegasus.BaseViewModel
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONObject

class PaymentCompletedViewModel @Inject constructor() : BaseViewModel() {

    private val ticketDetailLiveData = ObservableValue<TicketDetailResponse>()
    private val ratingLiveData = ObservableValue<RatingResponse>()
    private val paymentChangeLiveData = ObservableValue<ChangePaymentResponse>()
    private val cardListLiveData = ObservableValue<PaymentMethods>()
    private val eventLiveData = ObservableValue<Any>()
    private val contactsLiveData = ObservableValue<List<EmergencyContact>>()

    /**
     * Fetch fare breakdown data.
     *
     * @return fare breakdown values.
     */
    fun getFareBreakdown(): AppSettings.SupportSocial? = getRepository().getSupportSocial()

    /**
     * @return summary data.
     */
    fun getRideSummaries(): List<AppSettings.TipDefaultValue> = getRepository().getLocalSections()

    /**
     * @return return sip call center number.
     */
    fun getSipCallNumber(): String? {
        getRepository().getSession()?.let {
            // The SIP number is only returned when the session allows calling the call center and
            // the passenger has VoIP calling. A missing session or passenger gives null.
            return if (it.paxCallCC && it.passenger?.callCCVoip == true) it.sipCC else null
        }
        return null
    }

    /**
     * @return whether calling the call center by mobile is enabled.
     */
    fun isCallCCMobileEnabled(): Boolean {
        // Both the session flag and the passenger's mobile flag must be true. A missing session or
        // passenger gives false.
        getRepository().getSession()?.let { return it.paxCallCC && it.passenger?.callCCMobile == true }
        return false
    }

    /**
     * Flag indicates if rating is required or not.
     *
     * @return is rating required?
     */
    fun isRatingRequired(): Boolean = getRepository().isRatingRequired()

    /**
     * Flag indicates if tipping is required or not.
     *
     * @return is tipping required?
     */
    fun isTipRequired(): Boolean = getRepository().isTipEnabled()

    /**
     * @return whether the booking is completed.
     */
    fun isBookingCompleted(): Boolean = getRepository().isBookingCompleted()

    /**
     * @return return sip call center enabled.
     */
    fun isCallCCVoipEnabled(): Boolean {
        // This uses the same condition as getSipCallNumber, so a true result there means a
        // non-null number is expected only if the session holds sipCC.
        getRepository().getSession()?.let { return it.paxCallCC && it.passenger?.callCCVoip == true }
        return false
    }

    /**
     * @return flag indicates whether credit wallet is customizable or not.
     */
    fun isWalletCustomizable(): Boolean = getRepository().getLocalTiming()?.customizeWallet ?: false

    /**
     * Gets ride cost.
     *
     * @return charged ride cost, or null when it is not available
     */
    fun getRideCharge(): TipPaymentMethod? {
        // The payment state is only exposed when the repository reports a ride charge.
        if (getRepository().isRideChargeAvailable()) {
            return getRepository().getPaymentState()
        }

        return null
    }

    /**
     * @return list holding the stored text for the given key, empty if there is none.
     */
    fun getNonEmptyText(stringResourceId: String): ArrayList<String> {
        val texts = ArrayList<String>()
        val data: String? = getRepository().getPrefString(stringResourceId)
        // Null and empty stored text are treated alike, so the list holds zero or one entry.
        if (data != null && !data.isEmpty()) {
            texts.add(data)
        }
        return texts
    }

    /**
     * Requests an SMS for the given booking.
     *
     * @param bookId book id.
     */
    fun sendSms(bookId: String) {
        val queries = HashMap<String, Any>()
        queries["bookId"] = bookId
        // No result or error callback is passed, so the outcome never reaches the view.
        launchRequest(viewModelScope, { getRepository().sendSms(queries) })
    }

    /**
     * Skips rating of the given booking.
     *
     * @param bookId book id.
     */
    fun skipRate(bookId: String) {
        assured()
        val map = HashMap<String, Any>()
        map["bookId"] = bookId
        // A missing userId header is sent as an empty string rather than being dropped.
        map["userId"] = getRepository().getLocalHeaders()["userId"] ?: ""
        launchRequest(
            viewModelScope,
            { getRepository().skipRate(map) },
            { response ->
                if (response.isSuccessful()) {
                    hideLoading()
                    getEventLiveData().setValue(response)
                } else {
                    onRequestFailed()
                }
            },
            onError = {
                onRequestFailed()
            }
        )
    }

    /**
     * Dismisses the rating.
     */
    fun dismissRating() {
        getRepository().setVisible(true)
    }

    /**
     * Submits a rating.
     *
     * @param comment  comment text.
     * @param ratingID rating id.
     */
    fun submitRating(rating: Int, tag: Int, comment: String, ratingID: String) {
        getRepository().submitRating(rating, tag, comment, ratingID)
    }

    /**
     * Sends an SOS request for the given location.
     *
     * @param latLng current location.
     */
    fun callAPISOS(latLng: LatLng, zoneId: String?) {
        val queries = RequestBuilder.buildSosRequest(latLng, zoneId)
        // This request is sent without result handling, like sendSms.
        launchRequest(viewModelScope, { getRepository().sos(queries) })
    }

    fun callApiRating(map: HashMap<String, Any>) {
        assured()
        // A rating response is published whether or not it reports success. Only a thrown error
        // clears the value.
        launchRequest(viewModelScope, { getRepository().rating(map) }, {
            hideLoading()
            getRatingLiveData().setValue(it)
        }, onError = {
            getRatingLiveData().clear()
            hideLoading()
        })
    }

    /**
     * @return whether the ticket is paid.
     */
    fun isTicketPaid(): Boolean = getRepository().isLocalUpdated()

    /**
     * @return saved cards.
     */
    fun getCards(checkActiveCard: Boolean): MutableList<PaymentMethod>? =
        getRepository().getLocalCards(checkActiveCard)

    fun setBookingId(bookId: String) {
        getRepository().deleteBook(bookId)
    }

    fun refreshPaymentMethods() {
        getRepository().clearLocalSync()
    }

    /**
     * @return credit payment method settings.
     */
    fun getCreditMethod(): PaymentClearanceHouse? = getRepository().getVehicleType("credit")

    /**
     * Call open api to change booking payment method.
     *
     * @param bookId          booking id.
     * @param paymentMethodID payment method id.
     * @param card            to be attached to booking
     * @param isWallet        whether the wallet is used.
     */
    fun emitChangePaymentMethod(
        bookId: String,
        paymentMethodID: Int,
        card: PaymentMethod?,
        isWallet: Boolean,
        zoneId: String?
    ) {
        if (card != null) {
            // Cards with isSupportMethod get a null nonce. Other cards pass their card mask as the
            // nonce.
            val nonce = if (card.isSupportMethod) null else card.cardMask
            // The local booking is updated before the request is sent, whether or not the change
            // later succeeds.
            getRepository().updateBookDetails(bookId, paymentMethodID, nonce, card.cardType)
        }
        // Without a card, nothing is changed locally and only the request is sent.
        assured()
        val queries =
            RequestBuilder.buildChangePaymentRequest(getRepository().getLocalTitle(), bookId, paymentMethodID, card, isWallet)
        queries.put("zoneId", zoneId)
        launchRequest(viewModelScope, { getRepository().emitChangePaymentMethod(queries) }, {
            hideLoading()
            getPaymentChangeLiveData().setValue(it)
        }, onError = {
            hideLoading()
            getPaymentChangeLiveData().clear()
        })
    }

    fun isAuthorized(): Boolean = getRepository().isAuthorized()

    val receiptNumber: String
        get() = getRepository().getLocalPhone()
    val receiptDate: String
        get() = getRepository().getLocalKey()

    fun getBookingDetail(bookID: String): Booking =
        getRepository().findListener(bookID)

    /**
     * This is the same lookup as getBookingDetail.
     */
    fun getTicketByBookId(bookId: String): Booking =
        getRepository().findListener(bookId)

    fun getTicket(bookId: String): Receipt = getRepository().findItem(bookId)

    fun getTicketDetailLiveData(): ObservableValue<TicketDetailResponse> = ticketDetailLiveData

    fun getPaymentChangeLiveData(): ObservableValue<ChangePaymentResponse> = paymentChangeLiveData

    fun getEventLiveData(): ObservableValue<Any> = eventLiveData

    fun getContacts() {
        launchRequest(
            viewModelScope, { getRepository().getContacts() },
            { response ->
                if (response.returnCode == 200) {
                    getContactsLiveData().setValue(response.response)
                } else {
                    getContactsLiveData().clear()
                }
            },
            onError = {
                getContactsLiveData().clear()
            }
        )
    }

    fun getContactsLiveData(): ObservableValue<List<EmergencyContact>> = contactsLiveData

    val paymentToken: String
        get() = getRepository().getLocalSource()
    val preferredPaymentName: String
        get() = getRepository().getLocalTag()
    val isAutoRenewEnabled: Boolean
        get() = getRepository().getLocalValid()
    val isPromoApplied: Boolean
        get() = getRepository().isLocalOnline()
    val cardNumber: String
        get() = getRepository().getLocalKeyName()
    val deviceId: String
        get() = getRepository().getLocalDeviceId()

    val cardTypes: Array<String>
        get() = getRepository().getRemoteServers()
    val googlePayMethod: PaymentClearanceHouse?
        get() = getRepository().getVehicleType("GooglePay")

    fun getListCardFromServer(lng: LatLng?, zoneId: String?) {
        assured()
        val queries = JSONObject()
        // the location is only sent when no zone is known
        if (lng != null && zoneId.isNullOrEmpty()) {
            val array = JSONArray()
            array.put(lng.longitude)
            array.put(lng.latitude)
            // Longitude goes in before latitude, so the geo array is in [lng, lat] order.
            queries.put("geo", array)
        }
        // With org.json, putting a null value removes the key, so a null zoneId leaves zoneId out
        // of the request entirely.
        queries.put("zoneId", zoneId)
        launchPlain(viewModelScope,
            { getRepository().getListCardAsync(queries) },
            { wrapper ->
                hideLoading()
                getCardListLiveData().setValue(wrapper)
            },
            { response -> getRepository().saveResponse(response) },
            {
                hideLoading()
                getCardListLiveData().clear()
            })
    }

    fun getCardListLiveData(): ObservableValue<PaymentMethods> = cardListLiveData

    /**
     * @return whether split payment is enabled.
     */
    fun isSplitPaymentEnabled(): Boolean = getRepository().isSplitPaymentEnabled()

    fun getRatingLiveData(): ObservableValue<RatingResponse> = ratingLiveData

    fun getTicketDetailFromServer(bookId: String) {
        assured()
        val innerBody = HashMap<String, Any>()
        innerBody["bookId"] = bookId
        innerBody["fleetId"] = getRepository().getLocalTitle()
        launchRequest(
            viewModelScope, { getRepository().getTicketDetailFromServer(innerBody) },
            { response ->
                hideLoading()
                // A ticket response without a body is treated as nothing to rate, so the rating is
                // skipped. The ticket detail value is not updated in that case.
                if (response.response != null) {
                    // The repository gets the ticket detail before observers are notified through
                    // postValue.
                    getRepository().registerItem(response.response!!)
                    getTicketDetailLiveData().postValue(response)
                } else {
                    skipRate(bookId)
                }
            },
            onError = {
                hideLoading()
                getTicketDetailLiveData().clear()
            }
        )
    }

    /**
     * @return Get fleet's location services data
     */
    fun getLocationService(): PaxConfig = getRepository().getRenderer()

    /**
     * @return boolean value is fleet or not
     */
    fun isFleetSupported(): Boolean = getRepository().hasCachedOffers()

    fun isPaymentOptionEnabled(): Boolean = getRepository().isPaymentOptionEnabled()
}
