package unnamed;

import android.content.Context;
import android.location.Location;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONObject;

@Singleton
public final class AppRepository implements RepositoryContract, SessionHost {
    /**
     * Both fields are public and final. Callers can reach either source directly and skip this
     * facade, but neither reference changes after construction.
     */
    public final AppDataManager localDataSource;
    public final RemoteDataSource remoteDataSource;

    /**
     * Neither source is checked for null here. A null source would only fail with
     * NullPointerException on the first call forwarded to it.
     */
    @Inject
    public AppRepository(AppDataManager mLocalDataSource, RemoteDataSource mRemoteDataSource) {
        this.localDataSource = mLocalDataSource;
        this.remoteDataSource = mRemoteDataSource;
    }

    /**
     * Remote calls take the caller's en0 as the last argument and return the remote source's
     * Object unchanged. This class never waits, retries or inspects that result itself.
     */
    public Object addContact(HashMap<String, Object> params, en0<Object> continuation) {
        return remoteDataSource.addContact(params, continuation);
    }

    public FleetSetting.AdditionalService getAdditionalService() {
        return localDataSource.getAdditionalService();
    }

    public FleetSetting.GeneralSetting getGeneralSetting() {
        return localDataSource.getGeneralSetting();
    }

    public long getLastSyncTime() {
        return localDataSource.getLastSyncTime();
    }

    /**
     * Overloaded with the String-ticketId form, which yields TicketInfo instead of TicketDetail. A
     * bare null argument is ambiguous between the two.
     */
    public Object getTicketDetailFromServer(HashMap<String, Object> params, en0<? super TicketDetail> continuation) {
        return remoteDataSource.getTicketDetailFromServer(params, continuation);
    }

    public boolean isAutoLoginEnabled() {
        return localDataSource.isAutoLoginEnabled();
    }

    public Object translate(String text, String from, String to, String bookId, String messageId, en0<? super TranslationResult> continuation) {
        return remoteDataSource.translate(text, from, to, bookId, messageId, continuation);
    }

    public boolean isCreditCardValid(PaymentMethod creditCard) {
        return localDataSource.isCreditCardValid(creditCard);
    }

    public Object getAirportSchedules(JSONObject body, en0<? super ArrayList<PaymentGateway.PaymentCard>> continuation) {
        return remoteDataSource.getAirportSchedules(body, continuation);
    }

    public String[] getRemoteServers() {
        return localDataSource.getRemoteServers();
    }

    public PassengerSession.Status getSessionStatus() {
        return localDataSource.getSessionStatus();
    }

    /**
     * Returns a boxed Integer, unlike the int of getStoredCount. Assigning a null result to an int
     * throws NullPointerException on unboxing.
     */
    public Integer getLocalCount() {
        return localDataSource.getLocalCount();
    }

    public boolean isBookingEnabled() {
        return localDataSource.isBookingEnabled();
    }

    public Object unlinkFromWallet(String walletId, en0<? super WalletLinkResult> continuation) {
        return remoteDataSource.unlinkFromWallet(walletId, continuation);
    }

    public void saveResponse(PaymentMethods response) {
        localDataSource.saveResponse(response);
    }

    /**
     * start and end pass through unchanged, so bounds and ordering are up to the local source.
     * getLocalBooksRange is a separate local method with the same signature.
     */
    public List<Booking> getBooksRange(int start, int end) {
        return localDataSource.getBooksRange(start, end);
    }

    public String getSelectedServer() {
        return localDataSource.getSelectedServer();
    }

    public Object registerPassenger(JSONObject body, en0<? super PassengerSession> continuation) {
        return remoteDataSource.registerPassenger(body, continuation);
    }

    public int getStoredCount() {
        return localDataSource.getStoredCount();
    }

    public boolean isCashEnabled() {
        return localDataSource.isCashEnabled();
    }

    public Object unlinkSocial(HashMap<String, Object> params, en0<? super ServiceActionResult> continuation) {
        return remoteDataSource.unlinkSocial(params, continuation);
    }

    public void setServerName(String name) {
        localDataSource.setServerName(name);
    }

    public boolean isLoggedOutFlag() {
        return localDataSource.isLoggedOutFlag();
    }

    public ArrayList<FleetConfigResponse.GlobalZone> getLocalEntries() {
        return localDataSource.getLocalEntries();
    }

    public boolean hasPendingSync() {
        return localDataSource.hasPendingSync();
    }

    public boolean hasCachedOffers() {
        return localDataSource.hasCachedOffers();
    }

    public boolean isDeliveryEnabled() {
        return localDataSource.isDeliveryEnabled();
    }

    public void storeAdditionalService(FleetSetting.AdditionalService additionalService) {
        localDataSource.storeAdditionalService(additionalService);
    }

    public void setCount(int count) {
        localDataSource.setCount(count);
    }

    public boolean isEtaVisible() {
        return localDataSource.isEtaVisible();
    }

    public int getLocalTotal() {
        return localDataSource.getLocalTotal();
    }

    public boolean isEmailVerified() {
        return localDataSource.isEmailVerified();
    }

    public PaymentClearanceHouse getPaymentState() {
        return localDataSource.getPaymentState();
    }

    public boolean isEstimateEnabled() {
        return localDataSource.isEstimateEnabled();
    }

    public void updateBookEta(String bookId, int position, BookEtaInfo bookETA) {
        localDataSource.updateBookEta(bookId, position, bookETA);
    }

    public void saveBooks(List<Booking> books) {
        this.localDataSource.saveBooks(books);
    }

    public boolean isFirstLaunch() {
        return localDataSource.isFirstLaunch();
    }

    public String[] getLocalServers() {
        return localDataSource.getLocalServers();
    }

    public Object getServerStatus(en0<? super ServerStatus> continuation) {
        return remoteDataSource.getServerStatus(continuation);
    }

    public String getAuthToken() {
        return this.localDataSource.getAuthToken();
    }

    public boolean isFareVisible() {
        return localDataSource.isFareVisible();
    }

    public void setPromptShown(boolean shown) {
        localDataSource.setPromptShown(shown);
    }

    public void saveModel(PaymentMethods model) {
        localDataSource.saveModel(model);
    }

    public boolean isGuestMode() {
        return localDataSource.isGuestMode();
    }

    public Object listPromoCodes(en0<? super List<FleetOption>> continuation) {
        return remoteDataSource.listPromoCodes(continuation);
    }

    public boolean isGpsRequired() {
        return localDataSource.isGpsRequired();
    }

    /**
     * JSONObject overload of getTrackDriver, yielding TrackDriverResult. The HashMap form's result
     * is typed only as Object.
     */
    public Object getTrackDriver(JSONObject body, en0<? super TrackDriverResult> continuation) {
        return remoteDataSource.getTrackDriver(body, continuation);
    }

    public boolean isGroupBookingEnabled() {
        return localDataSource.isGroupBookingEnabled();
    }

