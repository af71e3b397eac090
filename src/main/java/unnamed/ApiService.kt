/*
 * Declares the Retrofit suspend interfaces through which the app calls the dispatch server and the
 * merchant server, so each call must run inside a coroutine. Every method takes a @Url that
 * Retrofit uses in place of the client's base URL, so the caller alone decides which server and
 * path a request reaches. HashMap bodies are written as JSON objects by the Gson converter, and
 * replies are read back into the declared result classes the same way. A method that returns the
 * body directly throws retrofit2.HttpException on a non-2xx status, while those returning Response
 * hand the status to the caller instead.
 */
package unnamed

import com.google.gson.JsonElement
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The dispatch server's REST API (also named AppApi and RestApi). Each method takes the full URL, built from the
 * stored server at call time; request values go as a JSON body, single values as query parameters.
 */
interface ApiService {
    /**
     * A declared result of Any makes Gson read the reply untyped, as maps, lists, strings,
     * booleans and numbers; such a result carries no typed fields, so it mainly tells that the
     * call completed without throwing.
     */
    @POST suspend fun deleteInbox(@Url url: String, @Body params: HashMap<String, Any>): Any
    @POST suspend fun getPlaces(@Url url: String, @Body params: HashMap<String, Any>): PlaceList
    @POST suspend fun switchProvider(@Url url: String, @Body params: HashMap<String, Any>): Any
    /**
     * The three values are appended to the given URL as query parameters; for page 2, size 20 and
     * type "x" the request URL ends in ?page=2&size=20&type=x.
     */
    @GET suspend fun getPointHistory(@Url url: String, @Query("page") currentPage: Int, @Query("size") pageSize: Int, @Query("type") type: String): PointHistory
    @POST suspend fun topup(@Url url: String, @Body params: HashMap<String, Any>): TopupResponse
    @POST suspend fun editPlace(@Url url: String, @Body params: HashMap<String, Any>): Any
    @GET suspend fun getPointInfo(@Url url: String): PointInfo
    @POST suspend fun editReferralCode(@Url url: String, @Body params: HashMap<String, Any>): Any
    @GET suspend fun getPointList(@Url url: String): PointList
    @POST suspend fun trackNotify(@Url url: String, @Body params: HashMap<String, Any>): Any
    @POST suspend fun changePaymentMethod(@Url url: String, @Body params: HashMap<String, Any>): ChangePaymentResponse
    @POST suspend fun getReferralHistory(@Url url: String, @Body params: HashMap<String, Any>): ReferralHistory
    /**
     * All four query values are non-null Strings, so a caller must pass a string for each one;
     * Retrofit URL-encodes every value.
     */
    @GET suspend fun translate(@Url url: String, @Query("to") to: String, @Query("input") input: String, @Query("fleetId") fleetId: String, @Query("userId") userId: String): TranslateResult
    @POST suspend fun getGeoLocations(@Url url: String, @Body params: HashMap<String, Any>): GeoLocationsResult
    /**
     * Shares RouteDetailResult with routePricing, so both replies are read as a returnCode plus
     * one IntercityRoute.
     */
    @GET suspend fun getRouteDetail(@Url url: String, @Query("number") number: Int, @Query("tripType") tripType: String): RouteDetailResult
    @POST suspend fun unlinkWallet(@Url url: String, @Body params: HashMap<String, Any>): WalletLinkResult
    @POST suspend fun getAboutSetting(@Url url: String, @Body params: HashMap<String, Any>): AboutSettingResult
    @GET suspend fun routePricing(@Url url: String, @Query("fromId") fromId: String, @Query("toId") toId: String): RouteDetailResult
    @POST suspend fun unlinkSocial(@Url url: String, @Body params: HashMap<String, Any>): UnlinkSocialResult
    /**
     * The reply is read as a bare JSON array with no returnCode wrapper; if the server answers
     * with an object, Gson fails and the call throws.
     */
    @POST suspend fun airlineSchedules(@Url url: String, @Body params: HashMap<String, Any>): ArrayList<AirportSchedules.PaymentCard>
    @POST suspend fun sosNumber(@Url url: String, @Body params: HashMap<String, Any>): SosNumberResult
    @POST suspend fun updateEmergencyContact(@Url url: String, @Body params: HashMap<String, Any>): Any
    /**
     * Also read as a bare JSON array of banner cards.
     */
    @POST suspend fun banners(@Url url: String, @Body params: HashMap<String, Any>): List<ActionCard>
    @POST suspend fun updateDestination(@Url url: String, @Body params: HashMap<String, Any>): UpdateDestinationResult
    @POST suspend fun checkBonusTopUp(@Url url: String, @Body params: HashMap<String, Any>): BonusTopUpResult
    /**
     * A generic POST: any URL, any body and an untyped reply, with no result class to constrain
     * what comes back.
     */
    @POST suspend fun postJson(@Url url: String, @Body params: HashMap<String, Any>): Any
    @POST suspend fun requestOAuthToken(@Url url: String, @Body params: HashMap<String, Any>): AccessTokenResponse
    /**
     * JsonElement returns the raw JSON tree, leaving the caller to pick fields whose shape has no
     * result class here.
     */
    @POST suspend fun getCarPrice(@Url url: String, @Body params: HashMap<String, Any>): JsonElement?
    @POST suspend fun getTicketDetailFromServer(@Url url: String, @Body params: HashMap<String, Any>): TicketDetailResponse
    @POST suspend fun getClientSecret(@Url url: String, @Body params: HashMap<String, Any>): ClientSecretResponse
    @POST suspend fun getCancelAmount(@Url url: String, @Body params: HashMap<String, Any>): CancelAmountResponse
    @POST suspend fun getTrackDriver(@Url url: String, @Body params: HashMap<String, Any>): TrackDriverResponse
    @POST suspend fun getTrailNotes(@Url url: String, @Body params: HashMap<String, Any>): TrailNotesResponse
    @POST suspend fun getShortLinkShare(@Url url: String, @Body params: HashMap<String, Any>): ShortLinkShareResponse
    @POST suspend fun updateKeyReferral(@Url url: String, @Body params: HashMap<String, Any>): KeyReferralResponse
    @POST suspend fun getChangeDesEta(@Url url: String, @Body params: HashMap<String, Any>): ChangeDesEtaResponse
    @POST suspend fun updateIntercityBook(@Url url: String, @Body params: HashMap<String, Any>): IntercityBookResponse
    @POST suspend fun updateExtraDestination(@Url url: String, @Body params: HashMap<String, Any>): ExtraDestinationResponse
    @Multipart @POST suspend fun uploadSuperHelperFile(@Url url: String, @Part part: MultipartBody.Part, @Part("body") body: RequestBody): List<String>
    @Multipart @POST suspend fun uploadDocument(@Url url: String, @Part part: MultipartBody.Part, @Part("body") body: RequestBody): UploadDocumentResponse
    @GET suspend fun getConfigRemote(@Url url: String): ConfigRemoteResponse
    @POST suspend fun getTransactionHistory(@Url url: String, @Body map: HashMap<String, Any>): TransactionHistoryResponse
    @POST suspend fun updateNote(@Url url: String, @Body params: HashMap<String, Any>): NoteResponse
    @GET suspend fun getTravelerInfo(@Url url: String): TravelerInfoResponse
    @POST suspend fun updateProfile(@Url url: String, @Body params: HashMap<String, Any>): ProfileResponse
    @GET suspend fun getContacts(@Url url: String): ContactsResponse
    @POST suspend fun updateShareLocation(@Url url: String, @Body params: HashMap<String, Any>): Any
    @GET suspend fun getContentShare(@Url url: String, @Query("fleetId") fleetId: String, @Query("platform") platform: String): ContentShareResponse
    @POST suspend fun getUserInfo(@Url url: String, @Body params: HashMap<String, Any>): PaxConfig
    @POST suspend fun updateTipBook(@Url url: String, @Body params: HashMap<String, Any>): TipBookResponse
    @GET suspend fun getContentShareReferral(
        @Url url: String, @Query("fleetId") fleetId: String, @Query("promo") promo: String, @Query("code") code: String,
        @Query("appType") appType: String, @Query("amount") amount: String
    ): ContentShareReferralResponse
    @GET suspend fun getValueDefault(@Url url: String, @Query("fleetId") fleetId: String): ValueDefaultResponse
    @POST suspend fun updateTips(@Url url: String, @Body params: HashMap<String, Any>): TipResult
    @POST suspend fun getDriverInfo(@Url url: String, @Body params: HashMap<String, Any>): DriverInfo
    @Multipart @POST suspend fun uploadDeliveryImage(@Url url: String, @Part image: MultipartBody.Part, @Part("fileName") fileName: RequestBody): List<String>
    @POST suspend fun getWalletInfo(@Url url: String, @Body params: HashMap<String, Any>): WalletInfo
    @POST suspend fun getEta(@Url url: String, @Body params: HashMap<String, Any>): BookETAResponse
    @POST suspend fun getEtaDelivery(@Url url: String, @Body params: HashMap<String, Any>): ETADeliveryResponse
    @POST suspend fun linkWallet(@Url url: String, @Body params: HashMap<String, Any>): WalletLinkResult
    @POST suspend fun linkSocial(@Url url: String, @Body params: HashMap<String, Any>): SocialLinkResponse
    @POST suspend fun verifyPhone(@Url url: String, @Body params: HashMap<String, Any>): VerifyPhoneResponse
    @POST suspend fun getFaceMaskSetting(@Url url: String, @Body params: HashMap<String, Any>): AppSettings.FaceMaskAuth
    /**
     * Unlike the other uploads, the "description" field goes before the file part.
     */
    @Multipart @POST suspend fun uploadChatImage(@Url url: String, @Part("description") description: RequestBody, @Part part: MultipartBody.Part): List<String>
    @GET suspend fun logChat(@Url url: String, @Query("bookId") bookId: String): List<ReceiveMessageEvent>
    @GET suspend fun listPromos(@Url url: String): PromoListResponse
    @POST suspend fun verifyCaptcha(@Url url: String, @Body params: HashMap<String, Any>): Any
    @POST suspend fun getFleetInfo(@Url url: String, @Body params: HashMap<String, Any>): AppSettings
    /**
     * This overload differs from the one above in three ways: its map may hold null values,
     * useDefaultFleet is sent as a true or false query parameter, and the reply is read as
     * FleetConfigResponse instead of AppSettings. Both maps erase to the same type, so the extra
     * Boolean is what keeps the two JVM signatures apart.
     */
    @POST suspend fun getFleetInfo(@Url url: String, @Body params: HashMap<String, Any?>, @Query("useDefaultFleet") useDefaultFleet: Boolean): FleetConfigResponse
    @POST suspend fun post(@Url url: String, @Body params: HashMap<String, Any>): FleetConfigResponse
    /**
     * With only the Gson converter installed, the String body is written as a JSON string literal,
     * quotes included, not as plain text.
     */
    @POST suspend fun postText(@Url url: String, @Body level: String): LogLevelResponse
    @GET suspend fun fetchFleetOptions(@Url url: String, @Query("appName") appName: String, @Query("platform") platform: String): List<FleetOption>
    @POST suspend fun postBooking(@Url url: String, @Body params: HashMap<String, Any>): BookResponse
    @POST suspend fun payOutstanding(@Url url: String, @Body params: HashMap<String, Any>): PayOutstandingResponse
    @POST suspend fun hourlyCars(@Url url: String, @Body params: HashMap<String, Any>): ArrayList<VehicleNear>
    @POST suspend fun updateLanguage(@Url url: String, @Body params: HashMap<String, Any>): Any
    @GET suspend fun getInboxContent(@Url url: String): InboxContent
    @POST suspend fun rate(@Url url: String, @Body params: HashMap<String, Any>): RatingResponse
    @POST suspend fun getInboxUnread(@Url url: String, @Body params: HashMap<String, Any>): InboxUnReadResponse
    @POST suspend fun readInbox(@Url url: String, @Body params: HashMap<String, Any>): Any
    @GET suspend fun getZoneByGeo(@Url url: String, @Query("geo") geo: String): ZoneName
    @GET suspend fun getListForceRating(@Url url: String): ForceRatingResponse
    /**
     * Despite the name, this map is the JSON request body; the HTTP headers come from the client's
     * interceptor.
     */
    @POST suspend fun redeemPoint(@Url url: String, @Body headers: HashMap<String, Any>): PointsResponse
    /**
     * Paging is by query: page and limit select the slice of bookings, and the reply is read as a
     * bare JSON array.
     */
    @GET suspend fun getBookings(@Url url: String, @Query("page") page: Int, @Query("limit") limit: Int): List<Booking>
    @POST suspend fun checkCompanyAvailable(@Url url: String, @Body headers: HashMap<String, Any>): CorporateCheckResponse
    /**
     * Response<Void> skips reading the body and does not throw on an error status, so the caller
     * learns the outcome only from the response code.
     */
    @POST suspend fun removeTraveler(@Url url: String, @Body headers: HashMap<String, Any>): Response<Void>
    @POST suspend fun registerTraveler(@Url url: String, @Body headers: HashMap<String, Any>): RegisterTravelerResponse
    @POST suspend fun addPlace(@Url url: String, @Body headers: HashMap<String, Any>): AddPlaceResponse
    @POST suspend fun getListCard(@Url url: String, @Body params: HashMap<String, Any>): PaymentMethods
    @POST suspend fun checkPromotion(@Url url: String, @Body headers: HashMap<String, Any>): PointsResponse
    @POST suspend fun addContact(@Url url: String, @Body params: HashMap<String, Any>): Any
    @POST suspend fun removeContact(@Url url: String, @Body headers: HashMap<String, Any>): Any
    @GET suspend fun getLinkTrack(@Url url: String, @Query("fleetId") fleetId: String): LinkTrackResponse
    @POST suspend fun getInbox(@Url url: String, @Body params: HashMap<String, Any>): InboxResponse
    @POST suspend fun removePlace(@Url url: String, @Body params: HashMap<String, Any>): Any
    @POST suspend fun getOutstandingTickets(@Url url: String, @Body params: HashMap<String, Any>): OutstandingReceiptResponse
    @POST suspend fun getReceipts(@Url url: String, @Body params: HashMap<String, Any>): TicketHistoryResponse
    @POST suspend fun getTicketHistory(@Url url: String, @Body params: HashMap<String, Any>): TicketHistoryResponse
    @GET suspend fun searchPromotion(@Url url: String, @Query("code") code: String): List<Promotion>
    @GET suspend fun searchRoutes(@Url url: String, @Query("departure") departure: String, @Query("arrival") arrival: String): List<IntercityRoute>
    @POST suspend fun searchLocation(@Url url: String, @Body params: HashMap<String, Any>): List<LocationSuggestion>
    @POST suspend fun retryDispatch(@Url url: String, @Body params: HashMap<String, Any>): RetryDispatchResponse
    @POST suspend fun getVehicleNear(@Url url: String, @Body params: HashMap<String, Any>): VehicleNearResponse
    @POST suspend fun getTokenMapProvider(@Url url: String, @Body params: HashMap<String, Any>): MapTokenResponse
    /**
     * As with removeTraveler, only the HTTP status comes back.
     */
    @POST suspend fun sendFirstLocation(@Url url: String, @Body params: HashMap<String, Any>): Response<Void?>
    @POST suspend fun getBookingInfo(@Url url: String, @Body params: HashMap<String, Any>): BookingStatusResponse
    @POST suspend fun sendMailApp(@Url url: String, @Body params: HashMap<String, Any>): MailReceiptResponse
    @POST suspend fun checkPromotionCode(@Url url: String, @Body params: HashMap<String, Any>): PromoCodeResponse
    @POST suspend fun sendSms(@Url url: String, @Body params: HashMap<String, Any>): Any
    @GET suspend fun getPWAToken(@Url url: String): PwaTokenResponse
    @POST suspend fun checkReferralCode(@Url url: String, @Body params: HashMap<String, Any>): ReferralResponse
    @POST suspend fun skipReferral(@Url url: String): ReferralResponse
    /**
     * With Void as the payload, only returnCode is of use; isSuccessful() is true only when it is
     * 200.
     */
    @POST suspend fun skipRate(@Url url: String, @Body params: HashMap<String, Any>): ResponseGeneric<Void>
    @GET suspend fun getNumberOfCompletedBooking(@Url url: String): CompletedBookingsResponse
    @POST suspend fun registerPassenger(@Url url: String, @Body params: HashMap<String, Any>): MqttRegisterResponse
    @POST suspend fun checkUnionpayCard(@Url url: String, @Body params: HashMap<String, Any>): CheckUnionpayCardData
    @POST suspend fun createCreditCard(@Url url: String, @Body params: HashMap<String, Any>): CreditCardResponse
    @POST suspend fun setDefaultCard(@Url url: String, @Body params: HashMap<String, Any>): Any
    @POST suspend fun deleteCard(@Url url: String, @Body params: HashMap<String, Any>): ResponseEmpty
    @POST suspend fun sos(@Url url: String, @Body params: HashMap<String, Any>): Any
    @POST suspend fun shareLiveLocation(@Url url: String, @Body params: HashMap<String, Any>): Any
}

