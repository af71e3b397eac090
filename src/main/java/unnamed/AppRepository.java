/*
 * Forwards the app's data requests to two injected sources. A local AppDataManager holds settings,
 * cached accounts, bookings and messages, and a RemoteDataSource makes the server calls. Local
 * methods are synchronous and return or store values directly. Remote methods take a Kotlin
 * Continuation last and return whatever the remote source returns, so Kotlin callers can suspend
 * on them. Several methods reshape arguments on the way: a HashMap becomes a JSONObject, a
 * JSONObject becomes a map through DeeplinkUtils.toHashMap, or one string becomes a one-entry map.
 * Many names reach the same underlying call, so changing one source method affects every alias of
 * it.
 */
package unnamed;

import android.content.Context;
import android.location.Location;

import androidx.core.util.Pair;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import kotlin.coroutines.Continuation;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Response;

import org.json.JSONObject;

@Singleton
public final class AppRepository implements RepositoryContract, SessionHost {
    /**
     * Set once in the constructor and never reassigned, and every local read and write below goes
     * through it. Because it is public, callers can also reach the local source directly and
     * bypass the aliases here.
     */
    public final AppDataManager localDataSource;
    /**
     * Set once in the constructor and never reassigned. The connection checks isConnected and
     * isRemoteActive, as well as connectToServer and disconnect, all read or change state through
     * this object, since this class keeps none of its own.
     */
    public final RemoteDataSource remoteDataSource;

    /**
     * Injection entry point. Both arguments are stored as given, with no null check, so a missing
     * source only fails on the first forwarded call that uses it.
     */
    @Inject
    public AppRepository(AppDataManager mLocalDataSource, RemoteDataSource mRemoteDataSource) {
        this.localDataSource = mLocalDataSource;
        this.remoteDataSource = mRemoteDataSource;
    }

    /**
     * Remote calls take the caller's Continuation as the last argument and return the remote source's
     * Object unchanged. This class never waits, retries or inspects that result itself.
     */
    public Object addContact(HashMap<String, Object> params, Continuation<Object> continuation) {
        return remoteDataSource.addContact(params, continuation);
    }

    public Object removeContact(HashMap<String, Object> params, Continuation<Object> continuation) {
        return remoteDataSource.removeContact(params, continuation);
    }

    public AppSettings.AdditionalService getAdditionalService() {
        return localDataSource.getAdditionalService();
    }

    public AppSettings.GeneralSetting getGeneralSetting() {
        return localDataSource.getGeneralSetting();
    }

    /**
     * Reads the local source's getTimeValue, not getLongValue, which getLocalTime uses; the two
     * are separate local values.
     */
    public long getLastSyncTime() {
        return localDataSource.getTimeValue();
    }

    /**
     * Overloaded with the String-ticketId form. A bare null argument is ambiguous between the two.
     */
    public Object getTicketDetailFromServer(HashMap<String, Object> params, Continuation<? super TicketDetailResponse> continuation) {
        return remoteDataSource.getTicketDetailFromServer(params, continuation);
    }

    public boolean isAutoLoginEnabled() {
        // Same local flag as isAuthorized: both read isRegistered, so they always agree.
        return localDataSource.isRegistered();
    }

    public Object translate(String text, String from, String to, String bookId, String messageId, Continuation<? super TranslateResult> continuation) {
        return remoteDataSource.translate(text, from, to, bookId, messageId, continuation);
    }

    /**
     * The check is done entirely by the local source's validateCard; no server request is made
     * here.
     */
    public boolean isCreditCardValid(PaymentMethod creditCard) {
        return localDataSource.validateCard(creditCard);
    }

    public Object getAirportSchedules(JSONObject body, Continuation<? super ArrayList<AirportSchedules.PaymentCard>> continuation) {
        return remoteDataSource.getAirportSchedules(body, continuation);
    }

    public String[] getRemoteServers() {
        return localDataSource.getServerList();
    }

    public MqttInfo getSessionStatus() {
        return localDataSource.getMqttInfo();
    }

    /**
     * The boxed Integer passes through unchanged, so a null from the local source reaches the
     * caller as null, and auto-unboxing it there would throw.
     */
    public Integer getLocalCount() {
        return localDataSource.getIntegerValue();
    }

    public boolean isBookingEnabled() {
        return localDataSource.isBookingEnabled();
    }

    public Object unlinkFromWallet(String walletId, Continuation<? super WalletLinkResult> continuation) {
        return remoteDataSource.unlinkFromWallet(walletId, continuation);
    }

    /**
     * Stores through saveMethodsResponse. saveModel takes the same PaymentMethods type but stores
     * through savePaymentMethods, so the two are separate writes.
     */
    public void saveResponse(PaymentMethods response) {
        localDataSource.saveMethodsResponse(response);
    }

    /**
     * How start and end bound the range, and what happens when start is greater than end, is
     * defined by getBookings. getLocalBooksRange passes the same two ints to getRecentBookings
     * instead.
     */
    public List<Booking> getBooksRange(int start, int end) {
        return localDataSource.getBookings(start, end);
    }

    public String getSelectedServer() {
        return localDataSource.getServerUrl();
    }

    public Object registerPassenger(JSONObject body, Continuation<? super MqttRegisterResponse> continuation) {
        return remoteDataSource.registerPassenger(body, continuation);
    }

    public int getStoredCount() {
        return localDataSource.getCardCount();
    }

    /**
     * Same local flag as isPaymentEnabled and isPaymentOptionEnabled; all three read the local
     * isPaymentEnabled and always agree.
     */
    public boolean isCashEnabled() {
        return localDataSource.isPaymentEnabled();
    }

    /** Cards of the cross zone too (the fleet's multi-gateway setting). */
    public boolean isPaymentEnabled() {
        return localDataSource.isPaymentEnabled();
    }

    public Object unlinkSocial(HashMap<String, Object> params, Continuation<? super UnlinkSocialResult> continuation) {
        return remoteDataSource.unlinkSocial(params, continuation);
    }

    public void setServerName(String name) {
        localDataSource.setSessionToken(name);
    }

    public boolean isLoggedOutFlag() {
        return localDataSource.isRequested();
    }

    /**
     * Returns all stored global zones as a list. getSelectedZone reads a single zone through
     * getGlobalZone, and saveGlobalZone writes one.
     */
    public ArrayList<FleetConfigResponse.GlobalZone> getLocalEntries() {
        return localDataSource.getGlobalZones();
    }

    public boolean hasPendingSync() {
        return localDataSource.isConfigured();
    }

    public boolean hasCachedOffers() {
        return localDataSource.isFleetActive();
    }

    public boolean isDeliveryEnabled() {
        return localDataSource.isServiceEnabled();
    }

    public void storeAdditionalService(AppSettings.AdditionalService additionalService) {
        localDataSource.setAdditionalService(additionalService);
    }

    public void setCount(int count) {
        localDataSource.setPaymentIndex(count);
    }

    public boolean isEtaVisible() {
        return localDataSource.isMapVisible();
    }

    public int getLocalTotal() {
        return localDataSource.getCounter();
    }

    public boolean isEmailVerified() {
        return localDataSource.isVerified();
    }

    /**
     * isRideChargeAvailable reads the same local value but only tests it for null.
     */
    public TipPaymentMethod getPaymentState() {
        return localDataSource.getTipPaymentMethod();
    }

    public boolean isEstimateEnabled() {
        return localDataSource.isPriceVisible();
    }

    /**
     * The position is handed to updateEta together with the ETA, and its meaning is set there.
     * Nothing here checks it against the booking's destinations.
     */
    public void updateBookEta(String bookId, int position, BookEtaInfo bookETA) {
        localDataSource.updateEta(bookId, position, bookETA);
    }

    /**
     * Hands the whole list to saveBookings in one call. saveBook adds a single booking through
     * addBookmark instead.
     */
    public void saveBooks(List<Booking> books) {
        this.localDataSource.saveBookings(books);
    }

    public boolean isFirstLaunch() {
        return localDataSource.isNewUser();
    }

    public String[] getLocalServers() {
        return localDataSource.getServerNames();
    }

    /**
     * Builds a fresh empty map on each call, so no parameter map is shared between requests.
     * getBookingInfo sends the caller's own map to the same checkBookStatus.
     */
    public Object getServerStatus(Continuation<? super BookingStatusResponse> continuation) {
        return remoteDataSource.checkBookStatus(new HashMap<>(), continuation);
    }

    /**
     * getLocalAddress returns the same value, since both read getAuthToken. getTokenType reads the
     * separate getAuthKey.
     */
    public String getAuthToken() {
        return this.localDataSource.getAuthToken();
    }

    public boolean isFareVisible() {
        return localDataSource.isFeeApplied();
    }

    public void setPromptShown(boolean shown) {
        localDataSource.setRemindNewFleet(shown);
    }

    public void saveModel(PaymentMethods model) {
        localDataSource.savePaymentMethods(model);
    }

    /**
     * Same local read as isActive; both call the local isActive.
     */
    public boolean isGuestMode() {
        return localDataSource.isActive();
    }

    public Object listPromoCodes(Continuation<? super PromoListResponse> continuation) {
        return remoteDataSource.listPromoCodeAsync(continuation);
    }

    public Object addPromoCode(JSONObject body, Continuation<? super PointsResponse> continuation) {
        return remoteDataSource.addPromoCode(body, continuation);
    }

    public Object redeemPoint(HashMap<String, Object> params, Continuation<? super PointsResponse> continuation) {
        return remoteDataSource.redeemPoint(params, continuation);
    }