    public Object updateContact(HashMap<String, Object> params, en0<Object> continuation) {
        return remoteDataSource.updateContact(params, continuation);
    }

    public void saveMessage(ReceiveMessageEvent model, String bookId) {
        localDataSource.saveMessage(model, bookId);
    }

    public List<AppShortcut> getBookList() {
        return localDataSource.getBookList();
    }

    public FleetConfigResponse.MenuAPI getSyncStatus() {
        return localDataSource.getSyncStatus();
    }

    public UserState getLocalUserState() {
        return localDataSource.getLocalUserState();
    }

    /**
     * One of three overloads with this name. They take a HashMap, a String or a JSONObject and
     * yield PaxGroup, PaxGroupInfo or PaxGroupList. A bare null first argument does not compile
     * because the call is ambiguous, so cast it to choose one.
     */
    public Object getPaxGroupByAppName(HashMap<String, Object> params, en0<? super PaxGroup> continuation) {
        return remoteDataSource.getPaxGroupByAppName(params, continuation);
    }

    public boolean isHourlyEnabled() {
        return localDataSource.isHourlyEnabled();
    }

    public void updateCorporate(String corporateID, int status) {
        localDataSource.updateCorporate(corporateID, status);
    }

    public void saveMessages(List<ReceiveMessageEvent> messages) {
        localDataSource.saveMessages(messages);
    }

    /**
     * The two-argument getAttributes has an Object-typed result. The form with an extra id yields
     * ReferralInfo.
     */
    public Object getAttributes(HashMap<String, Object> params, en0<Object> continuation) {
        return remoteDataSource.getAttributes(params, continuation);
    }

    public boolean isIntroShown() {
        return localDataSource.isIntroShown();
    }

    public Object getSosNumber(en0<? super SosNumber> continuation) {
        return remoteDataSource.getSosNumber(continuation);
    }

    public Object fetchPaxInfo(HashMap<String, Object> params, en0<? super PaxInfo> continuation) {
        return remoteDataSource.fetchPaxInfo(params, continuation);
    }

    public boolean isIntercityEnabled() {
        return localDataSource.isIntercityEnabled();
    }

    /**
     * JSONObject overload of getETA, yielding BookETAResponse. The HashMap form yields
     * EtaEstimate, so which overload is called decides the result type.
     */
    public Object getETA(JSONObject body, en0<? super BookETAResponse> continuation) {
        return remoteDataSource.getETA(body, continuation);
    }

    public void deleteById(String id) {
        localDataSource.deleteById(id);
    }

    public Object getBanners(HashMap<String, Object> params, en0<? super List<ActionCard>> continuation) {
        return remoteDataSource.getBanners(params, continuation);
    }

    public String getLocalRegion() {
        return localDataSource.getLocalRegion();
    }

    public PassengerAccount.PartialPayment getUserAccount() {
        return localDataSource.getUserAccount();
    }

    public PassengerAccount.Translation getUserProfile() {
        return localDataSource.getUserProfile();
    }

    public boolean isJobTrackingEnabled() {
        return localDataSource.isJobTrackingEnabled();
    }

    /**
     * The token to clear is supplied by the caller. storeLocalToken is the matching write.
     */
    public void clearLocalToken(String localToken) {
        localDataSource.clearLocalToken(localToken);
    }

    public void saveUserInfo(PassengerAccount userInfo) {
        localDataSource.saveUserInfo(userInfo);
    }

    public Object getCarPrice(HashMap<String, Object> params, en0<? super CarPrice> continuation) {
        return remoteDataSource.getCarPrice(params, continuation);
    }

    public boolean isKeepScreenOn() {
        return localDataSource.isKeepScreenOn();
    }

    public PassengerAccount.SocialAccount getUserSession() {
        return localDataSource.getUserSession();
    }

    public FleetSetting.PointConfig getPaymentConfig() {
        return localDataSource.getPaymentConfig();
    }

    public boolean isKioskMode() {
        return localDataSource.isKioskMode();
    }

    public void storeLocalToken(String localToken) {
        localDataSource.storeLocalToken(localToken);
    }

    public void saveContact(String phoneNumber, String country) {
        localDataSource.saveContact(phoneNumber, country);
    }

    public int getOrderCount() {
        return localDataSource.getOrderCount();
    }

    public String getLocalCountry() {
        return localDataSource.getLocalCountry();
    }

    public Passenger getDeviceInfo() {
        return localDataSource.getDeviceInfo();
    }

    public Object getNumberOfCompletedBookings(en0<? super CompletedBookings> continuation) {
        return remoteDataSource.getNumberOfCompletedBookings(continuation);
    }

    public Object getBonusTopUp(HashMap<String, Object> params, en0<? super ServiceActionResult> continuation) {
        return remoteDataSource.getBonusTopUp(params, continuation);
    }

    public void updateBookDestination(String bookId, FeedDestination destination) {
        localDataSource.updateBookDestination(bookId, destination);
    }

    public Object checkCompanyAvailable(HashMap<String, Object> params, en0<? super CompanyAvailability> continuation) {
        return remoteDataSource.checkCompanyAvailable(params, continuation);
    }

    public String getLocalPath() {
        return localDataSource.getLocalPath();
    }

    public boolean isMapReady() {
        return localDataSource.isMapReady();
    }

    public ServiceType getVehicleType(String pType) {
        return localDataSource.getVehicleType(pType);
    }

    public String getTokenType() {
        return this.localDataSource.getTokenType();
    }

    public Object linkToWallet(String walletId, en0<? super WalletLinkResult> continuation) {
        return remoteDataSource.linkToWallet(walletId, continuation);
    }

    public Object getPointInfo(JSONObject body, en0<? super PointInfo> continuation) {
        return remoteDataSource.getPointInfo(body, continuation);
    }

    public Object checkPromoCode(JSONObject body, en0<? super PromoCodeResult> continuation) {
        return remoteDataSource.checkPromoCode(body, continuation);
    }

    /**
     * JSONObject overload of getCancelAmount, yielding CancelAmount. The HashMap form passes an
     * en0 typed Object.
     */
    public Object getCancelAmount(JSONObject body, en0<? super CancelAmount> continuation) {
        return remoteDataSource.getCancelAmount(body, continuation);
    }

    public Object getTrailNotes(String id, String type, en0<? super HashMap<String, Object>> continuation) {
        return remoteDataSource.getTrailNotes(id, type, continuation);
    }

    public String[] getLocalUrls() {
        return localDataSource.getLocalUrls();
    }

    public String getLocalEmail() {
        return localDataSource.getLocalEmail();
    }

    public Object getPwaToken(en0<? super PwaToken> continuation) {
        return remoteDataSource.getPwaToken(continuation);
    }

    public Object updateKeyReferralEdited(JSONObject body, en0<Object> continuation) {
        return remoteDataSource.updateKeyReferralEdited(body, continuation);
    }

    public void submitRating(int rating, int type, String comment, String ratingID) {
        localDataSource.submitRating(rating, type, comment, ratingID);
    }