/** The merchant (menu) API (also named MenuApi), on the stored menu server. */
interface MerchantApi {
    /**
     * Built on the same Retrofit and OkHttp client as ApiService, so merchant calls carry the same
     * token and user headers.
     */
    @POST suspend fun attributes(@Url url: String, @Body params: HashMap<String, Any>): Any
    /**
     * HashMap<String, Any> replies are read untyped, so nested objects arrive as maps and, by
     * Gson's default, numbers arrive as Doubles.
     */
    @GET suspend fun getHome(@Url url: String, @Query("currencyISO") currencyISO: String): HashMap<String, Any>
    @POST suspend fun getMerchants(@Url url: String, @Body params: HashMap<String, Any>): HashMap<String, Any>
    @GET suspend fun getMerchantDetail(@Url url: String, @Query("currencyISO") currencyISO: String): Any
    /**
     * A null currencyISO makes Retrofit leave the query parameter out instead of sending an empty
     * one.
     */
    @GET suspend fun getMenu(@Url url: String, @Query("currencyISO") currencyISO: String?): MenuResponse
    @POST suspend fun getMenuDetail(@Url url: String, @Body params: HashMap<String, Any>): MenuDetailResponse
    @GET suspend fun getMenuFeed(@Url url: String, @Query("currencyISO") currencyISO: String?): HashMap<String, Any>
}