    /**
     * All five strings go on in this exact order. Since every one is a String, swapping arguments
     * such as fleetId and server would compile without complaint.
     */
    public Object getContentShareReferral(String fleetId, String promo, String amount, String code, String server, Continuation<? super ContentShareReferralResponse> continuation) {
        return remoteDataSource.getContentShareReferral(fleetId, promo, amount, code, server, continuation);
    }

    /**
     * Same local flag as isGeofenceEnabled; both read isLimitReached.
     */
    public boolean isGpsRequired() {
        return localDataSource.isLimitReached();
    }

    /**
     * JSONObject overload of getTrackDriver; the HashMap form sends its map as the same JSON.
     */
    public Object getTrackDriver(JSONObject body, Continuation<? super TrackDriverResponse> continuation) {
        return remoteDataSource.getTrackDriver(body, continuation);
    }

    public boolean isGroupBookingEnabled() {
        return localDataSource.isOptionEnabled();
    }

    public Object updateContact(HashMap<String, Object> params, Continuation<? super Object> continuation) {
        return remoteDataSource.updateContact(params, continuation);
    }

    @Override
    public boolean is24h() {
        return localDataSource.is24h();
    }

    @Override
    public void saveMessage(ReceiveMessageEvent model, String bookId) {
        // Stores the message under the given bookId. applyState takes the same pair but calls a
        // different local method.
        localDataSource.saveMessage(model, bookId);
    }

    public List<AppShortcut> getBookList() {
        return localDataSource.getShortcuts();
    }

    public MenuConfig.MenuAPI getSyncStatus() {
        return localDataSource.getMenuApi();
    }

    public Feedback getLocalUserState() {
        return localDataSource.getFeedback();
    }

    /**
     * One of the forms with this name; all ask for the passenger groups of the app.
     */
    public Object getPaxGroupByAppName(HashMap<String, Object> params, Continuation<? super List<FleetOption>> continuation) {
        return remoteDataSource.getPaxGroupByAppName(continuation);
    }

    public boolean isHourlyEnabled() {
        return localDataSource.isHourlyEnabled();
    }

    /**
     * The status int goes to setCorporateId together with the id, and nothing here checks its
     * range.
     */
    public void updateCorporate(String corporateID, int status) {
        localDataSource.setCorporateId(corporateID, status);
    }

    public void saveMessages(List<ReceiveMessageEvent> messages) {
        localDataSource.saveMessages(messages);
    }

    /**
     * The two-argument getAttributes has an Object-typed result. The form with an extra id sends
     * the edited referral code to that server.
     */
    public Object getAttributes(HashMap<String, Object> params, Continuation<? super Object> continuation) {
        return remoteDataSource.getAttributes(params, continuation);
    }

    public boolean isIntroShown() {
        return localDataSource.isOnboardingShown();
    }

    /**
     * The JSONObject goes on as is. getSosSettings builds one from a map and reaches the same
     * remote getSosNumber.
     */
    public Object getSosNumber(JSONObject body, Continuation<? super SosNumberResult> continuation) {
        return remoteDataSource.getSosNumber(body, continuation);
    }

    /**
     * Same remote request as getUserInfo. getUserAccount(JSONObject) converts its body to a map
     * and reaches it too.
     */
    public Object fetchPaxInfo(HashMap<String, Object> params, Continuation<? super PaxConfig> continuation) {
        return remoteDataSource.getUserInfo(params, continuation);
    }

    public boolean isIntercityEnabled() {
        return localDataSource.isTravelAllowed();
    }

    /**
     * JSONObject overload of getETA; its values go as the map of the HashMap form.
     */
    public Object getETA(JSONObject body, Continuation<? super BookETAResponse> continuation) {
        return remoteDataSource.getETA(DeeplinkUtils.toHashMap(body), continuation);
    }

    /**
     * Clears the locally stored messages kept under the given id.
     */
    public void deleteById(String id) {
        localDataSource.clearMessages(id);
    }

    public Object getBanners(HashMap<String, Object> params, Continuation<? super List<ActionCard>> continuation) {
        return remoteDataSource.getBanners(params, continuation);
    }

    public String getLocalRegion() {
        return localDataSource.getRegion();
    }

    public PaxConfig.PartialPayment getUserAccount() {
        return localDataSource.getPartialPayment();
    }

    public PaxConfig.Translation getUserProfile() {
        return localDataSource.getTranslation();
    }

    public boolean isJobTrackingEnabled() {
        return localDataSource.isTripSharing();
    }

    public void clearLocalToken(String localToken) {
        localDataSource.setLocalToken(localToken);
    }

    public void saveUserInfo(PaxConfig userInfo) {
        localDataSource.syncUserInfo(userInfo);
    }

    /**
     * getRouteDetailByNumber(HashMap), getCarPriceQuote and getCarPriceEstimate send this same
     * getCarPrice request with the caller's map. Each result comes back as a raw Gson JsonElement
     * that the caller must interpret.
     */
    public Object getCarPrice(HashMap<String, Object> params, Continuation<? super JsonElement> continuation) {
        return remoteDataSource.getCarPrice(params, continuation);
    }

    public boolean isKeepScreenOn() {
        return localDataSource.isVisible();
    }

    /**
     * Same local value as getLocalProfile; both read getPaxReferral.
     */
    public PaxConfig.PaxReferral getUserSession() {
        return localDataSource.getPaxReferral();
    }

    public PaxConfig.PointConfig getPaymentConfig() {
        return localDataSource.getPointConfig();
    }

    public boolean isKioskMode() {
        return localDataSource.isSelectable();
    }

    public void storeLocalToken(String localToken) {
        localDataSource.saveLocalToken(localToken);
    }

    /**
     * Stores phone and country together in one call. saveNumber stores only the number, through
     * savePhoneNumber.
     */
    public void saveContact(String phoneNumber, String country) {
        localDataSource.savePhoneAndCountry(phoneNumber, country);
    }

    public int getOrderCount() {
        return localDataSource.getSlotCount();
    }

    public String getLocalCountry() {
        return localDataSource.getCountryCode();
    }

    public Passenger getDeviceInfo() {
        return localDataSource.getPassenger();
    }

    /**
     * Takes nothing besides the continuation. getPaxReferral reaches the same remote
     * getNumberOfCompletedBooking.
     */
    public Object getNumberOfCompletedBooking(Continuation<? super CompletedBookingsResponse> continuation) {
        return remoteDataSource.getNumberOfCompletedBooking(continuation);
    }

    public Object getBonusTopUp(HashMap<String, Object> params, Continuation<? super BonusTopUpResult> continuation) {
        return remoteDataSource.getBonusTopUp(params, continuation);
    }

    /**
     * Sets one destination through setDestination. updateBookLocations hands a whole list to
     * setDestinations instead.
     */
    public void updateBookDestination(String bookId, FeedDestination destination) {
        localDataSource.setDestination(bookId, destination);
    }

    public Object checkCompanyAvailable(HashMap<String, Object> params, Continuation<? super CorporateCheckResponse> continuation) {
        return remoteDataSource.checkCompanyAvailable(params, continuation);
    }

    public String getLocalPath() {
        return localDataSource.getLocation();
    }

    public boolean isMapReady() {
        return localDataSource.isFleetLoaded();
    }

    /**
     * Looks up a single clearance house by the given type string. getVehicleList and getBookRefs
     * return the full list.
     */
    public PaymentClearanceHouse getVehicleType(String pType) {
        return localDataSource.getClearanceHouse(pType);
    }

    /**
     * Reads getAuthKey, a separate local value from the one getAuthToken returns.
     */
    public String getTokenType() {
        return this.localDataSource.getAuthKey();
    }

    /**
     * Counterpart of unlinkFromWallet: both take only the wallet id and yield a WalletLinkResult.
     */
    public Object linkToWallet(String walletId, Continuation<? super WalletLinkResult> continuation) {
        return remoteDataSource.linkToWallet(walletId, continuation);
    }

    public Object getPointInfo(Continuation<? super PointInfo> continuation) {
        return remoteDataSource.getPointInfo(continuation);
    }

    /**
     * The body goes on unchanged. getPromoPreference wraps a map in a JSONObject and reaches the
     * same remote checkPromoCode.
     */
    public Object checkPromoCode(JSONObject body, Continuation<? super PromoCodeResponse> continuation) {
        return remoteDataSource.checkPromoCode(body, continuation);
    }

    /**
     * JSONObject overload of getCancelAmount; the HashMap form sends its map as the same JSON.
     */
    public Object getCancelAmount(JSONObject body, Continuation<? super CancelAmountResponse> continuation) {
        return remoteDataSource.getCancelAmount(body, continuation);
    }

    public Object getTrailNotes(HashMap<String, Object> params, Continuation<? super TrailNotesResponse> continuation) {
        return remoteDataSource.getTrailNotes(params, continuation);
    }

    /**
     * getRemoteServers, getLocalServers and getLocalUrls each read a different local array:
     * getServerList, getServerNames and getAllowedServers.
     */
    public String[] getLocalUrls() {
        return localDataSource.getAllowedServers();
    }

    public String getLocalEmail() {
        return localDataSource.getEmail();
    }

    public Object getPWAToken(Continuation<? super PwaTokenResponse> continuation) {
        return remoteDataSource.getPWAToken(continuation);
    }

    /**
     * baseUrl is passed next to the map. getAttributes with an id argument makes this same remote
     * call, with its id in the baseUrl position.
     */
    public Object updateKeyReferralEdited(HashMap<String, Object> params, String baseUrl, Continuation<? super KeyReferralResponse> continuation) {
        return remoteDataSource.updateKeyReferralEdited(params, baseUrl, continuation);
    }