    public boolean isOnboardingDone() {
        return localDataSource.isOnboardingDone();
    }

    public Object getMapToken(HashMap<String, Object> params, en0<? super HashMap<String, Object>> continuation) {
        return remoteDataSource.getMapToken(params, continuation);
    }

    public Object getHomeMerchants(HashMap<String, Object> params, en0<? super HomeMerchants> continuation) {
        return remoteDataSource.getHomeMerchants(params, continuation);
    }

    public Object getSosContacts(JSONObject body, en0<? super SosContact> continuation) {
        return remoteDataSource.getSosContacts(body, continuation);
    }

    public Object getInboxDetail(String messageId, en0<? super List<ReceiveMessageEvent>> continuation) {
        return remoteDataSource.getInboxDetail(messageId, continuation);
    }

    public void updateBookLocations(String bookId, List<FeedDestination> locations) {
        localDataSource.updateBookLocations(bookId, locations);
    }

    public void saveBook(Booking book) {
        localDataSource.saveBook(book);
    }

    /**
     * One of three getRouteDetailByNumber overloads. The HashMap form yields a JsonElement, the
     * three-argument form a RouteDetail and the JSONObject form a RouteNumberDetail.
     */
    public Object getRouteDetailByNumber(HashMap<String, Object> params, en0<? super JsonElement> continuation) {
        return remoteDataSource.getRouteDetailByNumber(params, continuation);
    }

    /**
     * The HashMap form yields a list of VehicleInfo. The fleetId-and-type form yields a
     * RouteDetail.
     */
    public Object getFleetInfoById(HashMap<String, Object> params, en0<? super ArrayList<VehicleInfo>> continuation) {
        return remoteDataSource.getFleetInfoById(params, continuation);
    }

    public FleetSetting.LimitSetting getLocalLimits() {
        return localDataSource.getLocalLimits();
    }

    public String getLocalVersion() {
        return localDataSource.getLocalVersion();
    }

    /**
     * String overload of getPaxGroupByAppName, yielding PaxGroupInfo. A null literal must be cast
     * to String to reach it.
     */
    public Object getPaxGroupByAppName(String appName, en0<? super PaxGroupInfo> continuation) {
        return remoteDataSource.getPaxGroupByAppName(appName, continuation);
    }

    public Object linkToSocial(JSONObject body, en0<? super PointInfo> continuation) {
        return remoteDataSource.linkToSocial(body, continuation);
    }

    public void setQuickBookEnabled(boolean enabled) {
        localDataSource.setQuickBookEnabled(enabled);
    }

    public Object getListReceipt(HashMap<String, Object> params, en0<? super ReceiptList> continuation) {
        return remoteDataSource.getListReceipt(params, continuation);
    }

    public FleetConfigResponse.AccountConfig getLocalAccount() {
        return localDataSource.getLocalAccount();
    }

    public PassengerAccount.PaxReferral getLocalProfile() {
        return localDataSource.getLocalProfile();
    }

    public HashMap<String, String> getLocalHeaders() {
        return localDataSource.getLocalHeaders();
    }

    /**
     * JSONObject overload of getSessionId with an Object-typed result. The HashMap form yields
     * PassengerSession.
     */
    public Object getSessionId(JSONObject body, en0<Object> continuation) {
        return remoteDataSource.getSessionId(body, continuation);
    }

    public void saveSetting(FleetSetting.FaceMaskAuth setting) {
        localDataSource.saveSetting(setting);
    }

    public void saveNumber(String number) {
        localDataSource.saveNumber(number);
    }

    public Object getPaxGroupDetail(HashMap<String, Object> params, en0<? super PaxGroupDetail> continuation) {
        return remoteDataSource.getPaxGroupDetail(params, continuation);
    }

    public String getLocalDeviceId() {
        return localDataSource.getLocalDeviceId();
    }

    /**
     * Differs from the three-argument getListBookings only by the status filter. It yields a
     * BookingList instead of a plain List of Booking.
     */
    public Object getListBookings(int page, int size, String status, en0<? super BookingList> continuation) {
        return remoteDataSource.getListBookings(page, size, status, continuation);
    }

    public String getLocalSecret() {
        return localDataSource.getLocalSecret();
    }

    public Object sos(JSONObject body, en0<? super SosResponse> continuation) {
        return remoteDataSource.sos(body, continuation);
    }

    public void setFleetId(String fleetId) {
        localDataSource.setFleetId(fleetId);
    }

    /**
     * Five-value form. saveFullServer also stores clientID, clientSecret, report and serverMenu.
     */
    public void saveServerConfig(String newServer, String serverName, String fleetId, String newServerLocation, String sec) {
        localDataSource.saveServerConfig(newServer, serverName, fleetId, newServerLocation, sec);
    }

    public Object getContentShare(String id, en0<? super ContentShare> continuation) {
        return remoteDataSource.getContentShare(id, continuation);
    }

    public Object getInboxContent(String id, en0<? super InboxContent> continuation) {
        return remoteDataSource.getInboxContent(id, continuation);
    }

    public Object getListForceRatingAsync(en0<? super ForceRatingList> continuation) {
        return remoteDataSource.getListForceRatingAsync(continuation);
    }

    /**
     * Synchronous local read returning ReferralInfo. The same name with an en0 argument is a
     * remote call yielding ReferralHistory.
     */
    public ReferralInfo getReferralState() {
        return localDataSource.getReferralState();
    }

    public String getPrefString(String key) {
        return this.localDataSource.getPrefString(key);
    }

    public void setPrefString(String value) {
        localDataSource.setPrefString(value);
    }

    /**
     * All nine values are forwarded in one call, in the order they are declared.
     */
    public void saveFullServer(String newServer, String serverName, String fleetId, String newServerLocation, String clientID, String clientSecret, String report, String serverMenu, String sec) {
        localDataSource.saveFullServer(newServer, serverName, fleetId, newServerLocation, clientID, clientSecret, report, serverMenu, sec);
    }

    /**
     * Reports isConnected(). isRemoteActive asks isAvailable() instead, so the two checks can give
     * different answers.
     */
    public boolean isRemoteReady() {
        return remoteDataSource.isConnected();
    }

    public Object getUserInfo(HashMap<String, Object> params, en0<? super UserInfoResult> continuation) {
        return remoteDataSource.getUserInfo(params, continuation);
    }

    public Object getConfigRemote(en0<? super RemoteConfig> continuation) {
        return remoteDataSource.getConfigRemote(continuation);
    }

    public Object getValueDefault(String key, en0<? super DefaultValue> continuation) {
        return remoteDataSource.getValueDefault(key, continuation);
    }

    public Object getMenuDetail(HashMap<String, Object> params, en0<? super MenuDetail> continuation) {
        return remoteDataSource.getMenuDetail(params, continuation);
    }

