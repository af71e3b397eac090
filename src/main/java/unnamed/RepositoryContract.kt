/*
 * Declares the server calls of the data layer, taking a JSONObject, a HashMap of named values or
 * plain arguments, and returning the parsed reply. Most members suspend, so they are awaited in a
 * coroutine; when one throws, launchRequest passes the exception to onError and callApi gives
 * null. disconnect, isConnected, connectToServer and sendRequest do not suspend.
 */
package unnamed

import com.google.gson.JsonElement
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONObject

/**
 * The server side of the data layer, as AppRepository hands it on: RemoteDataSource implements it and AppRepository
 * forwards each member to it (a Java override of a suspend member is a suspend member for Kotlin callers).
 */
interface RepositoryContract {
    /**
     * A reply typed Any has no declared shape: a caller must cast it before reading it, or use the
     * call only for whether it throws.
     */
    suspend fun deleteInbox(queries: JSONObject): Any
    suspend fun getPlaces(queries: HashMap<String, Any>): PlaceList
    suspend fun switchProvider(queries: JSONObject): Any
    /**
     * Not a suspend function, so it returns without waiting and gives the caller no result or
     * failure to await.
     */
    fun disconnect()
    /**
     * Unlike most calls here, its request is plain arguments (the page number, page size and type)
     * rather than a map or JSONObject.
     */
    suspend fun getPointHistory(currentPage: Int, pageSize: Int, type: String): PointHistory
    suspend fun topup(queries: HashMap<String, Any>): TopupResponse
    suspend fun editPlace(queries: HashMap<String, Any>): Any
    suspend fun getPointInfo(): PointInfo
    suspend fun topupByWallet(queries: HashMap<String, Any>): TopupResponse
    suspend fun editReferralCode(queries: HashMap<String, Any>): Any
    suspend fun getPointList(): PointList
    suspend fun trackNotify(queries: HashMap<String, Any>): Any
    suspend fun emitChangePaymentMethod(queries: JSONObject): ChangePaymentResponse
    suspend fun getReferralHistoryNew(queries: HashMap<String, Any>): ReferralHistory
    suspend fun translate(to: String, input: String, translateUrl: String, fleetId: String, userId: String): TranslateResult
    suspend fun getGeoLocations(input: HashMap<String, Any>): GeoLocationsResult
    suspend fun getRouteDetailByNumber(routeId: String, number: Int, tripType: String): RouteDetailResult
    suspend fun unlinkFromWallet(channel: String): WalletLinkResult
    suspend fun getAboutSetting(input: HashMap<String, Any>): AboutSettingResult
    suspend fun getRoutePricing(fromId: String, toId: String): RouteDetailResult
    suspend fun unlinkSocial(params: HashMap<String, Any>): UnlinkSocialResult
    suspend fun getAirportSchedules(request: JSONObject): ArrayList<AirportSchedules.PaymentCard>
    suspend fun getSosNumber(request: JSONObject): SosNumberResult
    suspend fun updateContact(params: HashMap<String, Any>): Any
    suspend fun getAttributes(params: HashMap<String, Any>): Any
    suspend fun updateCreditToken(request: JSONObject): CreditTokenResult
    suspend fun getBanners(params: HashMap<String, Any>): List<ActionCard>
    suspend fun updateDestination(request: JSONObject): UpdateDestinationResult
    suspend fun getBonusTopUp(input: HashMap<String, Any>): BonusTopUpResult
    suspend fun updateDeviceToken(json: JSONObject): Any
    /**
     * The one member returning a raw JsonElement, and it may be null, so a caller parses the reply
     * itself and must allow for none.
     */
    suspend fun getCarPrice(params: HashMap<String, Any>): JsonElement?
    suspend fun getTicketDetailFromServer(params: HashMap<String, Any>): TicketDetailResponse
    suspend fun getClientSecret(params: HashMap<String, Any>): ClientSecretResponse
    suspend fun getCancelAmount(json: JSONObject): CancelAmountResponse
    suspend fun getTrackDriver(json: JSONObject): TrackDriverResponse
    suspend fun getTrailNotes(params: HashMap<String, Any>): TrailNotesResponse
    suspend fun getShortLinkShare(params: HashMap<String, Any>): ShortLinkShareResponse
    suspend fun updateKeyReferralEdited(params: HashMap<String, Any>, baseUrl: String): KeyReferralResponse
    suspend fun getChangeDesETA(params: HashMap<String, Any>): ChangeDesEtaResponse
    suspend fun updateIntercityBook(json: JSONObject): IntercityBookResponse
    suspend fun updateExtraDestinationAsync(json: JSONObject): ExtraDestinationResponse
    /**
     * Both uploads are multipart: the file goes as a MultipartBody.Part with a separate
     * RequestBody part, and the reply here is a list of strings.
     */
    suspend fun uploadSuperHelperFile(part: MultipartBody.Part, body: RequestBody): List<String>
    suspend fun uploadUserDocument(part: MultipartBody.Part, body: RequestBody): UploadDocumentResponse
    suspend fun getConfigRemote(appId: String): ConfigRemoteResponse
    fun isConnected(): Boolean
    suspend fun uploadDeliveryImage(image: MultipartBody.Part, fileName: RequestBody): List<String>
    suspend fun getFleetInfoById(id: String, url: String): FleetConfigResponse
    suspend fun sendLogLevel(level: String): LogLevelResponse
    suspend fun getPaxGroupByAppName(): List<FleetOption>
    /**
     * The reply is a nullable Any, so callers must allow for null as well as an untyped value;
     * pushLanguage and readInbox are the same.
     */
    suspend fun logoutAsync(queries: JSONObject): Any?
    suspend fun getHomeComponent(homeId: String, currencyISO: String): HashMap<String, Any>
    suspend fun makeBookAsync(queries: JSONObject): BookResponse
    suspend fun getHomeMerchants(queries: HashMap<String, Any>): HashMap<String, Any>
    suspend fun payOutStandingReceipt(queries: HashMap<String, Any>): PayOutstandingResponse
    suspend fun getHourlyCars(queries: HashMap<String, Any>): ArrayList<VehicleNear>
    suspend fun pushLanguage(queries: HashMap<String, Any>): Any?
    suspend fun getInboxDetail(contentId: String): InboxContent
    /**
     * RatingViewModel.rate sends bookId, rating and comment through this. It treats any reply that
     * comes back without an exception as a finished rating.
     */
    suspend fun rating(queries: HashMap<String, Any>): RatingResponse
    suspend fun getListForceRatingAsync(): ForceRatingResponse
    suspend fun getInboxUnRead(queries: HashMap<String, Any>): InboxUnReadResponse
    suspend fun readInbox(queries: JSONObject): Any?
    suspend fun getIntercityZoneName(geo: String): ZoneName
    /**
     * The one call that takes a Requester.Listener instead of returning a result. It does not
     * suspend, returns nothing, and accepts null for both the listener and type.
     */
    fun sendRequest(queries: JSONObject, body: Requester.Listener?, type: Requester?)
    suspend fun getListInbox(queries: HashMap<String, Any>): InboxResponse
    suspend fun removePlace(queries: HashMap<String, Any>): Any
    suspend fun getListOutStandingReceipt(queries: HashMap<String, Any>): OutstandingReceiptResponse
    suspend fun getListReceipt(queries: HashMap<String, Any>): TicketHistoryResponse
    suspend fun getListOrderHistory(queries: HashMap<String, Any>): TicketHistoryResponse
    suspend fun getListIntercityHistory(queries: HashMap<String, Any>): TicketHistoryResponse
    suspend fun searchPromo(code: String): List<Promotion>
    suspend fun searchRoute(departure: String, arrival: String): List<IntercityRoute>
    /**
     * The typed text is taken as a CharSequence, so an editable field's text can be passed without
     * making a String first.
     */
    suspend fun callSocket3rdAsync(sequence: CharSequence, placeType: String): List<LocationSuggestion>
    suspend fun retryDispatch(json: JSONObject): RetryDispatchResponse
    suspend fun subscribe(json: JSONObject): Any
    suspend fun unSubscribe(json: JSONObject): Any
    suspend fun cancel(json: JSONObject): Any
    suspend fun requestVehicleNearAsync(queries: JSONObject, refreshHeader: Boolean): VehicleNearResponse
    suspend fun sendSms(queries: HashMap<String, Any>): Any
    suspend fun getPWAToken(): PwaTokenResponse
    suspend fun checkReferralCode(queries: HashMap<String, Any>): ReferralResponse
    suspend fun skipReferral(): ReferralResponse
    /**
     * Typed with Void, so its reply carries no data to read.
     */
    suspend fun skipRate(queries: HashMap<String, Any>): ResponseGeneric<Void>
    suspend fun getMerchants(queries: HashMap<String, Any>): Any
    suspend fun getMerchantDetail(merchantId: Any, currencyISO: String): Any
    suspend fun getNumberOfCompletedBooking(): CompletedBookingsResponse
    fun connectToServer(server: String)
    suspend fun registerPassenger(queries: JSONObject): MqttRegisterResponse
    suspend fun checkUnionpayCard(queries: HashMap<String, Any>): CheckUnionpayCardData
    /**
     * Creating a card, setting the default card and deleting a card all take a JSONObject, while
     * checkUnionpayCard above takes a map, so callers build these three requests as JSON.
     */
    suspend fun createCreditCard(queries: JSONObject): CreditCardResponse
    suspend fun setDefaultCard(queries: JSONObject): Any
    suspend fun deleteCard(queries: JSONObject): ResponseEmpty
    suspend fun sos(queries: JSONObject): Any
    /**
     * Like sos, this takes the request as a JSONObject and gives an untyped reply.
     */
    suspend fun shareLiveLocation(queries: JSONObject): Any
}