    /**
     * Stores the rating locally only; no server request is made here. The rating method sends its
     * map to the remote source instead.
     */
    public void submitRating(int rating, int type, String comment, String ratingID) {
        localDataSource.saveRating(rating, type, comment, ratingID);
    }

    public boolean isOnboardingDone() {
        return localDataSource.isOnboarded();
    }

    public Object getMapToken(JSONObject body, Continuation<? super MapTokenResponse> continuation) {
        return remoteDataSource.getMapToken(body, continuation);
    }

    /**
     * The result is an untyped String-to-Object map. getHomeComponent yields the same shape for a
     * given home id and currency.
     */
    public Object getHomeMerchants(HashMap<String, Object> params, Continuation<? super HashMap<String, Object>> continuation) {
        return remoteDataSource.getHomeMerchants(params, continuation);
    }

    public Object getSosContacts(JSONObject body, Continuation<? super ContactsResponse> continuation) {
        return remoteDataSource.getContacts(continuation);
    }

    public Object getInboxDetail(String messageId, Continuation<? super InboxContent> continuation) {
        return remoteDataSource.getInboxDetail(messageId, continuation);
    }

    /**
     * Hands the whole list to setDestinations. updateBookDestination sets a single entry.
     */
    public void updateBookLocations(String bookId, List<FeedDestination> locations) {
        localDataSource.setDestinations(bookId, locations);
    }

    public void saveBook(Booking book) {
        localDataSource.addBookmark(book);
    }

    /**
     * One of three getRouteDetailByNumber overloads. The HashMap form yields a JsonElement (the
     * car price of the route), the others the route detail.
     */
    public Object getRouteDetailByNumber(HashMap<String, Object> params, Continuation<? super JsonElement> continuation) {
        return remoteDataSource.getCarPrice(params, continuation);
    }

    /**
     * The HashMap form yields the vehicles available by the hour. The fleetId-and-url form yields
     * the fleet's config.
     */
    public Object getFleetInfoById(HashMap<String, Object> params, Continuation<? super ArrayList<VehicleNear>> continuation) {
        return remoteDataSource.getHourlyCars(params, continuation);
    }

    public AppSettings.PobDistanceLimit getLocalLimits() {
        return localDataSource.getPobDistanceLimit();
    }

    public String getLocalVersion() {
        return localDataSource.getVersion();
    }

    /**
     * The form of getPaxGroupByAppName that RepositoryContract declares.
     */
    public Object getPaxGroupByAppName(Continuation<? super List<FleetOption>> continuation) {
        return remoteDataSource.getPaxGroupByAppName(continuation);
    }

    public Object linkToSocial(JSONObject body, Continuation<? super SocialLinkResponse> continuation) {
        // The remote linkToSocial takes a map, so the JSONObject is first converted through
        // DeeplinkUtils.toHashMap.
        return remoteDataSource.linkToSocial(DeeplinkUtils.toHashMap(body), continuation);
    }

    public void setQuickBookEnabled(boolean enabled) {
        localDataSource.setDefaultWallet(enabled);
    }

    public Object getListReceipt(HashMap<String, Object> params, Continuation<? super TicketHistoryResponse> continuation) {
        return remoteDataSource.getListReceipt(params, continuation);
    }

    public FleetConfigResponse.Hydra getLocalAccount() {
        return localDataSource.getHydra();
    }

    public PaxConfig.PaxReferral getLocalProfile() {
        return localDataSource.getPaxReferral();
    }

    public HashMap<String, String> getLocalHeaders() {
        return localDataSource.getUserMap();
    }

    /**
     * JSONObject overload of getSessionId with an Object-typed result. The HashMap form yields
     * the access token.
     */
    public Object getSessionId(JSONObject body, Continuation<? super Object> continuation) {
        return remoteDataSource.updateDeviceToken(body, continuation);
    }

    public void saveSetting(AppSettings.FaceMaskAuth setting) {
        localDataSource.setFleetSetting(setting);
    }

    /**
     * Stores the number alone. saveContact stores it together with a country.
     */
    public void saveNumber(String number) {
        localDataSource.savePhoneNumber(number);
    }

    public Object getPaxGroupDetail(HashMap<String, Object> params, Continuation<? super List<FleetOption>> continuation) {
        return remoteDataSource.getPaxGroupByAppName(continuation);
    }

    public String getLocalDeviceId() {
        return localDataSource.getDeviceId();
    }

    /**
     * Differs from the two-argument getListBookings only by the status filter, which the server
     * request does not take.
     */
    public Object getListBookings(int page, int size, String status, Continuation<? super List<Booking>> continuation) {
        return remoteDataSource.getListBookings(page, size, continuation);
    }

    public String getLocalSecret() {
        return localDataSource.getSessionKey();
    }

    public Object sos(JSONObject body, Continuation<? super Object> continuation) {
        return remoteDataSource.sos(body, continuation);
    }

    public void setFleetId(String fleetId) {
        localDataSource.saveFleetId(fleetId);
    }

    public void saveServerConfig(String newServer, String serverName, String fleetId, String newServerLocation, String sec) {
        // Passes null for clientID, clientSecret, report and serverMenu, so only the five given
        // fields are filled. For example, saveServerConfig(url, name, fleet, loc, sec) becomes
        // saveServer(url, name, fleet, loc, null, null, null, null, sec). saveFullServer supplies
        // all nine values.
        localDataSource.saveServer(newServer, serverName, fleetId, newServerLocation, null, null, null, null, sec);
    }

    public Object getContentShare(String id, Continuation<? super ContentShareResponse> continuation) {
        return remoteDataSource.getContentShare(id, continuation);
    }

    public Object getInboxContent(String id, Continuation<? super InboxContent> continuation) {
        // Same remote request as getInboxDetail.
        return remoteDataSource.getInboxDetail(id, continuation);
    }

    public Object getListForceRatingAsync(Continuation<? super ForceRatingResponse> continuation) {
        return remoteDataSource.getListForceRatingAsync(continuation);
    }

    /**
     * Synchronous local read returning ReferralInfo. The same name with a Continuation argument is
     * a remote call yielding ReferralHistory.
     */
    public ReferralInfo getReferralState() {
        return localDataSource.getReferralInfo();
    }

    public ReferralInfo getReferralInfo() {
        // Same local read as getReferralState(). saveReferralInfo and saveReferral both take a
        // ReferralInfo but write through different local methods.
        return localDataSource.getReferralInfo();
    }

    public String getPrefString(String key) {
        // Reads one stored string by key. getHasUnreadInbox uses this same local lookup with the
        // key unreadInbox.
        return this.localDataSource.getValueFor(key);
    }

    public void setPrefString(String value) {
        localDataSource.setLanguage(value);
    }

    public void saveFullServer(String newServer, String serverName, String fleetId, String newServerLocation, String clientID, String clientSecret, String report, String serverMenu, String sec) {
        // All nine values go to saveServer in the order they arrive. saveServerConfig is the short
        // form, with nulls in the four middle places.
        localDataSource.saveServer(newServer, serverName, fleetId, newServerLocation, clientID, clientSecret, report, serverMenu, sec);
    }

    /**
     * Reports isConnected(). isRemoteActive asks isConnecting() instead, so the two checks can give
     * different answers.
     */
    public boolean isConnected() {
        return remoteDataSource.isConnected();
    }

    public Object getUserInfo(HashMap<String, Object> params, Continuation<? super PaxConfig> continuation) {
        return remoteDataSource.getUserInfo(params, continuation);
    }

    public Object getConfigRemote(String appId, Continuation<? super ConfigRemoteResponse> continuation) {
        return remoteDataSource.getConfigRemote(appId, continuation);
    }

    public Object getValueDefault(String key, Continuation<? super ValueDefaultResponse> continuation) {
        return remoteDataSource.getValueDefault(key, continuation);
    }

    public Object getMenuDetail(HashMap<String, Object> params, Continuation<? super MenuDetailResponse> continuation) {
        return remoteDataSource.getMenuDetail(params, continuation);
    }

    public Object uploadSuperHelperFile(MultipartBody.Part filePart, RequestBody body, Continuation<? super List<String>> continuation) {
        // The file part and the extra body go on unchanged. uploadChatImage and
        // uploadDeliveryImage take the same pair but call their own remote upload methods.
        return remoteDataSource.uploadSuperHelperFile(filePart, body, continuation);
    }

    public void saveReferral(ReferralInfo model) {
        localDataSource.saveReferral(model);
    }

    /**
     * Reports isConnecting(), not isConnected(); see isConnected.
     */
    public boolean isRemoteActive() {
        return remoteDataSource.isConnecting();
    }

    public AppSettings.Event getLocalState() {
        return localDataSource.getEvent();
    }

    public List<FeedDestination> getLocalDestinations() {
        return localDataSource.getAddresses();
    }

    public List<AppSettings.TipDefaultValue> getLocalSections() {
        return localDataSource.getTipDefaults();
    }

    /**
     * HashMap overload of getCancelAmount.
     */
    public Object getCancelAmount(HashMap<String, Object> params, Continuation<? super CancelAmountResponse> continuation) {
        // The remote getCancelAmount takes JSON, so the entries are copied into a new org.json
        // JSONObject. The caller's map itself is not modified.
        return remoteDataSource.getCancelAmount(new JSONObject(params), continuation);
    }

    public Object getFleetInfo(JSONObject body, Continuation<? super AppSettings> continuation) {
        return remoteDataSource.getFleetInfo(body, continuation);
    }