    /**
     * filePart and body are forwarded together; the upload is built by the remote source.
     */
    public Object uploadSuperHelperFile(UploadForm.FilePart filePart, UploadBody body, en0<? super List<String>> continuation) {
        return remoteDataSource.uploadSuperHelperFile(filePart, body, continuation);
    }

    public void saveReferral(ReferralInfo model) {
        localDataSource.saveReferral(model);
    }

    /**
     * Reports isAvailable(), not isConnected(); see isRemoteReady.
     */
    public boolean isRemoteActive() {
        return remoteDataSource.isAvailable();
    }

    public FleetSetting.AppState getLocalState() {
        return localDataSource.getLocalState();
    }

    public List<FeedDestination> getLocalDestinations() {
        return localDataSource.getLocalDestinations();
    }

    public List<FleetSetting.Section> getLocalSections() {
        return localDataSource.getLocalSections();
    }

    /**
     * HashMap overload of getCancelAmount. The result type is left as Object.
     */
    public Object getCancelAmount(HashMap<String, Object> params, en0<Object> continuation) {
        return remoteDataSource.getCancelAmount(params, continuation);
    }

    public Object getFleetInfo(JSONObject body, en0<? super FleetInfo> continuation) {
        return remoteDataSource.getFleetInfo(body, continuation);
    }

    /**
     * The CharSequence query is not converted to a String before forwarding.
     */
    public Object search3rdLocation(CharSequence query, String sessionToken, en0<? super List<LocationSuggestion>> continuation) {
        return remoteDataSource.search3rdLocation(query, sessionToken, continuation);
    }

    public Object getAboutSetting(en0<? super AboutSetting> continuation) {
        return remoteDataSource.getAboutSetting(continuation);
    }

    public Object getIntercityZoneName(String zoneId, en0<? super IntercityZone> continuation) {
        return remoteDataSource.getIntercityZoneName(zoneId, continuation);
    }

    public String getLocalLocale() {
        return localDataSource.getLocalLocale();
    }

    public Object getWalletInfo(HashMap<String, Object> params, en0<? super WalletInfo> continuation) {
        return remoteDataSource.getWalletInfo(params, continuation);
    }

    public Object updateTipToServer(HashMap<String, Object> params, en0<? super TipResult> continuation) {
        return remoteDataSource.updateTipToServer(params, continuation);
    }

    public Object getAttributes(HashMap<String, Object> params, String id, en0<? super ReferralInfo> continuation) {
        return remoteDataSource.getAttributes(params, id, continuation);
    }

    public Object estimateArrival(JSONObject body, en0<Object> continuation) {
        return remoteDataSource.estimateArrival(body, continuation);
    }

    /**
     * Takes a plain ticket id rather than a parameter map and yields TicketInfo.
     */
    public Object getTicketDetailFromServer(String ticketId, en0<? super TicketInfo> continuation) {
        return remoteDataSource.getTicketDetailFromServer(ticketId, continuation);
    }

    public List<CurrencyValue> getLocalPlaces() {
        return localDataSource.getLocalPlaces();
    }

    public FleetSetting.Voip getLocalRating() {
        return localDataSource.getLocalRating();
    }

    public TimingConfig getLocalTiming() {
        return localDataSource.getLocalTiming();
    }

    public Object getETADelivery(JSONObject body, en0<Object> continuation) {
        return remoteDataSource.getETADelivery(body, continuation);
    }

    public void updateMessagesCount(String messagesId, int count) {
        localDataSource.updateMessagesCount(messagesId, count);
    }

    public Object registerTraveler(JSONObject body, en0<Object> continuation) {
        return remoteDataSource.registerTraveler(body, continuation);
    }

    public Object translateMessage(String text, String from, String to, String bookId, String messageId, en0<? super TranslatedText> continuation) {
        return remoteDataSource.translateMessage(text, from, to, bookId, messageId, continuation);
    }

    public FleetSetting.GeoSetting getLocalGeo() {
        return localDataSource.getLocalGeo();
    }

    public ReferralHistory getReferralHistory() {
        return localDataSource.getReferralHistory();
    }

    public ValuePair<String, String> getLocalPrefs() {
        return localDataSource.getLocalPrefs();
    }

    public Object getPromoPreference(HashMap<String, Object> params, en0<? super PromoCodeResult> continuation) {
        return remoteDataSource.getPromoPreference(params, continuation);
    }

    public Object uploadChatImage(UploadForm.FilePart filePart, UploadBody body, en0<? super ChatImageUpload> continuation) {
        return remoteDataSource.uploadChatImage(filePart, body, continuation);
    }

    public Object subscribe(JSONObject body, en0<Object> continuation) {
        return remoteDataSource.subscribe(body, continuation);
    }

    public String getLocalZone() {
        return localDataSource.getLocalZone();
    }

    /**
     * String-key overload of getFaceMaskAuthSetting, yielding FaceMaskAuthResult. A bare null is
     * ambiguous with the HashMap form, which yields FleetSetting.FaceMaskAuth.
     */
    public Object getFaceMaskAuthSetting(String key, en0<? super FaceMaskAuthResult> continuation) {
        return remoteDataSource.getFaceMaskAuthSetting(key, continuation);
    }

    public Object getGeoLocations(HashMap<String, Object> params, en0<? super GeoLocations> continuation) {
        return remoteDataSource.getGeoLocations(params, continuation);
    }

    public void clearLocalCache() {
        localDataSource.clearLocalCache();
    }

    /**
     * Sends the map to remoteDataSource.refreshToken. Nothing is written to the local store.
     */
    public void updateQueries(HashMap<String, Object> queries) {
        remoteDataSource.refreshToken(queries);
    }

    public Object getCreditToken(JSONObject body, en0<? super CreditToken> continuation) {
        return remoteDataSource.getCreditToken(body, continuation);
    }

    public PaymentMethod getCreditCard(boolean preferred) {
        return localDataSource.getCreditCard(preferred);
    }

    public String getLocalTag() {
        return localDataSource.getLocalTag();
    }

    /**
     * No status argument. It yields a List of Booking rather than a BookingList.
     */
    public Object getListBookings(int page, int size, en0<? super List<Booking>> continuation) {
        return remoteDataSource.getListBookings(page, size, continuation);
    }

    public ReferralSummary getReferralSummary() {
        return localDataSource.getReferralSummary();
    }

    public boolean isLocalSynced() {
        return localDataSource.isLocalSynced();
    }

    public Object getPaxReferral(HashMap<String, Object> params, en0<? super CompletedBookings> continuation) {
        return remoteDataSource.getPaxReferral(params, continuation);
    }

    public void saveNote(String bookId, String note) {
        localDataSource.saveNote(bookId, note);
    }

    @Override
    public String getId() {
        return this.localDataSource.getId();
    }

    public Object getPointList(HashMap<String, Object> params, en0<? super PointList> continuation) {
        return remoteDataSource.getPointList(params, continuation);
    }

    public ArrayList<PaymentMethod> getLocalCards(boolean preferred) {
        return localDataSource.getLocalCards(preferred);
    }

