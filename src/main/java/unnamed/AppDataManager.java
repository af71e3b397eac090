/*
 * Gives the rest of the app one injected point of access to stored passenger, fleet, booking,
 * settings, address, feedback and message data. Nearly every method fetches the database handle
 * through getDatabase and passes it, with its own arguments, to one of the singleton stores
 * (PassengerStore, FleetStore, BookingStore, SettingsStore, AddressStore, FeedbackStore,
 * MessageStore), which hold the query logic. A handful of one-time and per-user flags live instead
 * in the private "QUp" SharedPreferences file, keyed by a fixed name plus a passenger id or
 * booking id, and a few store calls receive that file as well. Construction copies an account and
 * a device id out of two older database files and then deletes those files, so the copy happens
 * only while they still exist. logout and resetData both wipe fleet and user data, but differ in
 * what else they tear down.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.core.util.Pair;

import com.facebook.login.LoginManager;
import com.google.common.base.Preconditions;

import net.sqlcipher.database.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class AppDataManager implements SessionHost {

    /**
     * Private preferences file "QUp" holding the tooltip, reminder, wallet-choice and face-mask
     * flags set and read in this class; writes use apply(), which updates the in-memory values at
     * once and saves to disk in the background.
     */
    public final SharedPreferences prefs;
    /**
     * Owns the current database; getDatabase asks it for the handle on every call, so no handle is
     * cached in this class and all store calls share whatever it returns.
     */
    public final AppDatabase dbHelper;

    @Inject
    public AppDataManager(Context context) {
        // Fails fast with a NullPointerException carrying this message before any helper is built
        // or any file is touched.
        Preconditions.checkNotNull(context, "mContext cannot be null");
        // Must be created before the migration below, because copying the legacy account and
        // device id writes through getDatabase, which reads this field.
        dbHelper = new AppDatabase(context);
        prefs = context.getSharedPreferences("QUp", Context.MODE_PRIVATE);
        // Move data from the old databases into the current one, then drop them
        LegacyDbHelper mOldDB;
        // The legacy file is deleted at the end of this block, so later constructions skip it; the
        // check on the file rather than on a stored flag is what makes the copy one-time.
        if (context.getDatabasePath("QUp.db").exists()) {
            mOldDB = new LegacyDbHelper(context);
            // The legacy account is read from the old helper's writable handle; when readAccount
            // returns null nothing is saved, but the old file is still closed and deleted below.
            PaxConfig account = PassengerStore.INSTANCE.readAccount(mOldDB.getWritableDatabase());
            if (account != null)
                PassengerStore.INSTANCE.saveAccount(getDatabase(), account);
            // Closing the helper before deleteDatabase releases its open handle so the file and
            // its companions can be removed.
            mOldDB.close();
            context.deleteDatabase("QUp.db");
        }
        // Same one-time pattern for the older device database, which is opened as a plain Android
        // SQLiteOpenHelper rather than through the current database type.
        if (context.getDatabasePath("device.db").exists()) {
            SQLiteOpenHelper mOldDeviceDB = new LegacyDeviceDbHelper(context);
            LegacyDeviceDbHelper.Reader deviceDbHelper = LegacyDeviceDbHelper.READER;
            // The READER reads the device id from the readable handle, and the next line saves
            // whatever value it returns without a null check.
            String deviceId = deviceDbHelper.read(mOldDeviceDB.getReadableDatabase());
            FleetStore.INSTANCE.saveDeviceId(getDatabase(), deviceId);
            mOldDeviceDB.close();
            // Deleting after close makes this block run only while device.db exists, as with
            // QUp.db above.
            context.deleteDatabase("device.db");
        }

    }

    /**
     * Stored under the fleet code and server pair; getFleetConfig reads it back with the same two
     * keys, so both must match to find the entry.
     */
    public void saveFleetConfig(String fleetCode, String server, FleetConfigResponse response, boolean bookable) {
        FleetStore.INSTANCE.saveFleetConfig(getDatabase(), fleetCode, server, response, bookable);
    }

    public boolean isFleetLoaded() {
        return FleetStore.INSTANCE.isFleetLoaded(getDatabase());
    }

    public OutstandingPayment getOutstandingPayment() {
        return SettingsStore.INSTANCE.getOutstandingPayment(getDatabase());
    }

    public PaxCreditWallet getCreditWallet() {
        return SettingsStore.INSTANCE.getCreditWallet(getDatabase());
    }

    public void setAdditionalService(AppSettings.AdditionalService additionalService) {
        SettingsStore.INSTANCE.setAdditionalService(getDatabase(), additionalService);
    }

    public void saveImage(String imageUlr, String flite, String delight, String flight) {
        FleetStore.INSTANCE.saveImage(getDatabase(), imageUlr, flite, flight);
    }

    public AppSettings.Event getEvent() {
        return SettingsStore.INSTANCE.getEvent(getDatabase());
    }

    public PaxConfig.PartialPayment getPartialPayment() {
        return PassengerStore.INSTANCE.getPartialPayment(getDatabase());
    }

    public Pair<String, String> getDefaultPair() {
        return SettingsStore.INSTANCE.getDefaultPair(getDatabase());
    }

    /**
     * pos is handed to BookingStore along with the booking id, so the ETA is written for that
     * position within the booking rather than for the booking as a whole.
     */
    public void updateEta(String bookId, int pos, BookEtaInfo bookETA) {
        BookingStore.INSTANCE.updateEta(getDatabase(), bookId, pos, bookETA);
    }

    public void setFeedbackType(int fty) {
        FeedbackStore.INSTANCE.setFeedbackType(getDatabase(), fty);
    }

    public AppSettings.FaceMaskAuth getFaceMaskAuth() {
        return SettingsStore.INSTANCE.getFaceMaskAuth(getDatabase());
    }

    public PaxConfig.PaxReferral getPaxReferral() {
        return SettingsStore.INSTANCE.getPaxReferral(getDatabase());
    }

    /**
     * Writes false under "isShowToolTip" plus the current passenger id, the same key
     * isToolTipShown reads; for passenger "42" the key is "isShowToolTip42", and a null id gives
     * "isShowToolTipnull" by Java string concatenation.
     */
    public void dismissToolTip() {
        SharedPreferences.Editor editor = prefs.edit();
        String passengerId = PassengerStore.INSTANCE.getUserId(getDatabase());
        editor.putBoolean("isShowToolTip" + passengerId, false);
        editor.apply();
    }

    public void setDefaultWallet(boolean defaultWallet) {
        PassengerStore.INSTANCE.setDefaultWallet(getDatabase(), defaultWallet);
    }

    /**
     * The whole list goes to BookingStore in one call; getBookings and getRecentBookings read
     * stored bookings back page by page.
     */
    public void saveBookings(List<Booking> books) {
        BookingStore.INSTANCE.saveBookings(getDatabase(),books);
    }

    public String getBookingId() {
        return BookingStore.INSTANCE.getBookingId(getDatabase());
    }

    public Passenger getPassenger() {
        return FleetStore.INSTANCE.getPassenger(getDatabase());
    }

    public boolean hasPendingPayment() {
        return SettingsStore.INSTANCE.hasPendingPayment(getDatabase());
    }

    public void setCorporateId(String corporateID, int reasonId) {
        PassengerStore.INSTANCE.setCorporateId(getDatabase(), corporateID, reasonId);
    }

    public void savePaymentMethods(PaymentMethods model) {
        PassengerStore.INSTANCE.savePaymentMethods(getDatabase(), model);
    }

    public String getAuthToken() {
        return SettingsStore.INSTANCE.getAuthToken(getDatabase());
    }

    public PaymentClearanceHouse getClearanceHouse(String pType) {
        return SettingsStore.INSTANCE.getClearanceHouse(getDatabase(), pType);
    }

    public boolean isFleetActive() {
        return FleetStore.INSTANCE.isFleetActive(getDatabase());
    }

    /**
     * Like saveLocalToken, this passes both the database and the preferences file, so the store
     * may touch either; the two differ only in which PassengerStore method runs.
     */
    public void setLocalToken(String localToken) {
        PassengerStore.INSTANCE.setLocalToken(getDatabase(), prefs, localToken);
    }

    public void saveTokenMapProvider(String tokenMapProvider) {
        FleetStore.INSTANCE.saveTokenMapProvider(getDatabase(), tokenMapProvider);
    }

    public String getTokenMapProvider() {
        return FleetStore.INSTANCE.getTokenMapProvider(getDatabase());
    }

    public String[] getFleetIds() {
        return FleetStore.INSTANCE.getFleetIds(getDatabase());
    }

    public boolean isConfigured() {
        return PassengerStore.INSTANCE.isConfigured(getDatabase());
    }

    public void saveLocalToken(String localToken) {
        PassengerStore.INSTANCE.saveLocalToken(getDatabase(), prefs, localToken);
    }

    /**
     * SessionHost override answered from the settings store's 24-hour setting.
     */
    @Override
    public boolean is24h() {
        return SettingsStore.INSTANCE.is24h(getDatabase());
    }

    /**
     * SessionHost override; single incoming messages are stored through BookingStore, the same
     * store that saveMessages, getMessages and applyState use.
     */
    @Override
    public void saveMessage(ReceiveMessageEvent model, String bookId) {
        BookingStore.INSTANCE.saveMessage(getDatabase(),model, bookId);
    }

    public String getVersion() {
        return SettingsStore.INSTANCE.getVersion(getDatabase());
    }

    public AppSettings.PlaybackSetting getPlaybackSetting() {
        return SettingsStore.INSTANCE.getPlaybackSetting(getDatabase());
    }

    public boolean isAccountSaved() {
        return PassengerStore.INSTANCE.isAccountSaved(getDatabase());
    }

    public void saveDestination(String bookId, FeedDestination destination) {
        BookingStore.INSTANCE.saveDestination(getDatabase(), bookId, destination);
    }

    public void saveMessages(List<ReceiveMessageEvent> messages) {
        BookingStore.INSTANCE.saveMessages(getDatabase(), messages);
    }

    public String getFirstName() {
        return SettingsStore.INSTANCE.getFirstName(getDatabase());
    }

    public PaxConfig.PointConfig getPointConfig() {
        return PassengerStore.INSTANCE.getPointConfig(getDatabase());
    }

    public boolean isPaymentEnabled() {
        return SettingsStore.INSTANCE.isPaymentEnabled(getDatabase());
    }

    public void setDestinations(String bookId, List<FeedDestination> locations) {
        BookingStore.INSTANCE.setDestinations(getDatabase(), bookId, locations);
    }

    public void saveId(String id) {
        FleetStore.INSTANCE.saveId(getDatabase(), id);
    }

    public FleetConfigResponse getFleetConfig(String fleetCode, String server) {
        return FleetStore.INSTANCE.getFleetConfig(getDatabase(), fleetCode, server);
    }

    public List<FeedDestination> getAddresses() {
        return AddressStore.INSTANCE.getAddresses(getDatabase());
    }

    /**
     * Returns the store's boolean unchanged, so callers see whatever success or state value
     * PassengerStore reports.
     */
    public boolean setSavedState(boolean state) {
        return PassengerStore.INSTANCE.setSavedState(getDatabase(), state);
    }

    public void setFleetSetting(AppSettings.FaceMaskAuth setting) {
        SettingsStore.INSTANCE.setFleetSetting(getDatabase(), setting);
    }

    public void saveAccount(PaxConfig userInfo) {
        PassengerStore.INSTANCE.saveAccount(getDatabase(), userInfo);
    }

    public String getDisplayName() {
        return SettingsStore.INSTANCE.getDisplayName(getDatabase());
    }

    public String getCurrencyCode() {
        return SettingsStore.INSTANCE.getCurrencyCode(getDatabase());
    }

    public boolean isReadyToPay() {
        return PassengerStore.INSTANCE.isReadyToPay(getDatabase());
    }

    public void saveFleetId(String fleetId) {
        FleetStore.INSTANCE.saveFleetId(getDatabase(), fleetId);
    }

    public void savePhoneAndCountry(String phoneNumber, String country) {
        FleetStore.INSTANCE.savePhoneAndCountry(getDatabase(), phoneNumber, country);
    }

    public String getDeviceId() {
        return SettingsStore.INSTANCE.getDeviceId(getDatabase());
    }

    public AppSettings.ReferralSetting getReferralSetting() {
        return SettingsStore.INSTANCE.getReferralSetting(getDatabase());
    }

    public boolean isSynced() {
        return PassengerStore.INSTANCE.isSynced(getDatabase());
    }

    public void setDeviceRegion(String region) {
        PassengerStore.INSTANCE.setDeviceRegion(getDatabase(), region);
    }

    public void saveRating(int taxi, int trip, String comment, String ratingID) {
        FleetStore.INSTANCE.saveRating(getDatabase(), taxi, trip, comment, ratingID);
    }

    public String[] getFeatureKeys() {
        return SettingsStore.INSTANCE.getFeatureKeys(getDatabase());
    }

    public Referral getReferral() {
        return SettingsStore.INSTANCE.getReferral(getDatabase());
    }

    public boolean isLimitReached() {
        return SettingsStore.INSTANCE.isLimitReached(getDatabase());
    }

    public void setLanguage(String language) {
        PassengerStore.INSTANCE.setLanguage(getDatabase(), language);
    }

    public void addBookmark(Booking book) {
        AddressStore.INSTANCE.addBookmark(getDatabase(), book);
    }

    public AppSettings.Food getFood() {
        return SettingsStore.INSTANCE.getFood(getDatabase());
    }

    public ReferralResponse getReferralResponse() {
        return SettingsStore.INSTANCE.getReferralResponse(getDatabase());
    }

    public boolean isCardRequired() {
        return SettingsStore.INSTANCE.isCardRequired(getDatabase());
    }

    public void setSelectedIndex(Integer index) {
        PassengerStore.INSTANCE.setSelectedIndex(getDatabase(), index);
    }

    /**
     * Sets the flag that popRemindNewFleet reads and clears; until this is called with true, the
     * pop returns false because its default is false.
     */
    public void setRemindNewFleet(boolean reminder) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("remindNewFleet", reminder);
        editor.apply();
    }

    public boolean isAllowed() {
        return SettingsStore.INSTANCE.isAllowed(getDatabase());
    }

    public boolean isDiscountApplied() {
        return SettingsStore.INSTANCE.isDiscountApplied(getDatabase());
    }

    public boolean hasFeedback() {
        return FeedbackStore.INSTANCE.hasFeedback(getDatabase());
    }

    public void updateMessageCount(String messagesId, int unreadCount) {
        BookingStore.INSTANCE.updateMessageCount(getDatabase(), messagesId, unreadCount);
    }

    public void setFeedback(Feedback feedback) {
        FeedbackStore.INSTANCE.setFeedback(getDatabase(), feedback);
    }

    public boolean isOptedIn() {
        return SettingsStore.INSTANCE.isOptedIn(getDatabase());
    }

    public boolean isFeeApplied() {
        return SettingsStore.INSTANCE.isFeeApplied(getDatabase());
    }

    public boolean isRouteEnabled() {
        return SettingsStore.INSTANCE.isRouteEnabled(getDatabase());
    }

    public void setNote(String bookId, String note) {
        BookingStore.INSTANCE.setNote(getDatabase(), bookId, note);
    }

    public void savePhoneNumber(String number) {
        FleetStore.INSTANCE.savePhoneNumber(getDatabase(), number);
    }

    public String getLoginName() {
        return PassengerStore.INSTANCE.getLoginName(getDatabase());
    }

    public Double getPriceValue() {
        return SettingsStore.INSTANCE.getPriceValue(getDatabase());
    }

    public boolean hasPaymentMethod() {
        return PassengerStore.INSTANCE.hasPaymentMethod(getDatabase());
    }

    public void updateAccount(PaxConfig userInfo) {
        PassengerStore.INSTANCE.updateAccount(getDatabase(), userInfo);
    }

    public void saveCredentials(String c, String s, String mobile, String countryCode, String timeString) {
        FleetStore.INSTANCE.saveCredentials(getDatabase(), c, s, mobile, timeString);
    }

    public AppSettings.GeneralSetting getGeneralSetting() {
        return SettingsStore.INSTANCE.getGeneralSetting(getDatabase());
    }

    public boolean isLoyaltyEnabled() {
        return SettingsStore.INSTANCE.isLoyaltyEnabled(getDatabase());
    }

    public boolean isTripSharing() {
        return SettingsStore.INSTANCE.isTripSharing(getDatabase());
    }

    public void setBookingDetails(String bookId, int status, String flightDriver, String flightSayTaxi) {
        BookingStore.INSTANCE.setBookingDetails(getDatabase(), bookId, status, flightDriver, flightSayTaxi);
    }

    /**
     * All nine values are forwarded in the same order to FleetStore.saveServer, so swapping two
     * string arguments at a call site compiles but stores them in the wrong columns.
     */
    public void saveServer(String newServer, String serverName, String fleetId, String newServerLocation, String clientID, String clientSecret, String report, String serverMenu,String coveredRegion) {
        FleetStore.INSTANCE.saveServer(getDatabase(), newServer, serverName, fleetId, newServerLocation, clientID, clientSecret, report, serverMenu,coveredRegion);
    }

    public String[] getServerNames() {
        return FleetStore.INSTANCE.getServerNames(getDatabase());
    }

    public boolean isPromoApplied() {
        return SettingsStore.INSTANCE.isPromoApplied(getDatabase());
    }

    public boolean isCorporate() {
        return SettingsStore.INSTANCE.isCorporate(getDatabase());
    }

    public void setSessionToken(String token) {
        PassengerStore.INSTANCE.setSessionToken(getDatabase(), token);
    }

    public void syncUserInfo(PaxConfig userInfo) {
        // The fleet settings object comes from the account payload and is filled in before saving,
        // so the saved fleet info carries the account's map keys, referral and translation rather
        // than leaving them out.
        AppSettings fleet = userInfo.getFleetInfo();
        fleet.setGoogleKeys(userInfo.getGoogleKeys());
        fleet.setPaxReferral(userInfo.getPaxReferral());
        fleet.setTranslation(userInfo.getTranslation());
        // Saved before the account itself, so the fleet settings are in place by the time the
        // account and addresses are written.
        SettingsStore.INSTANCE.saveFleetInfo(getDatabase(), fleet);
        ReferralInfo referralInfo = userInfo.getReferralInfo();
        // Referral info is only overwritten when the payload carries one; a null leaves the
        // previously stored referral info as it was.
        if (referralInfo != null)
            SettingsStore.INSTANCE.setReferralInfo(getDatabase(), referralInfo);
        // Unlike updateAccount, this goes through saveAccount, the same call the legacy migration
        // uses.
        PassengerStore.INSTANCE.saveAccount(getDatabase(), userInfo);
        // Home address and frequent addresses are stored together from the same payload, after the
        // account.
        AddressStore.INSTANCE.saveAddresses(getDatabase(), userInfo.getHomeAddressModel(), userInfo.getFrequentAddress());
    }

    public String getLocale() {
        return SettingsStore.INSTANCE.getLocale(getDatabase());
    }

    public boolean isOnboarded() {
        return SettingsStore.INSTANCE.isOnboarded(getDatabase());
    }

    public boolean isTermsRequired() {
        return SettingsStore.INSTANCE.isTermsRequired(getDatabase());
    }

    public void setReferral(Referral referral) {
        SettingsStore.INSTANCE.setReferral(getDatabase(), referral);
    }

    public void saveReferral(ReferralInfo model) {
        SettingsStore.INSTANCE.setReferralInfo(getDatabase(), model);
    }

    public ArrayList<FleetConfigResponse.GlobalZone> getGlobalZones() {
        return FleetStore.INSTANCE.getGlobalZones(getDatabase());
    }

    public Feedback getFeedback() {
        return FeedbackStore.INSTANCE.getFeedback(getDatabase());
    }

    public boolean isEligible() {
        return SettingsStore.INSTANCE.isEligible(getDatabase());
    }

    public void setReferralResponse(ReferralResponse response) {
        SettingsStore.INSTANCE.setReferralResponse(getDatabase(), response);
    }

    public PaymentMethod getCreditCard(boolean guard) {
        return PassengerStore.INSTANCE.getCreditCard(getDatabase(), guard);
    }

    public int getSlotCount() {
        return SettingsStore.INSTANCE.getSlotCount(getDatabase());
    }

    public String getSessionKey() {
        return SettingsStore.INSTANCE.getSessionKey(getDatabase());
    }

    public boolean isFeatureEnabled() {
        return SettingsStore.INSTANCE.isFeatureEnabled(getDatabase());
    }

    public void saveGlobalZone(FleetConfigResponse.GlobalZone makeZone) {
        FleetStore.INSTANCE.saveGlobalZone(getDatabase(), makeZone);
    }

    public void clearBookings() {
        BookingStore.INSTANCE.clearBookings(getDatabase());
    }

    public String[] getSupportedLanguages() {
        return SettingsStore.INSTANCE.getSupportedLanguages(getDatabase());
    }

    public String getRegion() {
        return FleetStore.INSTANCE.getRegion(getDatabase());
    }

    /**
     * Reads and clears in one call: true is returned once after setRemindNewFleet(true), then
     * false until it is set again, since the default for a missing key is false.
     */
    public boolean popRemindNewFleet() {
        boolean reminder = prefs.getBoolean("remindNewFleet", false);
        // Writing only when the flag is true avoids an editor commit on the common false path.
        if (reminder) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("remindNewFleet", false);
            editor.apply();
        }
        return reminder;
    }

    public void setLoggedIn(boolean state) {
        FleetStore.INSTANCE.setLoggedIn(getDatabase(), state);
    }

    /**
     * Order matters here: the three store calls need an open handle, so they run before the helper
     * is closed.
     */
    public void logout(Context context) {
        FleetStore.INSTANCE.clearFleetData(getDatabase());
        FleetStore.INSTANCE.clearUserData(getDatabase());
        FleetStore.INSTANCE.setLoggedIn(getDatabase(), false);
        // After this, later database work depends on dbHelper handing out a handle again through
        // getDatabase.
        dbHelper.close();
        // Clears analytics state and then ends the Facebook login session through LoginManager, so
        // a later login starts without the previous user's session.
        AnalyticsHelper.INSTANCE.clear();
        LoginManager.getInstance().logOut();
    }

    public FleetConfigResponse.GroupSettings getGroupSettings() {
        return FleetStore.INSTANCE.getGroupSettings(getDatabase());
    }

    public FleetConfigResponse.GlobalZone getGlobalZone() {
        return FleetStore.INSTANCE.getGlobalZone(getDatabase());
    }

    public boolean isServiceEnabled() {
        return SettingsStore.INSTANCE.isServiceEnabled(getDatabase());
    }

    public void setReadState(String bookId, boolean readState) {
        BookingStore.INSTANCE.setReadState(getDatabase(), bookId, readState);
    }

    public void clearFeedback() {
        FeedbackStore.INSTANCE.clearFeedback(getDatabase());
    }

    public boolean isNotifyEnabled() {
        return SettingsStore.INSTANCE.isNotifyEnabled(getDatabase());
    }

    public String getFleetCode() {
        return FleetStore.INSTANCE.getFleetCode(getDatabase());
    }

    public boolean isTipEnabled() {
        return SettingsStore.INSTANCE.isTipEnabled(getDatabase());
    }

    public void setGuestName(String name) {
        PassengerStore.INSTANCE.setGuestName(getDatabase(), name);
    }

    /**
     * The preferences file goes to the store along with the card and the sla value, so saving a
     * card may also change stored flags there.
     */
    public void saveCreditCard(PaymentMethod creditCard, String sla) {
        PassengerStore.INSTANCE.saveCreditCard(getDatabase(), prefs, creditCard, sla);
    }

    public String getCurrentBookingId() {
        return BookingStore.INSTANCE.getCurrentBookingId(getDatabase());
    }

    public String getPhone() {
        return FleetStore.INSTANCE.getPhone(getDatabase());
    }

    /**
     * Per-passenger flag keyed "saveSelectWallet" plus the passenger id; it defaults to true, so a
     * passenger who never called setSaveSelectWallet gets true.
     */
    public boolean isSaveSelectWalletEnabled() {
        String passengerId = PassengerStore.INSTANCE.getUserId(getDatabase());
        return prefs.getBoolean("saveSelectWallet" + passengerId, true);
    }

    public void setDestination(String bookId, FeedDestination destination) {
        BookingStore.INSTANCE.setDestination(getDatabase(), bookId, destination);
    }

    public void clearNotifications() {
        FleetStore.INSTANCE.clearNotifications(getDatabase());
    }

    public boolean hasUnread() {
        return BookingStore.INSTANCE.hasUnread(getDatabase());
    }

    public String getEmail() {
        return FleetStore.INSTANCE.getEmail(getDatabase());
    }

    public boolean isRegistered() {
        return FleetStore.INSTANCE.isRegistered(getDatabase());
    }

    public void setPaymentIndex(int index) {
        PassengerStore.INSTANCE.setPaymentIndex(getDatabase(), index);
    }

    /**
     * SessionHost override: the id reported here is the fleet key from FleetStore, not the
     * passenger id returned by getUserId.
     */
    @Override
    public String getId() {
        return FleetStore.INSTANCE.getFleetKey(getDatabase());
    }

    /**
     * Message rows for a booking are cleared through MessageStore, while saving, reading and
     * updating messages go through BookingStore.
     */
    public void clearMessages(String bookId) {
        MessageStore.INSTANCE.clearMessages(getDatabase(), bookId);
    }

    public String getLastMessageId() {
        return BookingStore.INSTANCE.getLastMessageId(getDatabase());
    }

    public String getToken() {
        return FleetStore.INSTANCE.getToken(getDatabase());
    }

    public boolean isLinkedAccount() {
        return SettingsStore.INSTANCE.isLinkedAccount(getDatabase());
    }

    public void setUnreadCount(String messagesId, int count) {
        BookingStore.INSTANCE.setUnreadCount(getDatabase(), messagesId, count);
    }

    @Override
    public void setMuted(boolean unread) {
        // Stored as a generic setting under "unreadInbox" with the boolean turned to text, so true
        // is saved as "true" and false as "false".
        setSetting(new SettingUpdate("unreadInbox", String.valueOf(unread)));
    }

    public void saveAddress(String address) {
        AddressStore.INSTANCE.saveAddress(getDatabase(), address);
    }

    public boolean isRequested() {
        return SettingsStore.INSTANCE.isRequested(getDatabase());
    }

    public ArrayList<ServiceType> getServiceTypes() {
        return SettingsStore.INSTANCE.getServiceTypes(getDatabase());
    }

    public boolean isOnboardingShown() {
        return SettingsStore.INSTANCE.isOnboardingShown(getDatabase());
    }

    public void setTranslatedMessage(String messagesId, TranslatedMessage translatedMessage) {
        BookingStore.INSTANCE.setTranslatedMessage(getDatabase(), messagesId, translatedMessage);
    }

    @Override
    public void setTitle(String bookID) {
        // Clears the booking's stored row first, then removes its face-mask key so
        // popFaceMaskWarning returns true again for a booking with that id.
        BookingStore.INSTANCE.clearBooking(getDatabase(),bookID);
        // Same key format as popFaceMaskWarning: booking "B7" gives "firstFaceMaskWarningB7".
        String flien = "firstFaceMaskWarning"+bookID;
        prefs.edit().remove(flien).apply();

    }

    public void resetFleet() {
        FleetStore.INSTANCE.resetFleet(getDatabase());
    }

    public FleetConfigResponse.Hydra getHydra() {
        return FleetStore.INSTANCE.getHydra(getDatabase());
    }

    /**
     * One-time per passenger: the key "showAdjustFareToolTip" plus the passenger id defaults to
     * true, so the first call returns true and stores false, and every later call for that
     * passenger returns false.
     */
    public boolean popAdjustFareToolTip() {
        String passengerId = PassengerStore.INSTANCE.getUserId(getDatabase());
        String flien = "showAdjustFareToolTip" + passengerId;
        boolean reminder = prefs.getBoolean(flien, true);
        if (reminder) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean(flien, false);
            editor.apply();
        }
        return reminder;
    }

    public boolean isLocationShared() {
        return SettingsStore.INSTANCE.isLocationShared(getDatabase());
    }

    /**
     * Goes to saveReferralInfo, while saveReferral(ReferralInfo) and syncUserInfo use
     * setReferralInfo; the two store methods are distinct, so pick the one the caller's path
     * already uses.
     */
    public void setReferralInfo(ReferralInfo referral) {
        SettingsStore.INSTANCE.saveReferralInfo(getDatabase(), referral);
    }

    @Override
    public void attachListener(Booking book) {
        // SessionHost override; attachListener, hasListener and findListener all work on booking
        // records in BookingStore, the last looking one up by id.
        BookingStore.INSTANCE.attachListener(getDatabase(), book);
    }

    public void removeCreditCard(PaymentMethod creditCard) {
        PassengerStore.INSTANCE.removeCreditCard(getDatabase(), creditCard);
    }

    public String getDeviceName() {
        return FleetStore.INSTANCE.getDeviceName(getDatabase());
    }

    public boolean isNewUser() {
        return SettingsStore.INSTANCE.isNewUser(getDatabase());
    }

    public boolean isSomethingVisible() {
        // The name differs from the store call: this answers from SettingsStore.isVisibleSetting,
        // while isVisible answers from SettingsStore.isVisible.
        return SettingsStore.INSTANCE.isVisibleSetting(getDatabase());
    }

    @Override
    public void putFlag(String bookId, boolean state) {
        // SessionHost override that sets the booking's visibility in BookingStore.
        BookingStore.INSTANCE.setVisibility(getDatabase(), bookId, state);
    }

    /**
     * One-time per booking: the first call for a booking id returns true and stores false, later
     * calls return false, and setTitle removes the key to reset it.
     */
    public boolean popFaceMaskWarning(String bookId) {
        String flien = "firstFaceMaskWarning"+bookId;
        // The default of true for a missing key is what makes the very first call return true.
        boolean onetime = prefs.getBoolean(flien, true);
        
        if (onetime) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean(flien, false);
            editor.apply();
        }
        return onetime;
    }

    public AppSettings.Intercity getIntercity() {
        return SettingsStore.INSTANCE.getIntercity(getDatabase());
    }

    public boolean isAddressConfirmed() {
        return SettingsStore.INSTANCE.isAddressConfirmed(getDatabase());
    }

    public boolean isSomethingEnabled() {
        return SettingsStore.INSTANCE.isSomethingEnabled(getDatabase());
    }

    @Override
    public PaxConfig getRenderer() {
        // SessionHost override returning the full stored account from PassengerStore.getAccount.
        return PassengerStore.INSTANCE.getAccount(getDatabase());
    }

    public AppSettings.About getAbout() {
        return SettingsStore.INSTANCE.getAbout(getDatabase());
    }

    public List<CurrencyValue> getCurrencyValues() {
        return SettingsStore.INSTANCE.getCurrencyValues(getDatabase());
    }

    public boolean isTravelAllowed() {
        return SettingsStore.INSTANCE.isTravelAllowed(getDatabase());
    }

    public boolean isToolTipShown() {
        String passengerId = PassengerStore.INSTANCE.getUserId(getDatabase());
        // Reads the key that dismissToolTip writes; the default of true means the tooltip counts
        // as shown-pending until dismissed for that passenger.
        return prefs.getBoolean("isShowToolTip" + passengerId, true);
    }

    @Override
    public void clearState() {
        // SessionHost override that clears the stored account through PassengerStore.clearAccount,
        // leaving fleet data and preference flags untouched.
        PassengerStore.INSTANCE.clearAccount(getDatabase());
    }

    public String getServerName() {
        return FleetStore.INSTANCE.getServerName(getDatabase());
    }

    public AppSettings.PobDistanceLimit getPobDistanceLimit() {
        return SettingsStore.INSTANCE.getPobDistanceLimit(getDatabase());
    }

    public ArrayList<PaxConfig.SocialAccount> getSocialAccounts() {
        return PassengerStore.INSTANCE.getSocialAccounts(getDatabase());
    }

    public boolean isAutoRenew() {
        return SettingsStore.INSTANCE.isAutoRenew(getDatabase());
    }

    @Override
    public boolean hasListener(Booking book) {
        return BookingStore.INSTANCE.hasListener(getDatabase(), book);
    }

    public AppSettings.AdditionalService getAdditionalService() {
        return SettingsStore.INSTANCE.getAdditionalService(getDatabase());
    }

    public PaymentMethods getPaymentMethod() {
        // Returns the stored PaymentMethods model via getPaymentMethods despite the singular name.
        return PassengerStore.INSTANCE.getPaymentMethods(getDatabase());
    }

    public AppSettings.SocialSettings getSocialSettings() {
        return SettingsStore.INSTANCE.getSocialSettings(getDatabase());
    }

    public boolean isSelectable() {
        return SettingsStore.INSTANCE.isSelectable(getDatabase());
    }

    /**
     * Saves a receipt through MessageStore. findItem reads it back by booking id.
     */
    @Override
    public void registerItem(Receipt receipt) {
        MessageStore.INSTANCE.saveReceipt(getDatabase(), receipt);
    }

    public List<Booking> getBookings(int pageNum, int pageSize) {
        // pageNum and pageSize go straight to the store; any paging arithmetic and bounds handling
        // happen there.
        return BookingStore.INSTANCE.getBookings(getDatabase(), pageNum, pageSize);
    }

    public List<Currency> getCurrencies() {
        return SettingsStore.INSTANCE.getCurrencies(getDatabase());
    }

    public AppSettings.SupportSocial getSupportSocial() {
        return SettingsStore.INSTANCE.getSupportSocial(getDatabase());
    }

    public boolean isPriceVisible() {
        return SettingsStore.INSTANCE.isPriceVisible(getDatabase());
    }

    @Override
    public boolean isActive() {
        // SessionHost override answered from SettingsStore.isAvailable.
        return SettingsStore.INSTANCE.isAvailable(getDatabase());
    }

    public boolean isVisible() {
        return SettingsStore.INSTANCE.isVisible(getDatabase());
    }

    public List<PopUpModel> getPopUps() {
        return PassengerStore.INSTANCE.getPopUps(getDatabase());
    }

    public TermAndPolicy getTermAndPolicy() {
        return FleetStore.INSTANCE.getTermAndPolicy(getDatabase());
    }

    public boolean isSettingEnabled() {
        return SettingsStore.INSTANCE.isSettingEnabled(getDatabase());
    }

    @Override
    public void saveFlag(String bookId, boolean flag) {
        // SessionHost override writing the per-booking flag through BookingStore.setBookingFlag.
        BookingStore.INSTANCE.setBookingFlag(getDatabase(), bookId, flag);
    }

    public boolean isBookingEnabled() {
        return SettingsStore.INSTANCE.isBookingEnabled(getDatabase());
    }

    public List<PaymentClearanceHouse> getClearanceHouses() {
        return SettingsStore.INSTANCE.getClearanceHouses(getDatabase());
    }

    public String[] getServerList() {
        return FleetStore.INSTANCE.getServerList(getDatabase());
    }

    public boolean isOptionEnabled() {
        return SettingsStore.INSTANCE.isOptionEnabled(getDatabase());
    }

    public void setAbout(AppSettings.About about) {
        SettingsStore.INSTANCE.setAbout(getDatabase(), about);
    }

    public boolean isSupported() {
        return SettingsStore.INSTANCE.isSupported(getDatabase());
    }

    public List<Booking> getRecentBookings(int pageNum, int pageSize) {
        return BookingStore.INSTANCE.getRecentBookings(getDatabase(), pageNum, pageSize);
    }

    public String getStringValue() {
        return SettingsStore.INSTANCE.getStringValue(getDatabase());
    }

    public boolean isMapVisible() {
        return SettingsStore.INSTANCE.isMapVisible(getDatabase());
    }

    @Override
    public boolean updateCount(String bookId, int mid) {
        // Returns BookingStore.hasMessage for this booking id and message id; no count is written
        // by this call.
        return BookingStore.INSTANCE.hasMessage(getDatabase(), bookId, mid);
    }

    public boolean isLimited() {
        return SettingsStore.INSTANCE.isLimited(getDatabase());
    }

    public int getCounter() {
        return PassengerStore.INSTANCE.getCounter(getDatabase());
    }

    public Integer getIntegerValue() {
        return SettingsStore.INSTANCE.getIntegerValue(getDatabase());
    }

    public boolean isLocked() {
        return FleetStore.INSTANCE.isLocked(getDatabase());
    }

    @Override
    public Receipt findItem(String bookId) {
        return MessageStore.INSTANCE.getReceipt(getDatabase(), bookId);
    }

    public List<AppShortcut> getShortcuts() {
        return SettingsStore.INSTANCE.getShortcuts(getDatabase());
    }

    public boolean isDefaultSet() {
        return SettingsStore.INSTANCE.isDefaultSet(getDatabase());
    }

    public int getLimit() {
        return PassengerStore.INSTANCE.getLimit(getDatabase());
    }

    public boolean isOnline() {
        return FleetStore.INSTANCE.isOnline(getDatabase());
    }

    @Override
    public Booking findListener(String id) {
        return BookingStore.INSTANCE.getBookingById(getDatabase(),id);
    }

    public int getCardCount() {
        return PassengerStore.INSTANCE.getCardCount(getDatabase());
    }

    public final SQLiteDatabase getDatabase(){
        // Every store call in this class passes the handle returned here, so all of them read and
        // write the same SQLCipher database that dbHelper owns.
        return dbHelper.getDatabase();
    }

    public boolean isAmountValid() {
        // The stored amount is checked by ViewUtils.isFieldValid under the field name "Amount",
        // and its result is returned as is.
        return ViewUtils.isFieldValid("Amount", SettingsStore.INSTANCE.getAmount(getDatabase()));
    }

    public boolean isVerified() {
        return FleetStore.INSTANCE.isVerified(getDatabase());
    }

    @Override
    public AppSettings.Voip getSession() {
        // SessionHost override returning the stored Voip settings.
        return SettingsStore.INSTANCE.getVoip(getDatabase());
    }

    public String getMapKey() {
        return SettingsStore.INSTANCE.getMapKey(getDatabase());
    }

    public int getCountValue() {
        return SettingsStore.INSTANCE.getCountValue(getDatabase());
    }

    public TipPaymentMethod getTipPaymentMethod() {
        return SettingsStore.INSTANCE.getTipPaymentMethod(getDatabase());
    }

    public String getValueFor(String key) {
        // The key is passed through to SettingsStore, which looks the value up in the settings
        // data.
        return SettingsStore.INSTANCE.getValueFor(getDatabase(),key);
    }

    @Override
    public boolean isReady() {
        return SettingsStore.INSTANCE.isReady(getDatabase());
    }

    public boolean isFeatureOn() {
        return SettingsStore.INSTANCE.isFeatureOn(getDatabase());
    }

    public boolean isFeatureActive() {
        return SettingsStore.INSTANCE.isFeatureActive(getDatabase());
    }

    public String getServerUrl() {
        return FleetStore.INSTANCE.getServerUrl(getDatabase());
    }

    public void clearPassengerData() {
        PassengerStore.INSTANCE.clearPassengerData(getDatabase());
    }

    public void addListener(EventListener listener) {
        FleetStore.INSTANCE.addListener(getDatabase(), listener);
    }

    public String[] getAllowedServers() {
        return FleetStore.INSTANCE.getAllowedServers(getDatabase());
    }

    public AppSettings.Food getFoodSetting() {
        return SettingsStore.INSTANCE.getFoodSetting(getDatabase());
    }

    public PaxConfig.Translation getTranslation() {
        return SettingsStore.INSTANCE.getTranslation(getDatabase());
    }

    /**
     * Clears fleet data, user data and the logged-in state in the same order as logout, then also
     * clears feedback; it does not close the database, clear analytics or end the Facebook
     * session.
     */
    public void resetData() {
        FleetStore.INSTANCE.clearFleetData(getDatabase());
        FleetStore.INSTANCE.clearUserData(getDatabase());
        FleetStore.INSTANCE.setLoggedIn(getDatabase(), false);
        clearFeedback();
    }

    @Override
    public void updateFlag(String bookId, boolean flg) {
        // SessionHost override writing the per-booking selected state through
        // BookingStore.setSelected.
        BookingStore.INSTANCE.setSelected(getDatabase(), bookId, flg);
    }

    public String getCountryCode() {
        return PassengerStore.INSTANCE.getCountryCode(getDatabase());
    }

    public long getTimeValue() {
        return SettingsStore.INSTANCE.getTimeValue(getDatabase());
    }

    public AppSettings.TransportSetting getTransportSetting() {
        return SettingsStore.INSTANCE.getTransportSetting(getDatabase());
    }

    public AppSettings.ServiceSetting getServiceSetting(String key) {
        return SettingsStore.INSTANCE.getServiceSetting(getDatabase(), key);
    }

    @Override
    public void applyState(ReceiveMessageEvent model, String bookId) {
        // SessionHost override that updates an already stored message for the booking, where
        // saveMessage adds one.
        BookingStore.INSTANCE.updateMessage(getDatabase(), model, bookId);
    }

    public String getRegionCode() {
        return SettingsStore.INSTANCE.getRegionCode(getDatabase());
    }

    public MenuConfig.MenuAPI getMenuApi() {
        return SettingsStore.INSTANCE.getMenuApi(getDatabase());
    }

    public String getLastName() {
        return SettingsStore.INSTANCE.getLastName(getDatabase());
    }

    public void saveZone(ServerInfo.Entry hole) {
        FleetStore.INSTANCE.saveZone(getDatabase(), hole);
    }

    @Override
    public String getName() {
        // SessionHost override answered from FleetStore.getName.
        return FleetStore.INSTANCE.getName(getDatabase());
    }

    public ArrayList<PaymentMethod> getCreditCards(boolean blacklistVisibility) {
        // The boolean is passed to the store, which decides how it filters the returned card list.
        return PassengerStore.INSTANCE.getCreditCards(getDatabase(), blacklistVisibility);
    }

    public ArrayList<ReceiveMessageEvent> getMessages(String bookId) {
        return BookingStore.INSTANCE.getMessages(getDatabase(), bookId);
    }

    public String getPassengerName() {
        return SettingsStore.INSTANCE.getPassengerName(getDatabase());
    }

    public void saveReferralResponse(ReferralResponse response) {
        SettingsStore.INSTANCE.saveReferralResponse(getDatabase(), response);
    }

    @Override
    public int getCount() {
        // SessionHost override answered from SettingsStore.getCount.
        return SettingsStore.INSTANCE.getCount(getDatabase());
    }

    public boolean isEnabled() {
        return SettingsStore.INSTANCE.isEnabled(getDatabase());
    }

    public long getLongValue() {
        return SettingsStore.INSTANCE.getLongValue(getDatabase());
    }

    public String getUserId() {
        return PassengerStore.INSTANCE.getUserId(getDatabase());
    }

    public void saveReferral(Referral referral) {
        // Goes to SettingsStore.saveReferral, while setReferral(Referral) goes to setReferral; the
        // two store methods are separate.
        SettingsStore.INSTANCE.saveReferral(getDatabase(), referral);
    }

    @Override
    public void setVisible(boolean visible) {
        // SessionHost override that writes the visibility flag through FleetStore.
        FleetStore.INSTANCE.setVisible(getDatabase(), visible);
    }

    public String getLocation() {
        return FleetStore.INSTANCE.getLocation(getDatabase());
    }

    public String[] getClientCredentials() {
        return FleetStore.INSTANCE.getClientCredentials(getDatabase());
    }

    public MqttInfo getMqttInfo() {
        return FleetStore.INSTANCE.getMqttInfo(getDatabase());
    }

    public void saveMqttInfo(MqttInfo info) {
        FleetStore.INSTANCE.saveMqttInfo(getDatabase(), info);
    }

    public ServerInfo.Entry getServerInfo() {
        return FleetStore.INSTANCE.getServerInfo(getDatabase());
    }

    public HashMap<String, String> getUserMap() {
        return PassengerStore.INSTANCE.getUserMap(getDatabase());
    }

    public void setSetting(SettingUpdate setting) {
        // Generic key and value setting write; setMuted builds its SettingUpdate and routes
        // through here.
        SettingsStore.INSTANCE.setSetting(getDatabase(), setting);
    }

    public boolean validateCard(PaymentMethod creditCard) {
        // Receives the preferences file as well as the database, so card validation may depend on
        // flags stored there.
        return PassengerStore.INSTANCE.validateCard(getDatabase(), prefs, creditCard);
    }

    public AppSettings.Delivery getDelivery() {
        return SettingsStore.INSTANCE.getDelivery(getDatabase());
    }

    public boolean isCompleted() {
        return SettingsStore.INSTANCE.isCompleted(getDatabase());
    }

    public String getAuthKey() {
        return PassengerStore.INSTANCE.getAuthKey(getDatabase());
    }

    public void setSaveSelectWallet(boolean bool) {
        // Writes the same per-passenger key that isSaveSelectWalletEnabled reads, so the value
        // follows the passenger id current at the time of the call.
        String passengerId = PassengerStore.INSTANCE.getUserId(getDatabase());
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("saveSelectWallet" + passengerId, bool);
        editor.apply();
    }

    public void saveMethodsResponse(PaymentMethods response) {
        // Like savePaymentMethods but through saveMethodsResponse, which also receives the
        // preferences file.
        PassengerStore.INSTANCE.saveMethodsResponse(getDatabase(), prefs, response);
    }

    public String getNickname() {
        return PassengerStore.INSTANCE.getNickname(getDatabase());
    }

    public boolean isBookable() {
        return SettingsStore.INSTANCE.isBookable(getDatabase());
    }

    /** The fleet books rides by the hour (its hourly setting). */
    public boolean isHourlyEnabled() {
        return SettingsStore.INSTANCE.isHourlyEnabled(getDatabase());
    }

    public ReferralInfo getReferralInfo() {
        return SettingsStore.INSTANCE.getReferralInfo(getDatabase());
    }

    public void saveAddition(String addition) {
        FleetStore.INSTANCE.saveAddition(getDatabase(), addition);
    }

    public void saveSecret(String c) {
        FleetStore.INSTANCE.saveSecret(getDatabase(), c);
    }

    public String getDeviceToken() {
        return PassengerStore.INSTANCE.getDeviceToken(getDatabase());
    }

    public boolean isWaiting() {
        return SettingsStore.INSTANCE.isWaiting(getDatabase());
    }

    public List<AppSettings.TipDefaultValue> getTipDefaults() {
        return SettingsStore.INSTANCE.getTipDefaults(getDatabase());
    }

    public void clearAll() {
        // Delegates the whole wipe to FleetStore.clearAll; unlike logout it leaves the preferences
        // file, analytics and the database helper as they are.
        FleetStore.INSTANCE.clearAll(getDatabase());
    }
}