    /**
     * The query is typed as a CharSequence, so an Editable can be passed without converting it
     * first. The session token goes with it unchanged.
     */
    public Object callSocket3rdAsync(CharSequence query, String sessionToken, Continuation<? super List<LocationSuggestion>> continuation) {
        return remoteDataSource.callSocket3rdAsync(query, sessionToken, continuation);
    }

    public Object getAboutSetting(HashMap<String, Object> params, Continuation<? super AboutSettingResult> continuation) {
        return remoteDataSource.getAboutSetting(params, continuation);
    }

    public Object getIntercityZoneName(String zoneId, Continuation<? super ZoneName> continuation) {
        return remoteDataSource.getIntercityZoneName(zoneId, continuation);
    }

    public String getLocalLocale() {
        return localDataSource.getLocale();
    }

    public Object getWalletInfo(HashMap<String, Object> params, Continuation<? super WalletInfo> continuation) {
        return remoteDataSource.getWalletInfo(params, continuation);
    }

    public Object updateTipToServer(HashMap<String, Object> params, Continuation<? super TipResult> continuation) {
        return remoteDataSource.updateTipToServer(params, continuation);
    }

    public Object getAttributes(HashMap<String, Object> params, String id, Continuation<? super KeyReferralResponse> continuation) {
        // Same remote call as updateKeyReferralEdited, with id in the baseUrl position.
        return remoteDataSource.updateKeyReferralEdited(params, id, continuation);
    }

    public Object estimateArrival(JSONObject body, Continuation<? super BookETAResponse> continuation) {
        // Same request as getETA(JSONObject), including its DeeplinkUtils.toHashMap conversion.
        return remoteDataSource.getETA(DeeplinkUtils.toHashMap(body), continuation);
    }

    /**
     * Takes a plain ticket id rather than a parameter map.
     */
    public Object getTicketDetailFromServer(String ticketId, Continuation<? super TicketDetailResponse> continuation) {
        // Wraps the id in a mutable one-entry map under the key bookId; for example, ticketId T1
        // becomes {bookId=T1}. A null id still yields a map, with a null value, because both
        // singletonMap and HashMap accept null values.
        return remoteDataSource.getTicketDetailFromServer(new HashMap<>(Collections.singletonMap("bookId", ticketId)), continuation);
    }

    public List<CurrencyValue> getLocalPlaces() {
        return localDataSource.getCurrencyValues();
    }

    /**
     * Same local value as getSession; both read the local getSession.
     */
    public AppSettings.Voip getLocalRating() {
        return localDataSource.getSession();
    }

    public PaxCreditWallet getLocalTiming() {
        return localDataSource.getCreditWallet();
    }

    public Object getETADelivery(JSONObject body, Continuation<? super ETADeliveryResponse> continuation) {
        // The remote getETADelivery takes a HashMap, so the body is converted through
        // DeeplinkUtils.toHashMap, as in getETA.
        return remoteDataSource.getETADelivery(DeeplinkUtils.toHashMap(body), continuation);
    }

    public void updateMessagesCount(String messagesId, int count) {
        localDataSource.updateMessageCount(messagesId, count);
    }

    public Object registerTraveler(JSONObject body, Continuation<? super RegisterTravelerResponse> continuation) {
        // The body is converted through DeeplinkUtils.toHashMap because the remote
        // registerTraveler takes a map.
        return remoteDataSource.registerTraveler(DeeplinkUtils.toHashMap(body), continuation);
    }

    public Object translateMessage(String text, String from, String to, String bookId, String messageId, Continuation<? super TranslateResult> continuation) {
        // Same remote call as translate, with the same five strings in the same order.
        return remoteDataSource.translate(text, from, to, bookId, messageId, continuation);
    }

    public FleetConfigResponse.GroupSettings getLocalGeo() {
        return localDataSource.getGroupSettings();
    }

    public ReferralResponse getReferralHistory() {
        return localDataSource.getReferralResponse();
    }

    public Pair<String, String> getLocalPrefs() {
        return localDataSource.getDefaultPair();
    }

    public Object getPromoPreference(HashMap<String, Object> params, Continuation<? super PromoCodeResponse> continuation) {
        // Builds a JSONObject from the map for the remote checkPromoCode. checkPromoCode here
        // sends a ready JSONObject to that same call.
        return remoteDataSource.checkPromoCode(new JSONObject(params), continuation);
    }

    public Object uploadChatImage(MultipartBody.Part filePart, RequestBody body, Continuation<? super List<String>> continuation) {
        return remoteDataSource.uploadImageChat(filePart, body, continuation);
    }

    public Object subscribe(JSONObject body, Continuation<? super Object> continuation) {
        return remoteDataSource.subscribe(body, continuation);
    }

    public String getLocalZone() {
        return localDataSource.getRegionCode();
    }

    /**
     * String-key overload of getFaceMaskAuthSetting. A bare null is ambiguous with the HashMap
     * form.
     */
    public Object getFaceMaskAuthSetting(String key, Continuation<? super AppSettings.FaceMaskAuth> continuation) {
        // Puts the value into a fresh mutable map under the key named key; for example, mask
        // becomes {key=mask}. The same remote call as the HashMap form then runs.
        return remoteDataSource.getFaceMaskAuthSetting(new HashMap<>(Collections.singletonMap("key", key)), continuation);
    }

    public Object getGeoLocations(HashMap<String, Object> params, Continuation<? super GeoLocationsResult> continuation) {
        return remoteDataSource.getGeoLocations(params, continuation);
    }

    public void clearLocalCache() {
        localDataSource.clearNotifications();
    }

    public void updateQueries(HashMap<String, Object> queries) {
        // Hands the map to the remote refreshToken and returns nothing, so the caller gets no
        // result from this call.
        remoteDataSource.refreshToken(queries);
    }

    public Object updateCreditToken(JSONObject body, Continuation<? super CreditTokenResult> continuation) {
        return remoteDataSource.updateCreditToken(body, continuation);
    }

    public PaymentMethod getCreditCard(boolean preferred) {
        // The same boolean goes to getCreditCard here and to getCreditCards in getLocalCards. This
        // method returns one card, while the other returns an ArrayList.
        return localDataSource.getCreditCard(preferred);
    }

    public String getLocalTag() {
        // Same local value as getLocalEmail; both read getEmail.
        return localDataSource.getEmail();
    }

    /**
     * No status argument.
     */
    public Object getListBookings(int page, int size, Continuation<? super List<Booking>> continuation) {
        return remoteDataSource.getListBookings(page, size, continuation);
    }

    public Referral getReferralSummary() {
        return localDataSource.getReferral();
    }

    public boolean isLocalSynced() {
        return localDataSource.isSynced();
    }

    public Object getPaxReferral(HashMap<String, Object> params, Continuation<? super CompletedBookingsResponse> continuation) {
        return remoteDataSource.getNumberOfCompletedBooking(continuation);
    }

    public void saveNote(String bookId, String note) {
        localDataSource.setNote(bookId, note);
    }

    @Override
    public String getId() {
        return this.localDataSource.getId();
    }

    public Object getPointList(Continuation<? super PointList> continuation) {
        return remoteDataSource.getPointList(continuation);
    }

    public ArrayList<PaymentMethod> getLocalCards(boolean preferred) {
        return localDataSource.getCreditCards(preferred);
    }

    public Object getCreditCards(JSONObject body, Continuation<? super PaymentMethods> continuation) {
        // Four methods send this same getListCardAsync request with the body unchanged:
        // getCreditCards, getCreditCardList, loadCreditCards and getListCardAsync itself.
        return remoteDataSource.getListCardAsync(body, continuation);
    }

    public boolean isLocalAvailable() {
        return localDataSource.isAccountSaved();
    }

    public boolean isLocalLinked() {
        return localDataSource.isLinkedAccount();
    }

    public Object getEmailNotes(HashMap<String, Object> params, Continuation<? super MailReceiptResponse> continuation) {
        // Copies the map into a JSONObject and sends it to sendMailReceipt. sendMail makes the
        // same remote call with a ready body.
        return remoteDataSource.sendMailReceipt(new JSONObject(params), continuation);
    }

    public void updateUserInfo(PaxConfig userInfo) {
        // Stores through updateAccount. saveUserInfo takes the same PaxConfig but goes through
        // syncUserInfo.
        localDataSource.updateAccount(userInfo);
    }

    @Override
    public void setMuted(boolean muted) {
        localDataSource.setMuted(muted);
    }

    public Object checkFleetCode(String fleetCode, String appName, String version, Location location, String language, Continuation<? super Resource<FleetConfigResponse>> continuation) {
        // The location goes on as an android.location.Location object. The result type is wrapped
        // in Resource, unlike every other remote call in this class.
        return remoteDataSource.checkFleetCode(fleetCode, appName, version, location, language, continuation);
    }

    public boolean getLocalValid() {
        return localDataSource.isAutoRenew();
    }

    public PaymentMethods getLocalPaymentMethods() {
        return localDataSource.getPaymentMethod();
    }

    public boolean isLocalOnline() {
        return localDataSource.isOnline();
    }

    public boolean isBoostEnabled() {
        return localDataSource.isFeatureActive();
    }

    public void clearLocalData() {
        localDataSource.clearPassengerData();
    }

    public void updateBookDetails(String bookId, int status, String title, String message) {
        localDataSource.setBookingDetails(bookId, status, title, message);
    }

    @Override
    public void setTitle(String bookID) {
        localDataSource.setTitle(bookID);
    }

    public Object getLinkTrack(String fleetId, Continuation<? super LinkTrackResponse> continuation) {
        return remoteDataSource.getLinkTrack(fleetId, continuation);
    }

    public String getLocalAddress() {
        return localDataSource.getAuthToken();
    }