    public Object getCreditCards(JSONObject body, en0<? super PaymentMethods> continuation) {
        return remoteDataSource.getCreditCards(body, continuation);
    }

    public boolean isLocalAvailable() {
        return localDataSource.isLocalAvailable();
    }

    public boolean isLocalLinked() {
        return localDataSource.isLocalLinked();
    }

    public Object getEmailNotes(HashMap<String, Object> params, en0<Object> continuation) {
        return remoteDataSource.getEmailNotes(params, continuation);
    }

    public void updateUserInfo(PassengerAccount userInfo) {
        localDataSource.updateUserInfo(userInfo);
    }

    @Override
    public void setMuted(boolean muted) {
        localDataSource.setMuted(muted);
    }

    /**
     * location and language go to the remote source as given, with no null check here.
     */
    public Object checkFleetCode(String fleetCode, String appName, String version, Location location, String language, en0<? super Resource<FleetConfigResponse>> continuation) {
        return remoteDataSource.checkFleetCode(fleetCode, appName, version, location, language, continuation);
    }

    public boolean getLocalValid() {
        return localDataSource.getLocalValid();
    }

    public PaymentMethods getLocalPaymentMethods() {
        return localDataSource.getLocalPaymentMethods();
    }

    public boolean isLocalOnline() {
        return localDataSource.isLocalOnline();
    }

    public boolean isBoostEnabled() {
        return localDataSource.isBoostEnabled();
    }

    public void clearLocalData() {
        localDataSource.clearLocalData();
    }

    public void updateBookDetails(String bookId, int status, String title, String message) {
        localDataSource.updateBookDetails(bookId, status, title, message);
    }

    @Override
    public void detachBook(String bookID) {
        localDataSource.detachBook(bookID);
    }

    public Object getLinkTrack(JSONObject body, en0<? super PromoCodeResult> continuation) {
        return remoteDataSource.getLinkTrack(body, continuation);
    }

    public String getLocalAddress() {
        return localDataSource.getLocalAddress();
    }

    public List<BookReference> getBookRefs() {
        return localDataSource.getBookRefs();
    }

    /**
     * Boxed Double, so unboxing a null result throws NullPointerException.
     */
    public Double getLocalPrice() {
        return localDataSource.getLocalPrice();
    }

    public boolean isCorporateEnabled() {
        return localDataSource.isCorporateEnabled();
    }

    public Object sendSms(HashMap<String, Object> params, en0<? super ApiResponse<Void>> continuation) {
        return remoteDataSource.sendSms(params, continuation);
    }

    public void setLocalMode(String mode) {
        localDataSource.setLocalMode(mode);
    }

    @Override
    public void attachListener(Booking book) {
        localDataSource.attachListener(book);
    }

    public Object getReferralHistoryNew(HashMap<String, Object> params, en0<? super ReferralHistory> continuation) {
        return remoteDataSource.getReferralHistoryNew(params, continuation);
    }

    public FleetSetting.CurrencySetting getLocalCurrency() {
        return localDataSource.getLocalCurrency();
    }

    public Object getHourlyCars(en0<? super HourlyCars> continuation) {
        return remoteDataSource.getHourlyCars(continuation);
    }

    public boolean isLocalDirty() {
        return localDataSource.isLocalDirty();
    }

    public boolean isDriverRatingEnabled() {
        return localDataSource.isDriverRatingEnabled();
    }

    public Object checkUnionpayCard(HashMap<String, Object> params, en0<Object> continuation) {
        return remoteDataSource.checkUnionpayCard(params, continuation);
    }

    public Object getPointHistory(JSONObject body, en0<? super PointHistory> continuation) {
        return remoteDataSource.getPointHistory(body, continuation);
    }

    @Override
    public void putFlag(String bookId, boolean flag) {
        localDataSource.putFlag(bookId, flag);
    }

    public Object getShortLinkShare(HashMap<String, Object> params, en0<? super ShortLink> continuation) {
        return remoteDataSource.getShortLinkShare(params, continuation);
    }

    public String getLocalTimezone() {
        return localDataSource.getLocalTimezone();
    }

    public Object getListOrderHistory(HashMap<String, Object> params, en0<? super OrderHistory> continuation) {
        return remoteDataSource.getListOrderHistory(params, continuation);
    }

    public boolean isLocalEnabled() {
        return localDataSource.isLocalEnabled();
    }

    /**
     * Returns the local source's result rather than void, so callers can see whether the change
     * took effect.
     */
    public boolean setLocalEnabled(boolean enabled) {
        return localDataSource.setLocalEnabled(enabled);
    }

    public void clearLocalSession() {
        localDataSource.clearLocalSession();
    }

    public void saveReferralHistory(ReferralHistory referral) {
        localDataSource.saveReferralHistory(referral);
    }

    @Override
    public PassengerAccount getCurrentUser() {
        return localDataSource.getCurrentUser();
    }

    public void clearLocalStore() {
        localDataSource.clearLocalStore();
    }

    public Object getRoutePricing(JSONObject body, en0<? super RoutePricing> continuation) {
        return remoteDataSource.getRoutePricing(body, continuation);
    }

    public Object getVehicleOptions(HashMap<String, Object> params, en0<? super VehicleList> continuation) {
        return remoteDataSource.getVehicleOptions(params, continuation);
    }

    public boolean isLocalLocked() {
        return localDataSource.isLocalLocked();
    }

    public boolean isFavoriteEnabled() {
        return localDataSource.isFavoriteEnabled();
    }

    /**
     * JSONObject overload of getDriverInfo, yielding DriverInfo. The HashMap form's result is
     * typed only as Object.
     */
    public Object getDriverInfo(JSONObject body, en0<? super DriverInfo> continuation) {
        return remoteDataSource.getDriverInfo(body, continuation);
    }

    public void saveReferralSummary(ReferralSummary response) {
        localDataSource.saveReferralSummary(response);
    }

    @Override
    public void clearState() {
        localDataSource.clearState();
    }

    /**
     * The Context is only handed on; this class keeps no reference to it.
     */
    public void initContext(Context context) {
        localDataSource.initContext(context);
    }

    /**
     * HashMap overload of getETA, yielding EtaEstimate rather than BookETAResponse.
     */
    public Object getETA(HashMap<String, Object> params, en0<? super EtaEstimate> continuation) {
        return remoteDataSource.getETA(params, continuation);
    }

    public List<PopUpModel> getPopUps() {
        return this.localDataSource.getPopUps();
    }

    /**
     * Route number, type and zone id go to the remote source separately instead of in a body.
     */
    public Object getRouteDetailByNumber(String routeNumber, int type, String zoneId, en0<? super RouteDetail> continuation) {
        return remoteDataSource.getRouteDetailByNumber(routeNumber, type, zoneId, continuation);
    }

    public boolean isGeofenceEnabled() {
        return localDataSource.isGeofenceEnabled();
    }