    public List<PaymentClearanceHouse> getBookRefs() {
        // Same local list as getVehicleList; both read getClearanceHouses.
        return localDataSource.getClearanceHouses();
    }

    public Double getLocalPrice() {
        // The boxed Double passes through unchanged, so a null from the local source reaches the
        // caller as null.
        return localDataSource.getPriceValue();
    }

    public boolean isCorporateEnabled() {
        return localDataSource.isCorporate();
    }

    public Object sendSms(HashMap<String, Object> params, Continuation<? super Object> continuation) {
        // sendSmsCode makes this same remote call with the same map.
        return remoteDataSource.sendSms(params, continuation);
    }

    public void setLocalMode(String mode) {
        localDataSource.setGuestName(mode);
    }

    @Override
    public void attachListener(Booking book) {
        localDataSource.attachListener(book);
    }

    public Object getReferralHistoryNew(HashMap<String, Object> params, Continuation<? super ReferralHistory> continuation) {
        return remoteDataSource.getReferralHistoryNew(params, continuation);
    }

    public List<Currency> getLocalCurrency() {
        return localDataSource.getCurrencies();
    }

    public Object getHourlyCars(HashMap<String, Object> params, Continuation<? super ArrayList<VehicleNear>> continuation) {
        // getFleetInfoById(HashMap), getVehicleOptions, searchVehicles and getAvailableVehicles
        // send this same getHourlyCars request with the caller's map.
        return remoteDataSource.getHourlyCars(params, continuation);
    }

    public boolean isLocalDirty() {
        return localDataSource.isCardRequired();
    }

    public boolean isDriverRatingEnabled() {
        return localDataSource.isSomethingVisible();
    }

    public Object checkUnionpayCard(HashMap<String, Object> params, Continuation<? super CheckUnionpayCardData> continuation) {
        return remoteDataSource.checkUnionpayCard(params, continuation);
    }

    public Object getPointHistory(int currentPage, int pageSize, String type, Continuation<? super PointHistory> continuation) {
        // The page, size and type values go on unchanged, with no range check here. Whether
        // numbering starts at zero or one is up to the remote side.
        return remoteDataSource.getPointHistory(currentPage, pageSize, type, continuation);
    }

    @Override
    public void putFlag(String bookId, boolean flag) {
        // putFlag, saveFlag and updateFlag take the same bookId and flag, but each calls its own
        // local method, so they are not interchangeable.
        localDataSource.putFlag(bookId, flag);
    }

    public Object getShortLinkShare(HashMap<String, Object> params, Continuation<? super ShortLinkShareResponse> continuation) {
        return remoteDataSource.getShortLinkShare(params, continuation);
    }

    public String getLocalTimezone() {
        return localDataSource.getDeviceName();
    }

    public Object getListOrderHistory(HashMap<String, Object> params, Continuation<? super TicketHistoryResponse> continuation) {
        return remoteDataSource.getListOrderHistory(params, continuation);
    }

    public boolean isLocalEnabled() {
        return localDataSource.isEligible();
    }

    public boolean setLocalEnabled(boolean enabled) {
        // Returns the local source's boolean result for this write. updateCount is the only other
        // setter here that reports one.
        return localDataSource.setSavedState(enabled);
    }

    public void clearLocalSession() {
        // The clearing methods here each reach a different local call: clearLocalSession uses
        // resetData, clearLocalStore uses clearAll, clearLocalData uses clearPassengerData,
        // resetLocal uses resetFleet, and clearState uses clearState.
        localDataSource.resetData();
    }

    public void saveReferralHistory(ReferralResponse referral) {
        localDataSource.setReferralResponse(referral);
    }

    @Override
    public PaxConfig getRenderer() {
        return localDataSource.getRenderer();
    }

    public void clearLocalStore() {
        localDataSource.clearAll();
    }

    public Object getRoutePricing(String fromId, String toId, Continuation<? super RouteDetailResult> continuation) {
        return remoteDataSource.getRoutePricing(fromId, toId, continuation);
    }

    public Object getVehicleOptions(HashMap<String, Object> params, Continuation<? super ArrayList<VehicleNear>> continuation) {
        return remoteDataSource.getHourlyCars(params, continuation);
    }

    public boolean isLocalLocked() {
        return localDataSource.isLocked();
    }

    public boolean isFavoriteEnabled() {
        return localDataSource.isSettingEnabled();
    }

    public Object getDriverInfo(JSONObject body, Continuation<? super DriverInfo> continuation) {
        // The JSON body goes on unchanged. The HashMap form wraps its map in a JSONObject first.
        return remoteDataSource.getDriverInfo(body, continuation);
    }

    public void saveReferralSummary(Referral response) {
        localDataSource.setReferral(response);
    }

    @Override
    public void clearState() {
        localDataSource.clearState();
    }

    public void initContext(Context context) {
        localDataSource.logout(context);
    }

    /**
     * HashMap overload of getETA.
     */
    public Object getETA(HashMap<String, Object> params, Continuation<? super BookETAResponse> continuation) {
        return remoteDataSource.getETA(params, continuation);
    }

    public List<PopUpModel> getPopUps() {
        return this.localDataSource.getPopUps();
    }

    public Object getRouteDetailByNumber(String routeNumber, int type, String zoneId, Continuation<? super RouteDetailResult> continuation) {
        // Takes the three route values as separate arguments. The JSONObject form pulls them out
        // of a body and calls this same remote method.
        return remoteDataSource.getRouteDetailByNumber(routeNumber, type, zoneId, continuation);
    }

    public boolean isGeofenceEnabled() {
        return localDataSource.isLimitReached();
    }

    public AppSettings.ServiceSetting getLocalTheme(String key) {
        // Same local read as getServiceSetting with the same key.
        return this.localDataSource.getServiceSetting(key);
    }

    public void saveGlobalZone(FleetConfigResponse.GlobalZone zone) {
        localDataSource.saveGlobalZone(zone);
    }

    @Override
    public boolean hasListener(Booking book) {
        return localDataSource.hasListener(book);
    }

    public void clearLocalIndex() {
        localDataSource.clearBookings();
    }

    public Object getPlaces(HashMap<String, Object> params, Continuation<? super PlaceList> continuation) {
        // getPlaces(String, String) calls getMenuFeed instead and yields an untyped map rather
        // than a PlaceList.
        return remoteDataSource.getPlaces(params, continuation);
    }

    public Object searchVehicles(HashMap<String, Object> params, Continuation<? super ArrayList<VehicleNear>> continuation) {
        return remoteDataSource.getHourlyCars(params, continuation);
    }

    public Object getFleetInfoById(String fleetId, String type, Continuation<? super FleetConfigResponse> continuation) {
        return remoteDataSource.getFleetInfoById(fleetId, type, continuation);
    }

    public boolean isHelpCenterEnabled() {
        return localDataSource.isSupported();
    }

    public void saveSessionStatus(MqttInfo status) {
        // Writes the value that getSessionStatus later reads through getMqttInfo.
        localDataSource.saveMqttInfo(status);
    }

    public void setLocalFlag(boolean flag) {
        this.localDataSource.setLoggedIn(flag);
    }

    @Override
    public void registerItem(Receipt receipt) {
        // registerItem and findItem both go to the local source; findItem looks its entry up by
        // booking id.
        localDataSource.registerItem(receipt);
    }

    /**
     * Calls connectToServer with the given string. sendRequest calls this with getId() as the
     * server.
     */
    public void connectToServer(String server) {
        remoteDataSource.connectToServer(server);
    }

    public String getLocalRoute() {
        return localDataSource.getCurrencyCode();
    }

    public Object getSosSettings(HashMap<String, Object> params, Continuation<? super SosNumberResult> continuation) {
        // Copies the map into a JSONObject and asks getSosNumber, the same remote call as the
        // JSONObject form of getSosNumber.
        return remoteDataSource.getSosNumber(new JSONObject(params), continuation);
    }

    public Object getSessionInfo(JSONObject body, Continuation<? super Response<Void>> continuation) {
        // Yields a raw Retrofit Response<Void>, so the caller can see the status and headers but
        // gets no body.
        return remoteDataSource.sendFirstLocation(body, continuation);
    }

    public boolean isInboxEnabled() {
        return localDataSource.hasUnread();
    }

    public void cacheReferralHistory(ReferralResponse history) {
        this.localDataSource.saveReferralResponse(history);
    }

    public void updateBookState(String bookId, boolean flag) {
        localDataSource.setReadState(bookId, flag);
    }

    @Override
    public boolean isActive() {
        return localDataSource.isActive();
    }

    public Object updateDestination(JSONObject body, Continuation<? super UpdateDestinationResult> continuation) {
        return remoteDataSource.updateDestination(body, continuation);
    }

    public boolean isLocalSet() {
        return localDataSource.isDefaultSet();
    }

    public List<PaymentClearanceHouse> getVehicleList() {
        return localDataSource.getClearanceHouses();
    }

    public String getLocalPhone() {
        return localDataSource.getPhone();
    }

    public boolean isJourneyShareEnabled() {
        return localDataSource.isRouteEnabled();
    }

    public void setLocalSetting(boolean enabled) {
        localDataSource.setSaveSelectWallet(enabled);
    }

    public Object getSettingsByKey(JSONObject body, Continuation<? super AboutSettingResult> continuation) {
        // The body is converted through DeeplinkUtils.toHashMap, then it reaches the same
        // getAboutSetting that getAboutSetting and getSettings call with a map.
        return remoteDataSource.getAboutSetting(DeeplinkUtils.toHashMap(body), continuation);
    }

    @Override
    public void saveFlag(String bookId, boolean flag) {
        localDataSource.saveFlag(bookId, flag);
    }