    public FleetSetting.Theme getLocalTheme(String key) {
        return this.localDataSource.getLocalTheme(key);
    }

    public void saveGlobalZone(FleetConfigResponse.GlobalZone zone) {
        localDataSource.saveGlobalZone(zone);
    }

    @Override
    public boolean hasListener(Booking book) {
        return localDataSource.hasListener(book);
    }

    public void clearLocalIndex() {
        localDataSource.clearLocalIndex();
    }

    /**
     * The map form yields PlaceList. The query-and-type form yields a raw HashMap.
     */
    public Object getPlaces(HashMap<String, Object> params, en0<? super PlaceList> continuation) {
        return remoteDataSource.getPlaces(params, continuation);
    }

    public Object searchVehicles(HashMap<String, Object> params, en0<? super VehicleList> continuation) {
        return remoteDataSource.searchVehicles(params, continuation);
    }

    public Object getFleetInfoById(String fleetId, String type, en0<? super RouteDetail> continuation) {
        return remoteDataSource.getFleetInfoById(fleetId, type, continuation);
    }

    public boolean isHelpCenterEnabled() {
        return localDataSource.isHelpCenterEnabled();
    }

    /**
     * Pairs with getSessionStatus; both go to the local store only.
     */
    public void saveSessionStatus(PassengerSession.Status status) {
        localDataSource.saveSessionStatus(status);
    }

    public void setLocalFlag(boolean flag) {
        this.localDataSource.setLocalFlag(flag);
    }

    @Override
    public void registerItem(Receipt receipt) {
        localDataSource.registerItem(receipt);
    }

    /**
     * Calls connectToServer with the given string. onConfigResponse calls this with getId() as the
     * server.
     */
    public void sendServer(String server) {
        remoteDataSource.connectToServer(server);
    }

    public String getLocalRoute() {
        return localDataSource.getLocalRoute();
    }

    public Object getSosSettings(HashMap<String, Object> params, en0<? super SosSettings> continuation) {
        return remoteDataSource.getSosSettings(params, continuation);
    }

    public Object getSessionInfo(JSONObject body, en0<? super SessionInfo> continuation) {
        return remoteDataSource.getSessionInfo(body, continuation);
    }

    public boolean isInboxEnabled() {
        return localDataSource.isInboxEnabled();
    }

    public void cacheReferralHistory(ReferralHistory history) {
        this.localDataSource.cacheReferralHistory(history);
    }

    public void updateBookState(String bookId, boolean flag) {
        localDataSource.updateBookState(bookId, flag);
    }

    @Override
    public boolean isActive() {
        return localDataSource.isActive();
    }

    public Object updateDestination(JSONObject body, en0<? super BookETAResponse> continuation) {
        return remoteDataSource.updateDestination(body, continuation);
    }

    public boolean isLocalSet() {
        return localDataSource.isLocalSet();
    }

    public List<ServiceType> getVehicleList() {
        return localDataSource.getVehicleList();
    }

    public String getLocalPhone() {
        return localDataSource.getLocalPhone();
    }

    public boolean isJourneyShareEnabled() {
        return localDataSource.isJourneyShareEnabled();
    }

    public void setLocalSetting(boolean enabled) {
        localDataSource.setLocalSetting(enabled);
    }

    public Object getSettingsByKey(JSONObject body, en0<? super KeySettings> continuation) {
        return remoteDataSource.getSettingsByKey(body, continuation);
    }

    @Override
    public void saveFlag(String bookId, boolean flag) {
        localDataSource.saveFlag(bookId, flag);
    }

    public Object getCreditCardList(JSONObject body, en0<? super CreditCardList> continuation) {
        return remoteDataSource.getCreditCardList(body, continuation);
    }

    public FleetSetting.Estimate getEstimateSetting() {
        return localDataSource.getEstimateSetting();
    }

    public Object getAvailableVehicles(HashMap<String, Object> params, en0<? super VehicleList> continuation) {
        return remoteDataSource.getAvailableVehicles(params, continuation);
    }

    public String getLocalKey() {
        return localDataSource.getLocalKey();
    }

    public boolean isKmUnit() {
        return localDataSource.isKmUnit();
    }

    public Object getPassengerList(String id, en0<? super List<PassengerItem>> continuation) {
        return remoteDataSource.getPassengerList(id, continuation);
    }

    public void setLocalKey(String key) {
        localDataSource.setLocalKey(key);
    }

    /**
     * Reconnects first when needed, then always forwards all three arguments unchanged to the
     * remote source. This is the only method here that reads the local store and may call the
     * remote source twice.
     */
    @Override
    public void onConfigResponse(JSONObject queries, PassengerSession.Configuration configurationProto, PassengerSession session) {
        // Reconnect to the stored server when no session came back or its return code is 1
        if (session == null || session.getReturnCode() == 1) {
            // The server id comes from the local store through getId(), so the reconnect goes to
            // whatever id was last saved there.
            sendServer(getId());
        }
        // Runs whether or not the reconnect did, and always after it. A null session is passed on
        // as it is.
        remoteDataSource.onConfigResponse(queries, configurationProto, session);
    }

    /**
     * topUpSuccessfully is a String passed through as is, not a boolean.
     */
    public void saveCreditCard(PaymentMethod creditCard, String topUpSuccessfully) {
        localDataSource.saveCreditCard(creditCard, topUpSuccessfully);
    }

    /**
     * HashMap overload of getFaceMaskAuthSetting. It is remote, unlike getFaceMaskAuth, which
     * reads the local store.
     */
    public Object getFaceMaskAuthSetting(HashMap<String, Object> params, en0<? super FleetSetting.FaceMaskAuth> continuation) {
        return remoteDataSource.getFaceMaskAuthSetting(params, continuation);
    }

    /**
     * Separate local call from getBooksRange, even though both take the same start and end.
     */
    public List<Booking> getLocalBooksRange(int start, int end) {
        return localDataSource.getLocalBooksRange(start, end);
    }

    public FleetConfigResponse.GlobalZone getSelectedZone() {
        return this.localDataSource.getSelectedZone();
    }

    public boolean isLocationShared() {
        return localDataSource.isLocationShared();
    }

    public Object searchRoute(String from, String to, en0<? super List<RouteSuggestion>> continuation) {
        return remoteDataSource.searchRoute(from, to, continuation);
    }

    public void setLocalInt(int value) {
        this.localDataSource.setLocalInt(value);
    }

    /**
     * The boolean comes straight from the local source.
     */
    @Override
    public boolean updateCount(String bookId, int count) {
        return localDataSource.updateCount(bookId, count);
    }

    public Object getListOutstandingReceipt(JSONObject body, en0<Object> continuation) {
        return remoteDataSource.getListOutstandingReceipt(body, continuation);
    }

    public FleetSetting.FaceMaskAuth getFaceMaskAuth() {
        return this.localDataSource.getFaceMaskAuth();
    }

    public int getLocalSize() {
        return localDataSource.getLocalSize();
    }