    public Object getCreditCardList(JSONObject body, Continuation<? super PaymentMethods> continuation) {
        return remoteDataSource.getListCardAsync(body, continuation);
    }

    public AppSettings.PlaybackSetting getEstimateSetting() {
        return localDataSource.getPlaybackSetting();
    }

    public Object getAvailableVehicles(HashMap<String, Object> params, Continuation<? super ArrayList<VehicleNear>> continuation) {
        return remoteDataSource.getHourlyCars(params, continuation);
    }

    public String getLocalKey() {
        return localDataSource.getMapKey();
    }

    public boolean isKmUnit() {
        return localDataSource.isSomethingEnabled();
    }

    public Object getPassengerList(String id, Continuation<? super List<ReceiveMessageEvent>> continuation) {
        // Loads the messages for one id through the remote loadMessage. getBookMessages reads the
        // locally stored ones for a booking instead.
        return remoteDataSource.loadMessage(id, continuation);
    }

    public void setLocalKey(String key) {
        localDataSource.saveId(key);
    }

    @Override
    public void sendRequest(JSONObject queries, Requester.Listener configurationProto, Requester session) {
        // Reconnect to the stored server when no session came back or its return code is 1
        if (session == null || session.getReturnCode() == 1) {
            connectToServer(getId());
        }
        // Runs every time, and after the reconnect step whenever that step runs. This keeps
        // connectToServer ahead of the forwarded request.
        remoteDataSource.sendRequest(queries, configurationProto, session);
    }

    public void saveCreditCard(PaymentMethod creditCard, String topUpSuccessfully) {
        // The second argument is a String and goes to saveCreditCard as is, next to the card.
        localDataSource.saveCreditCard(creditCard, topUpSuccessfully);
    }

    public Object getFaceMaskAuthSetting(HashMap<String, Object> params, Continuation<? super AppSettings.FaceMaskAuth> continuation) {
        return remoteDataSource.getFaceMaskAuthSetting(params, continuation);
    }

    public List<Booking> getLocalBooksRange(int start, int end) {
        return localDataSource.getRecentBookings(start, end);
    }

    public FleetConfigResponse.GlobalZone getSelectedZone() {
        return this.localDataSource.getGlobalZone();
    }

    public boolean isLocationShared() {
        return localDataSource.isLocationShared();
    }

    public Object searchRoute(String from, String to, Continuation<? super List<IntercityRoute>> continuation) {
        return remoteDataSource.searchRoute(from, to, continuation);
    }

    public void setLocalInt(int value) {
        this.localDataSource.setFeedbackType(value);
    }

    @Override
    public boolean updateCount(String bookId, int count) {
        // Returns the local source's boolean result; setLocalEnabled is the only other write that
        // reports one.
        return localDataSource.updateCount(bookId, count);
    }

    public Object getListOutStandingReceipt(HashMap<String, Object> params, Continuation<? super OutstandingReceiptResponse> continuation) {
        return remoteDataSource.getListOutStandingReceipt(params, continuation);
    }

    public AppSettings.FaceMaskAuth getFaceMaskAuth() {
        return this.localDataSource.getFaceMaskAuth();
    }

    public int getLocalSize() {
        return localDataSource.getLimit();
    }

    public String getLocalBrand() {
        return localDataSource.getServerName();
    }

    public boolean isMultiDestinationEnabled() {
        return localDataSource.isAddressConfirmed();
    }

    public Object getListCardAsync(JSONObject body, Continuation<? super PaymentMethods> continuation) {
        return remoteDataSource.getListCardAsync(body, continuation);
    }

    public Object getListInbox(HashMap<String, Object> params, Continuation<? super InboxResponse> continuation) {
        return remoteDataSource.getListInbox(params, continuation);
    }

    @Override
    public Receipt findItem(String bookId) {
        return localDataSource.findItem(bookId);
    }

    public void clearLocalSync() {
        localDataSource.dismissToolTip();
    }

    public String getLocalLabel() {
        return localDataSource.getDisplayName();
    }

    public boolean isLocalFlag() {
        return localDataSource.isAmountValid();
    }

    public String getLocalNote() {
        return localDataSource.getNickname();
    }

    public boolean isNotificationEnabled() {
        return localDataSource.isNotifyEnabled();
    }

    /**
     * JSONObject overload of getRouteDetailByNumber. A bare null is ambiguous with the HashMap
     * form.
     */
    public Object getRouteDetailByNumber(JSONObject body, Continuation<? super RouteDetailResult> continuation) {
        // body must not be null. Missing keys fall back to the org.json defaults: optString gives
        // an empty string and optInt gives 0. For example, {routeNumber:"12"} becomes ("12", 0,
        // ""). A non-numeric type such as "x" also becomes 0.
        return remoteDataSource.getRouteDetailByNumber(body.optString("routeNumber"), body.optInt("type"), body.optString("zoneId"), continuation);
    }

    /**
     * Both getRidePrice overloads ask for the fare estimate, so only the argument type differs. A
     * null argument must be cast.
     */
    public Object getRidePrice(HashMap<String, Object> params, Continuation<? super ChangeDesEtaResponse> continuation) {
        return remoteDataSource.getChangeDesETA(params, continuation);
    }

    @Override
    public Booking findListener(String bookId) {
        return localDataSource.findListener(bookId);
    }

    public void deleteBook(String bookId) {
        localDataSource.setTitle(bookId);
    }

    public String getLocalMessage() {
        return localDataSource.getLastMessageId();
    }

    public int getLocalCode() {
        return localDataSource.getCountValue();
    }

    public ArrayList<ServiceType> getLocalBookList() {
        return localDataSource.getServiceTypes();
    }

    public boolean isOutstandingEnabled() {
        return localDataSource.hasPendingPayment();
    }

    public Object getMessages(JSONObject body, Continuation<? super ReceiveMessageEvent> continuation) {
        // Sends the body through requestChat and yields a single ReceiveMessageEvent, not a list.
        return remoteDataSource.requestChat(body, continuation);
    }

    public void updateMessageCode(String messagesId, int code) {
        localDataSource.setUnreadCount(messagesId, code);
    }

    @Override
    public AppSettings.Voip getSession() {
        return localDataSource.getSession();
    }

    public void saveAddress(String address) {
        localDataSource.saveAddress(address);
    }

    public String getLocalTitle() {
        return localDataSource.getFleetCode();
    }

    public Object loadCreditCards(JSONObject body, Continuation<? super PaymentMethods> continuation) {
        return remoteDataSource.getListCardAsync(body, continuation);
    }

    public Object getHomeComponent(String homeId, String currencyISO, Continuation<? super HashMap<String, Object>> continuation) {
        return remoteDataSource.getHomeComponent(homeId, currencyISO, continuation);
    }

    public boolean isPromoEnabled() {
        return localDataSource.isPromoApplied();
    }

    public Object postPassengerData(HashMap<String, Object> params, Continuation<? super ProfileResponse> continuation) {
        // Copies the map into a JSONObject because the remote updateProfile takes JSON.
        return remoteDataSource.updateProfile(new JSONObject(params), continuation);
    }

    public void updateTranslation(String messagesId, TranslatedMessage translatedMessage) {
        localDataSource.setTranslatedMessage(messagesId, translatedMessage);
    }

    @Override
    public boolean isReady() {
        return localDataSource.isReady();
    }

    public void clearLocalQueue() {
        localDataSource.clearFeedback();
    }

    public Object getTravelerInfo(JSONObject body, Continuation<? super TravelerInfoResponse> continuation) {
        return remoteDataSource.getTravelerInfo(continuation);
    }

    public boolean isLocalQueued() {
        return localDataSource.isWaiting();
    }

    public boolean isLocalChanged() {
        return localDataSource.isCompleted();
    }

    public boolean isQrPaymentEnabled() {
        return localDataSource.isReadyToPay();
    }

    public void resetLocal() {
        localDataSource.resetFleet();
    }

    public void saveReferralInfo(ReferralInfo referral) {
        localDataSource.setReferralInfo(referral);
    }

    @Override
    public Object requestVehicleNearAsync(JSONObject body, boolean refresh, Continuation<? super VehicleNearResponse> continuation) {
        // refresh is handed on unchanged, and the remote source decides what it changes.
        return remoteDataSource.requestVehicleNearAsync(body, refresh, continuation);
    }

    public void disconnect() {
        // The counterpart of connectToServer. isConnected and isRemoteActive report the remote
        // state afterwards.
        remoteDataSource.disconnect();
    }

    public String getLocalStatus() {
        return localDataSource.getCurrentBookingId();
    }

    public AppSettings.ServiceSetting getServiceSetting(String key) {
        return this.localDataSource.getServiceSetting(key);
    }

    public boolean isLocalUpdated() {
        return this.localDataSource.hasPaymentMethod();
    }

    public boolean isReferralEnabled() {
        return localDataSource.isEnabled();
    }

    public Object getRidePrice(JSONObject body, Continuation<? super ChangeDesEtaResponse> continuation) {
        // Converted through DeeplinkUtils.toHashMap, then sent to the same getChangeDesETA that
        // the HashMap form and getChangeDesETA call.
        return remoteDataSource.getChangeDesETA(DeeplinkUtils.toHashMap(body), continuation);
    }

    public Object uploadUserDocument(MultipartBody.Part filePart, RequestBody body, Continuation<? super UploadDocumentResponse> continuation) {
        return remoteDataSource.uploadUserDocument(filePart, body, continuation);
    }

    @Override
    public void updateFlag(String bookId, boolean flag) {
        localDataSource.updateFlag(bookId, flag);
    }

    public void deleteCreditCard(PaymentMethod creditCard) {
        localDataSource.removeCreditCard(creditCard);
    }

    public String getLocalSource() {
        return localDataSource.getDeviceToken();
    }

    public long getLocalTime() {
        return localDataSource.getLongValue();
    }

    public boolean isLocalActive() {
        return localDataSource.isFeatureEnabled();
    }

    public boolean isSosEnabled() {
        return localDataSource.hasFeedback();
    }

    public Object getFleetData(JSONObject body, Continuation<? super AppSettings> continuation) {
        return remoteDataSource.getFleetInfo(body, continuation);
    }

    public Object uploadDeliveryImage(MultipartBody.Part filePart, RequestBody body, Continuation<? super List<String>> continuation) {
        return remoteDataSource.uploadDeliveryImage(filePart, body, continuation);
    }

    @Override
    public void applyState(ReceiveMessageEvent model, String bookId) {
        localDataSource.applyState(model, bookId);
    }

    public Object checkCompanyAvailability(HashMap<String, Object> params, Continuation<? super CorporateCheckResponse> continuation) {
        // Same remote call as checkCompanyAvailable with the same map.
        return remoteDataSource.checkCompanyAvailable(params, continuation);
    }

    public String getLocalLang() {
        return localDataSource.getLocale();
    }

    public Object getLanguage(String code, String type, Continuation<? super MenuResponse> continuation) {
        return remoteDataSource.getMenu(code, type, continuation);
    }

    public boolean isLocalReady() {
        return localDataSource.isOptedIn();
    }

    public boolean isTipEnabled() {
        return localDataSource.isTipEnabled();
    }

    public Object sendSmsCode(HashMap<String, Object> params, Continuation<? super Object> continuation) {
        return remoteDataSource.sendSms(params, continuation);
    }

    public Object verifyPhoneNumber(HashMap<String, Object> params, boolean flag, Continuation<? super VerifyPhoneResponse> continuation) {
        // flag is handed on unchanged next to the map, and verifyPhoneNumber sets what it does.
        return remoteDataSource.verifyPhoneNumber(params, flag, continuation);
    }

    @Override
    public String getName() {
        return localDataSource.getName();
    }

    public Object getSettings(HashMap<String, Object> params, Continuation<? super AboutSettingResult> continuation) {
        return remoteDataSource.getAboutSetting(params, continuation);
    }

    public String getLocalKeyName() {
        return this.localDataSource.getLoginName();
    }

    public Object getAttributeList(HashMap<String, Object> params, Continuation<? super Object> continuation) {
        // Same remote call as the two-argument getAttributes.
        return remoteDataSource.getAttributes(params, continuation);
    }

    public ArrayList<PaxConfig.SocialAccount> getLocalRegistry() {
        return localDataSource.getSocialAccounts();
    }

    public boolean isUnionpayEnabled() {
        return localDataSource.isDiscountApplied();
    }

    public Object getReferralState(Continuation<? super ReferralHistory> continuation) {
        // Sends a fresh empty map. getReferralHistoryNew and getReferralList send the caller's own
        // map to the same remote call.
        return remoteDataSource.getReferralHistoryNew(new HashMap<>(), continuation);
    }

    /**
     * HashMap overload of getSessionId, yielding the access token.
     */
    public Object getSessionId(HashMap<String, Object> params, Continuation<? super AccessTokenResponse> continuation) {
        return remoteDataSource.requestAccessToken(params, continuation);
    }

    @Override
    public int getCount() {
        return localDataSource.getCount();
    }

    /**
     * JSONObject overload of getPaxGroupByAppName.
     */
    public Object getPaxGroupByAppName(JSONObject body, Continuation<? super List<FleetOption>> continuation) {
        return remoteDataSource.getPaxGroupByAppName(continuation);
    }

    public String[] getLocalIds() {
        return localDataSource.getFleetIds();
    }

    public Object getPlaces(String query, String type, Continuation<? super HashMap<String, Object>> continuation) {
        return remoteDataSource.getMenuFeed(query, type, continuation);
    }

    public AppSettings.Food getHomeSetting() {
        return localDataSource.getFoodSetting();
    }

    public boolean isVoipEnabled() {
        return localDataSource.isTermsRequired();
    }

    public Object getUserAccount(JSONObject body, Continuation<? super PaxConfig> continuation) {
        // The body is converted through DeeplinkUtils.toHashMap and then sent to the same remote
        // getUserInfo that getUserInfo and fetchPaxInfo call.
        return remoteDataSource.getUserInfo(DeeplinkUtils.toHashMap(body), continuation);
    }

    @Override
    public void setVisible(boolean visible) {
        localDataSource.setVisible(visible);
    }

    public boolean isBookAvailable(String bookId) {
        return localDataSource.popFaceMaskWarning(bookId);
    }

    /**
     * Same AppSettings.ServiceSetting type as getServiceSetting, read through a separate local
     * method.
     */
    public AppSettings.TransportSetting getLocalMeta() {
        return localDataSource.getTransportSetting();
    }

    public AppSettings.TransportSetting getLocalTransport() {
        // Same local read as getLocalMeta; both call getTransportSetting.
        return localDataSource.getTransportSetting();
    }

    public AppSettings.Intercity getInfoSetting() {
        return localDataSource.getIntercity();
    }

    public boolean isWalletEnabled() {
        return localDataSource.isAllowed();
    }

    public Object getSettingsByGroup(JSONObject body, Continuation<? super List<FleetOption>> continuation) {
        return remoteDataSource.getPaxGroupByAppName(continuation);
    }

    public void saveAccount(AppSettings.About account) {
        localDataSource.setAbout(account);
    }

    public Object getPaxReferralDetail(HashMap<String, Object> params, Continuation<? super ReferralResponse> continuation) {
        // Same remote call as checkReferralCode with the same map.
        return remoteDataSource.checkReferralCode(params, continuation);
    }

    public boolean isLocalNew() {
        return localDataSource.isToolTipShown();
    }

    /**
     * The request is forwarded without any check here.
     */
    public Object setDefaultCard(JSONObject queries, Continuation<? super Object> continuation) {
        return remoteDataSource.setDefaultCard(queries, continuation);
    }

    public TermAndPolicy getUserGuide() {
        return localDataSource.getTermAndPolicy();
    }

    public boolean isExpressEnabled() {
        return localDataSource.isFeatureOn();
    }

    public Object getCarPriceQuote(HashMap<String, Object> params, Continuation<? super JsonElement> continuation) {
        return remoteDataSource.getCarPrice(params, continuation);
    }

    public Object getListIntercityHistory(HashMap<String, Object> params, Continuation<? super TicketHistoryResponse> continuation) {
        return remoteDataSource.getListIntercityHistory(params, continuation);
    }

    public AppSettings.About getAboutMapUrl() {
        return this.localDataSource.getAbout();
    }

    public boolean isLocalOpen() {
        return localDataSource.isSaveSelectWalletEnabled();
    }

    /**
     * HashMap overload of getDriverInfo.
     */
    public Object getDriverInfo(HashMap<String, Object> params, Continuation<? super DriverInfo> continuation) {
        // Copies the map into a JSONObject, then makes the same remote call as the JSONObject
        // form.
        return remoteDataSource.getDriverInfo(new JSONObject(params), continuation);
    }

    public String[] getLocalKeys() {
        return localDataSource.getFeatureKeys();
    }

    public boolean isRecurringEnabled() {
        return localDataSource.isLoyaltyEnabled();
    }

    public Object getCarPriceEstimate(HashMap<String, Object> params, Continuation<? super JsonElement> continuation) {
        return remoteDataSource.getCarPrice(params, continuation);
    }

    public void saveContentShare(SettingUpdate contentShare) {
        localDataSource.setSetting(contentShare);
    }

    public Object getReferralList(HashMap<String, Object> params, Continuation<? super ReferralHistory> continuation) {
        return remoteDataSource.getReferralHistoryNew(params, continuation);
    }

    public String getLocalProvider() {
        return localDataSource.getTokenMapProvider();
    }

    public ArrayList<ReceiveMessageEvent> getBookMessages(String bookId) {
        // Returns the messages kept locally for one booking as an ArrayList. saveMessage and
        // saveMessages write them through the local source.
        return localDataSource.getMessages(bookId);
    }

    public String getLocalLink() {
        return localDataSource.getBookingId();
    }

    public boolean isZoneLimitEnabled() {
        return localDataSource.isLimited();
    }

    /**
     * HashMap overload of getTrackDriver.
     */
    public Object getTrackDriver(HashMap<String, Object> params, Continuation<? super TrackDriverResponse> continuation) {
        // Copies the map into a JSONObject, then makes the same remote getTrackDriver call as the
        // JSONObject form.
        return remoteDataSource.getTrackDriver(new JSONObject(params), continuation);
    }

    // The other members of RepositoryContract, handed on as they are.
    public Object deleteInbox(JSONObject queries, Continuation<? super Object> continuation) {
        return remoteDataSource.deleteInbox(queries, continuation);
    }

    public Object switchProvider(JSONObject queries, Continuation<? super Object> continuation) {
        return remoteDataSource.switchProvider(queries, continuation);
    }

    public Object topup(HashMap<String, Object> queries, Continuation<? super TopupResponse> continuation) {
        // topup and topupByWallet take the same map and result types but call separate remote
        // methods.
        return remoteDataSource.topup(queries, continuation);
    }

    public Object editPlace(HashMap<String, Object> queries, Continuation<? super Object> continuation) {
        // addPlace, editPlace and removePlace each pass the caller's map unchanged to their own
        // remote call. Only addPlace has a typed result.
        return remoteDataSource.editPlace(queries, continuation);
    }