    public String getLocalBrand() {
        return localDataSource.getLocalBrand();
    }

    public boolean isMultiDestinationEnabled() {
        return localDataSource.isMultiDestinationEnabled();
    }

    public Object getListCardAsync(JSONObject body, en0<Object> continuation) {
        return remoteDataSource.getListCardAsync(body, continuation);
    }

    public Object getListInbox(HashMap<String, Object> params, en0<? super InboxList> continuation) {
        return remoteDataSource.getListInbox(params, continuation);
    }

    @Override
    public Receipt findReceipt(String bookId) {
        return localDataSource.findReceipt(bookId);
    }

    public void clearLocalSync() {
        localDataSource.clearLocalSync();
    }

    public String getLocalLabel() {
        return localDataSource.getLocalLabel();
    }

    public boolean isLocalFlag() {
        return localDataSource.isLocalFlag();
    }

    public String getLocalNote() {
        return localDataSource.getLocalNote();
    }

    public boolean isNotificationEnabled() {
        return localDataSource.isNotificationEnabled();
    }

    /**
     * JSONObject overload of getRouteDetailByNumber, yielding RouteNumberDetail. A bare null is
     * ambiguous with the HashMap form.
     */
    public Object getRouteDetailByNumber(JSONObject body, en0<? super RouteNumberDetail> continuation) {
        return remoteDataSource.getRouteDetailByNumber(body, continuation);
    }

    /**
     * Both getRidePrice overloads use en0 of Object, so only the argument type picks the remote
     * method. A null argument must be cast.
     */
    public Object getRidePrice(HashMap<String, Object> params, en0<Object> continuation) {
        return remoteDataSource.getRidePrice(params, continuation);
    }

    @Override
    public Booking findListener(String bookId) {
        return localDataSource.findListener(bookId);
    }

    public void deleteBook(String bookId) {
        localDataSource.deleteBook(bookId);
    }

    public String getLocalMessage() {
        return localDataSource.getLocalMessage();
    }

    public int getLocalCode() {
        return localDataSource.getLocalCode();
    }

    public ArrayList<BookListEntry> getLocalBookList() {
        return localDataSource.getLocalBookList();
    }

    public boolean isOutstandingEnabled() {
        return localDataSource.isOutstandingEnabled();
    }

    public Object getMessages(JSONObject body, en0<? super ReceiveMessageEvent> continuation) {
        return remoteDataSource.getMessages(body, continuation);
    }

    public void updateMessageCode(String messagesId, int code) {
        localDataSource.updateMessageCode(messagesId, code);
    }

    @Override
    public FleetSetting.Session getSession() {
        return localDataSource.getSession();
    }

    public void saveAddress(String address) {
        localDataSource.saveAddress(address);
    }

    public String getLocalTitle() {
        return localDataSource.getLocalTitle();
    }

    public Object loadCreditCards(JSONObject body, en0<Object> continuation) {
        return remoteDataSource.loadCreditCards(body, continuation);
    }

    public Object getHomeComponent(HashMap<String, Object> params, en0<? super HomeComponent> continuation) {
        return remoteDataSource.getHomeComponent(params, continuation);
    }

    public boolean isPromoEnabled() {
        return localDataSource.isPromoEnabled();
    }

    public Object postPassengerData(HashMap<String, Object> params, en0<Object> continuation) {
        return remoteDataSource.postPassengerData(params, continuation);
    }

    public void updateTranslation(String messagesId, TranslatedMessage translatedMessage) {
        localDataSource.updateTranslation(messagesId, translatedMessage);
    }

    @Override
    public boolean isReady() {
        return localDataSource.isReady();
    }

    public void clearLocalQueue() {
        localDataSource.clearLocalQueue();
    }

    public Object getTravelerInfo(JSONObject body, en0<? super TravelerInfo> continuation) {
        return remoteDataSource.getTravelerInfo(body, continuation);
    }

    public boolean isLocalQueued() {
        return localDataSource.isLocalQueued();
    }

    public boolean isLocalChanged() {
        return localDataSource.isLocalChanged();
    }

    public boolean isQrPaymentEnabled() {
        return localDataSource.isQrPaymentEnabled();
    }

    public void resetLocal() {
        localDataSource.resetLocal();
    }

    public void saveReferralInfo(ReferralInfo referral) {
        localDataSource.saveReferralInfo(referral);
    }

    /**
     * The refresh flag is passed through unchanged; this class does not act on it.
     */
    @Override
    public Object submitQuery(JSONObject body, boolean refresh, en0<? super QueryResponse> continuation) {
        return remoteDataSource.submitQuery(body, refresh, continuation);
    }

    /**
     * Only disconnects the remote source. Local data, tokens and session are not touched here;
     * those are cleared by the clearLocal* and resetLocal calls.
     */
    public void clearRemote() {
        remoteDataSource.disconnect();
    }

    public String getLocalStatus() {
        return localDataSource.getLocalStatus();
    }

    /**
     * Returns the same type as getLocalMeta, but through a different local method.
     */
    public FleetSetting.ServiceSetting getServiceSetting() {
        return this.localDataSource.getServiceSetting();
    }

    public boolean isLocalUpdated() {
        return this.localDataSource.isLocalUpdated();
    }

    public boolean isReferralEnabled() {
        return localDataSource.isReferralEnabled();
    }

    /**
     * JSONObject overload of getRidePrice; see the HashMap form.
     */
    public Object getRidePrice(JSONObject body, en0<Object> continuation) {
        return remoteDataSource.getRidePrice(body, continuation);
    }

    public Object uploadUserDocument(UploadForm.FilePart filePart, UploadBody body, en0<? super List<String>> continuation) {
        return remoteDataSource.uploadUserDocument(filePart, body, continuation);
    }

    @Override
    public void updateFlag(String bookId, boolean flag) {
        localDataSource.updateFlag(bookId, flag);
    }

    public void deleteCreditCard(PaymentMethod creditCard) {
        localDataSource.deleteCreditCard(creditCard);
    }

    public String getLocalSource() {
        return localDataSource.getLocalSource();
    }

    public long getLocalTime() {
        return localDataSource.getLocalTime();
    }

    public boolean isLocalActive() {
        return localDataSource.isLocalActive();
    }

    public boolean isSosEnabled() {
        return localDataSource.isSosEnabled();
    }

    public Object getFleetData(JSONObject body, en0<Object> continuation) {
        return remoteDataSource.getFleetData(body, continuation);
    }

    public Object uploadDeliveryImage(UploadForm.FilePart filePart, UploadBody body, en0<? super List<String>> continuation) {
        return remoteDataSource.uploadDeliveryImage(filePart, body, continuation);
    }

    @Override
    public void applyState(ReceiveMessageEvent model, String bookId) {
        localDataSource.applyState(model, bookId);
    }

    public Object checkCompanyAvailability(HashMap<String, Object> params, en0<? super CompanyAvailability> continuation) {
        return remoteDataSource.checkCompanyAvailability(params, continuation);
    }