    public Object addPlace(HashMap<String, Object> queries, Continuation<? super AddPlaceResponse> continuation) {
        return remoteDataSource.addPlace(queries, continuation);
    }

    public Object topupByWallet(HashMap<String, Object> queries, Continuation<? super TopupResponse> continuation) {
        return remoteDataSource.topupByWallet(queries, continuation);
    }

    public Object editReferralCode(HashMap<String, Object> queries, Continuation<? super Object> continuation) {
        return remoteDataSource.editReferralCode(queries, continuation);
    }

    public Object trackNotify(HashMap<String, Object> queries, Continuation<? super Object> continuation) {
        return remoteDataSource.trackNotify(queries, continuation);
    }

    public Object emitChangePaymentMethod(JSONObject queries, Continuation<? super ChangePaymentResponse> continuation) {
        return remoteDataSource.emitChangePaymentMethod(queries, continuation);
    }

    public Object updateDeviceToken(JSONObject json, Continuation<? super Object> continuation) {
        // Same remote call as getSessionId(JSONObject).
        return remoteDataSource.updateDeviceToken(json, continuation);
    }

    public Object getClientSecret(HashMap<String, Object> params, Continuation<? super ClientSecretResponse> continuation) {
        return remoteDataSource.getClientSecret(params, continuation);
    }

    public Object getChangeDesETA(HashMap<String, Object> params, Continuation<? super ChangeDesEtaResponse> continuation) {
        // The remote call that both getRidePrice forms reach.
        return remoteDataSource.getChangeDesETA(params, continuation);
    }

    public Object updateIntercityBook(JSONObject json, Continuation<? super IntercityBookResponse> continuation) {
        return remoteDataSource.updateIntercityBook(json, continuation);
    }

    public Object updateExtraDestinationAsync(JSONObject json, Continuation<? super ExtraDestinationResponse> continuation) {
        return remoteDataSource.updateExtraDestinationAsync(json, continuation);
    }

    public Object sendLogLevel(String level, Continuation<? super LogLevelResponse> continuation) {
        return remoteDataSource.sendLogLevel(level, continuation);
    }

    public Object logoutAsync(JSONObject queries, Continuation<? super Object> continuation) {
        // Makes only the remote call; no local data is touched here.
        return remoteDataSource.logoutAsync(queries, continuation);
    }

    public Object makeBookAsync(JSONObject queries, Continuation<? super BookResponse> continuation) {
        return remoteDataSource.makeBookAsync(queries, continuation);
    }

    public Object payOutStandingReceipt(HashMap<String, Object> queries, Continuation<? super PayOutstandingResponse> continuation) {
        return remoteDataSource.payOutStandingReceipt(queries, continuation);
    }

    public Object pushLanguage(HashMap<String, Object> queries, Continuation<? super Object> continuation) {
        return remoteDataSource.pushLanguage(queries, continuation);
    }

    public Object rating(HashMap<String, Object> queries, Continuation<? super RatingResponse> continuation) {
        return remoteDataSource.rating(queries, continuation);
    }

    public Object getInboxUnRead(HashMap<String, Object> queries, Continuation<? super InboxUnReadResponse> continuation) {
        return remoteDataSource.getInboxUnRead(queries, continuation);
    }

    public Object readInbox(JSONObject queries, Continuation<? super Object> continuation) {
        return remoteDataSource.readInbox(queries, continuation);
    }

    // The inbox as its screens name it.
    public Object readNotification(JSONObject queries, Continuation<? super Object> continuation) {
        return remoteDataSource.readInbox(queries, continuation);
    }

    public Object deleteNotifications(JSONObject queries, Continuation<? super Object> continuation) {
        return remoteDataSource.deleteInbox(queries, continuation);
    }

    /** Whether an inbox message came that the passenger has not read. */
    // Receipts, payment completed, outstanding payment
    public AppSettings.SupportSocial getSupportSocial() {
        return localDataSource.getSupportSocial();
    }

    /** The passenger may call the call center (by VoIP or phone, as the passenger settings say). */
    public boolean isCallCenterEnabled() {
        AppSettings.Voip voip = localDataSource.getSession();
        // A missing Voip setting counts as disabled, so the caller gets false rather than a
        // NullPointerException. getPaxCallCC is read only when a Voip object exists.
        return voip != null && voip.getPaxCallCC();
    }

    /** The fleet reminds passengers to rate their trips. */
    public boolean isRatingRequired() {
        return localDataSource.isNotifyEnabled();
    }

    public boolean isBookingCompleted() {
        // Same local flag as isLocalChanged; both read isCompleted.
        return localDataSource.isCompleted();
    }

    /** A tip can be charged after the ride: the fleet names how. */
    public boolean isRideChargeAvailable() {
        // Any stored TipPaymentMethod gives true, whatever its fields hold; only an absent one
        // gives false.
        return localDataSource.getTipPaymentMethod() != null;
    }

    public boolean isAuthorized() {
        return localDataSource.isRegistered();
    }

    /** The wallet pays part of the fare. */
    public boolean isSplitPaymentEnabled() {
        PaxConfig.PartialPayment partialPayment = getUserAccount();
        // Boolean.TRUE.equals treats a null enable value as false. An enable of TRUE gives true,
        // while FALSE or null gives false, and a null PartialPayment also gives false.
        return partialPayment != null && Boolean.TRUE.equals(partialPayment.getEnable());
    }

    public boolean isPaymentOptionEnabled() {
        return localDataSource.isPaymentEnabled();
    }

    public Object sendMail(JSONObject body, Continuation<? super MailReceiptResponse> continuation) {
        // The ready JSONObject goes straight to sendMailReceipt. getEmailNotes reaches the same
        // call from a map.
        return remoteDataSource.sendMailReceipt(body, continuation);
    }

    public Object getContacts(Continuation<? super ContactsResponse> continuation) {
        return remoteDataSource.getContacts(continuation);
    }

    public boolean getHasUnreadInbox() {
        // Compares against the literal "true", so an unset value read as null gives false without
        // a NullPointerException. Only the exact lowercase string that setHasUnreadInbox writes
        // gives true.
        return "true".equals(localDataSource.getValueFor("unreadInbox"));
    }

    public void setHasUnreadInbox(boolean unread) {
        // Writes through a SettingUpdate under the same key that getHasUnreadInbox reads.
        // String.valueOf turns true into "true" and false into "false".
        localDataSource.setSetting(new SettingUpdate("unreadInbox", String.valueOf(unread)));
    }

    public Object removePlace(HashMap<String, Object> queries, Continuation<? super Object> continuation) {
        return remoteDataSource.removePlace(queries, continuation);
    }

    public Object searchPromo(String code, Continuation<? super List<Promotion>> continuation) {
        return remoteDataSource.searchPromo(code, continuation);
    }

    public Object retryDispatch(JSONObject json, Continuation<? super RetryDispatchResponse> continuation) {
        return remoteDataSource.retryDispatch(json, continuation);
    }

    public Object unSubscribe(JSONObject json, Continuation<? super Object> continuation) {
        // Counterpart of subscribe: both send a JSONObject and yield an untyped Object.
        return remoteDataSource.unSubscribe(json, continuation);
    }

    public Object cancel(JSONObject json, Continuation<? super Object> continuation) {
        return remoteDataSource.cancel(json, continuation);
    }

    public Object checkReferralCode(HashMap<String, Object> queries, Continuation<? super ReferralResponse> continuation) {
        return remoteDataSource.checkReferralCode(queries, continuation);
    }

    public Object skipReferral(Continuation<? super ReferralResponse> continuation) {
        // Needs no arguments besides the continuation.
        return remoteDataSource.skipReferral(continuation);
    }

    public Object skipRate(HashMap<String, Object> queries, Continuation<? super ResponseGeneric<Void>> continuation) {
        // The result type is ResponseGeneric<Void>, so only the wrapper carries information.
        return remoteDataSource.skipRate(queries, continuation);
    }

    public Object getMerchants(HashMap<String, Object> queries, Continuation<? super Object> continuation) {
        return remoteDataSource.getMerchants(queries, continuation);
    }

    public Object getMerchantDetail(Object merchantId, String currencyISO, Continuation<? super Object> continuation) {
        // merchantId is typed Object and goes on unchanged, so both numeric and string ids compile
        // here.
        return remoteDataSource.getMerchantDetail(merchantId, currencyISO, continuation);
    }

    public Object createCreditCard(JSONObject queries, Continuation<? super CreditCardResponse> continuation) {
        return remoteDataSource.createCreditCard(queries, continuation);
    }

    public Object deleteCard(JSONObject queries, Continuation<? super ResponseEmpty> continuation) {
        // Deletes the card on the server only. deleteCreditCard removes a card from the local
        // store, and neither method calls the other.
        return remoteDataSource.deleteCard(queries, continuation);
    }

    public Object shareLiveLocation(JSONObject queries, Continuation<? super Object> continuation) {
        return remoteDataSource.shareLiveLocation(queries, continuation);
    }

    // My bookings: a booking as the server holds it, and its note edited
    public Object getBookingInfo(HashMap<String, Object> params, Continuation<? super BookingStatusResponse> continuation) {
        // Sends the caller's map to checkBookStatus; getServerStatus sends an empty one instead.
        return remoteDataSource.checkBookStatus(params, continuation);
    }

    public Object updateNote(JSONObject body, Continuation<? super NoteResponse> continuation) {
        // Updates the note on the server only. saveNote stores a note locally, and neither method
        // calls the other.
        return remoteDataSource.updateNote(body, continuation);
    }
}