    public String getLocalLang() {
        return localDataSource.getLocalLang();
    }

    public Object getLanguage(String code, String type, en0<? super Language> continuation) {
        return remoteDataSource.getLanguage(code, type, continuation);
    }

    public boolean isLocalReady() {
        return localDataSource.isLocalReady();
    }

    public boolean isTipEnabled() {
        return localDataSource.isTipEnabled();
    }

    public Object sendSmsCode(HashMap<String, Object> params, en0<? super ApiResponse<Void>> continuation) {
        return remoteDataSource.sendSmsCode(params, continuation);
    }

    public Object verifyPhoneNumber(HashMap<String, Object> params, boolean flag, en0<? super PhoneVerification> continuation) {
        return remoteDataSource.verifyPhoneNumber(params, flag, continuation);
    }

    @Override
    public String getName() {
        return localDataSource.getName();
    }

    public Object getSettings(HashMap<String, Object> params, en0<? super SettingsResponse> continuation) {
        return remoteDataSource.getSettings(params, continuation);
    }

    public String getLocalKeyName() {
        return this.localDataSource.getLocalKeyName();
    }

    public Object getAttributeList(HashMap<String, Object> params, en0<? super AttributeList> continuation) {
        return remoteDataSource.getAttributeList(params, continuation);
    }

    public ArrayList<PassengerAccount.RegistryEntry> getLocalRegistry() {
        return localDataSource.getLocalRegistry();
    }

    public boolean isUnionpayEnabled() {
        return localDataSource.isUnionpayEnabled();
    }

    /**
     * Remote call sharing its name with the local getReferralState(), but yielding
     * ReferralHistory.
     */
    public Object getReferralState(en0<? super ReferralHistory> continuation) {
        return remoteDataSource.getReferralState(continuation);
    }

    /**
     * HashMap overload of getSessionId, yielding PassengerSession.
     */
    public Object getSessionId(HashMap<String, Object> params, en0<? super PassengerSession> continuation) {
        return remoteDataSource.getSessionId(params, continuation);
    }

    @Override
    public int getCount() {
        return localDataSource.getCount();
    }

    /**
     * JSONObject overload of getPaxGroupByAppName, yielding PaxGroupList.
     */
    public Object getPaxGroupByAppName(JSONObject body, en0<? super PaxGroupList> continuation) {
        return remoteDataSource.getPaxGroupByAppName(body, continuation);
    }

    public String[] getLocalIds() {
        return localDataSource.getLocalIds();
    }

    public Object getPlaces(String query, String type, en0<? super HashMap<String, Object>> continuation) {
        return remoteDataSource.getPlaces(query, type, continuation);
    }

    public FleetSetting.HomeSetting getHomeSetting() {
        return localDataSource.getHomeSetting();
    }

    public boolean isVoipEnabled() {
        return localDataSource.isVoipEnabled();
    }

    public Object getUserAccount(JSONObject body, en0<Object> continuation) {
        return remoteDataSource.getUserAccount(body, continuation);
    }

    @Override
    public void setVisible(boolean visible) {
        localDataSource.setVisible(visible);
    }

    public boolean isBookAvailable(String bookId) {
        return localDataSource.isBookAvailable(bookId);
    }

    /**
     * Same FleetSetting.ServiceSetting type as getServiceSetting, read through a separate local
     * method.
     */
    public FleetSetting.ServiceSetting getLocalMeta() {
        return localDataSource.getLocalMeta();
    }

    public TransportConfig.Mode getLocalTransport() {
        return localDataSource.getLocalTransport();
    }

    public FleetSetting.InfoSetting getInfoSetting() {
        return localDataSource.getInfoSetting();
    }

    public boolean isWalletEnabled() {
        return localDataSource.isWalletEnabled();
    }

    public Object getSettingsByGroup(JSONObject body, en0<? super GroupSettings> continuation) {
        return remoteDataSource.getSettingsByGroup(body, continuation);
    }

    public void saveAccount(FleetSetting.AppAboutMapUrl account) {
        localDataSource.saveAccount(account);
    }

    public Object getPaxReferralDetail(HashMap<String, Object> params, en0<? super PaxReferralResult> continuation) {
        return remoteDataSource.getPaxReferralDetail(params, continuation);
    }

    public boolean isLocalNew() {
        return localDataSource.isLocalNew();
    }

    /**
     * The card is typed Object and forwarded without any type check here.
     */
    public Object setDefaultCard(Object card, String id, en0<Object> continuation) {
        return remoteDataSource.setDefaultCard(card, id, continuation);
    }

    public UserGuide getUserGuide() {
        return localDataSource.getUserGuide();
    }

    public boolean isExpressEnabled() {
        return localDataSource.isExpressEnabled();
    }

    public Object getCarPriceQuote(HashMap<String, Object> params, en0<? super CarPriceQuote> continuation) {
        return remoteDataSource.getCarPriceQuote(params, continuation);
    }

    public Object getListIntercityHistory(HashMap<String, Object> params, en0<? super IntercityHistory> continuation) {
        return remoteDataSource.getListIntercityHistory(params, continuation);
    }

    public FleetSetting.AppAboutMapUrl getAboutMapUrl() {
        return this.localDataSource.getAboutMapUrl();
    }

    public boolean isLocalOpen() {
        return localDataSource.isLocalOpen();
    }

    /**
     * HashMap overload of getDriverInfo, with an Object-typed result.
     */
    public Object getDriverInfo(HashMap<String, Object> params, en0<Object> continuation) {
        return remoteDataSource.getDriverInfo(params, continuation);
    }

    public String[] getLocalKeys() {
        return localDataSource.getLocalKeys();
    }

    public boolean isRecurringEnabled() {
        return localDataSource.isRecurringEnabled();
    }

    public Object getCarPriceEstimate(HashMap<String, Object> params, en0<? super CarPriceQuote> continuation) {
        return remoteDataSource.getCarPriceEstimate(params, continuation);
    }

    public void saveContentShare(ContentShare contentShare) {
        localDataSource.saveContentShare(contentShare);
    }

    public Object getReferralList(HashMap<String, Object> params, en0<? super ReferralList> continuation) {
        return remoteDataSource.getReferralList(params, continuation);
    }

    public String getLocalProvider() {
        return localDataSource.getLocalProvider();
    }

    public ArrayList<ReceiveMessageEvent> getBookMessages(String bookId) {
        return localDataSource.getBookMessages(bookId);
    }

    public String getLocalLink() {
        return localDataSource.getLocalLink();
    }

    public boolean isZoneLimitEnabled() {
        return localDataSource.isZoneLimitEnabled();
    }

    /**
     * HashMap overload of getTrackDriver, with an Object-typed result.
     */
    public Object getTrackDriver(HashMap<String, Object> params, en0<Object> continuation) {
        return remoteDataSource.getTrackDriver(params, continuation);
    }

}
