package unnamed

import java.io.Serializable

// Models the local store keeps as they come from the server; their members come with the screens that read them.
class OutstandingPayment : Serializable
/** The fleet's passenger wallet: whether it is on, and its own name when customized. */
class PaxCreditWallet(var enable: Boolean = false, var customizeWallet: Boolean = false, var walletName: String? = null) : Serializable
class TipPaymentMethod : Serializable
/** A service the fleet offers (its type, e.g. "delivery") under the name the fleet gives it. */
class ServiceType(var type: String? = null, var name: String? = null) : Serializable
class FounderFund : Serializable
class AppShortcut : Serializable
class Passenger : Serializable
/** The fleet's terms of use and privacy policy pages, as its fleet info gives them before sign-in. */
class TermAndPolicy(var termOfUse: String? = null, var policy: String? = null) : Serializable
/** The passenger as a traveller of a company (corporateId), with its status. */
class CorporateInfo(var corporateId: String? = null, var status: Int = 0, var company: CompanyResponse? = null) : Serializable
/** Who signed up with the passenger's referral code (/api/v1/report/app-referral-history). */
class ReferralHistory(var list: List<Referee>? = null) : Serializable {
    class Referee(var name: String? = null, var createdDate: String? = null) : Serializable
}
/** The passenger's referral: own code, type, who referred them, how many they referred, and the share text. */
class ReferralInfo(
    var referralCode: String? = null,
    var referralType: String? = null,
    var referrer: String? = null,
    var referralCount: Int = 0,
    var socialMedia: SocialMedia? = null
) : Serializable {
    class SocialMedia(var sendReferFriends: String? = null, var sendReferFriendsSubject: String? = null) : Serializable
}
class ReferralResponse(var returnCode: Int = 0) : Serializable
class Referral(var paidByDriver: Boolean? = null) : Serializable
/** gender: 0 male, 1 female, 2 other; dob as the server writes it. */
class Profile(var gender: Int? = null, var dob: String? = null, var idNumber: String? = null) : Serializable
class PopUpModel(var id: String? = null, var message: String? = null) : Serializable
class SmsMarketing : Serializable
class Feedback : Serializable
class EventListener : Serializable
/** A vehicle type's booking estimate: its fare (etaFare, or the marked-up range), currency and rate type. */
class BookEtaInfo(
    var vehicleType: String? = null,
    var fare: Double = 0.0,
    var etaFare: Double? = null,
    var currencyISO: String? = null,
    var typeRate: Int? = null,
    var markupEstimate: Double? = null,
    var markupEstimateAmount: Double? = null
) : Serializable
class TranslatedMessage : Serializable
/**
 * A delivery's points: where its parcels are picked up, the merchants that sell what is shopped for the passenger,
 * and the recipients, numbered by the server (order, orderId) and followed through their statuses.
 */
class DeliveryInfo(
    var pickup: DeliveryPoint? = null,
    var merchants: ArrayList<DeliveryPoint>? = null,
    var recipients: ArrayList<DeliveryPoint>? = null,
    /** The recipients pay for their parcels on delivery. */
    var cashOnDelivery: Boolean? = null,
    var isShopForYou: Boolean? = null,
) : Serializable {
    /** A place of the delivery with its contact, note and packages; the server's events set its status. */
    class DeliveryPoint(
        var location: FeedDestination? = null,
        var name: String? = null,
        var phone: String? = null,
        var notes: String? = null,
        var packages: ArrayList<HashMap<String, Any>>? = null,
    ) : Serializable {
        var order: Int? = null
        var orderId: String? = null
        var status: String? = null
        var isLastPoint: Boolean = false
        /** A merchant the driver pays (cash on pickup). */
        var isCOP: Boolean = false
        var accepted: Boolean? = null
        var finishedInfo: FinishedInfo? = null

        /** Why an order ended as it did: the reason's photo and text. */
        class FinishedInfo(var reasonImage: String? = null, var reason: String? = null) : Serializable
    }
}
class Extra : Serializable
class ExtraDestination(var address: String? = null) : Serializable

/** Menu items chosen in a food order. */
class MenuData {
    class Selection(var selectedItems: ArrayList<Any> = ArrayList()) : Serializable
}

class MenuConfig {
    class MenuAPI : Serializable
}

class Currency(var iso: String? = null) : Serializable

class CurrencyValue(var currencyISO: String? = null, var value: Double = 0.0) : Serializable

class PhoneFormat(var number: String? = null, var country: String? = null, var full: String? = null) : Serializable

class PaymentClearanceHouse(
    var type: String? = null,
    var gateway: String? = null,
    var label: String? = null,
    var topupIcon: String? = null,
    var listIcon: String? = null
) : Serializable

class SupportMethod(var id: String? = null, var name: String? = null, var logo: String? = null, var parameter: String? = null, var eWalletId: String? = null) : Serializable

data class FleetOption(var fleetName: String? = null, var fleetId: String? = null, var isSelected: Boolean = false) : Serializable

/** The passenger's payment methods as the card list answers them: cards, wallet balances, where a card is added, linked e-wallets. */
class PaymentMethods(var credits: ArrayList<PaymentMethod>? = null) : Serializable {
    var returnCode = 0
    var paxWallet: ArrayList<CurrencyValue>? = null
    var addCard: AddCardOption? = null
    var eWallets: ArrayList<EWallet>? = null

    fun addEWallet(wallet: EWallet?) {
        if (wallet != null) (eWallets ?: ArrayList<EWallet>().also { eWallets = it }).add(wallet)
    }

    /** The passenger's cards. */
    fun cardsFrom(): List<PaymentMethod> = credits.orEmpty()

    /** Where a new card goes (its zone). */
    class AddCardOption(var zoneId: String? = null) : Serializable
}

/** An e-wallet the passenger linked, by its channel. */
class EWallet(var channelId: String? = null) : Serializable

/** One value of the settings store, written by name. */
class SettingUpdate(var key: String, var value: String?) : Serializable

/** A chat message of a booking; read is false until the passenger has seen it. */
class ReceiveMessageEvent(
    var bookId: String?,
    var id: String?,
    var read: Boolean,
    var message: String?,
    var createdTime: String?,
    var type: Int
) : Serializable {
    var translated: TranslatedMessage? = null
}

class ServerInfo {
    /** A dispatch server the app can use: its URLs, fleet and client credentials. */
    class Entry(
        var server: String? = null,
        var name: String? = null,
        var fleetId: String? = null,
        var location: String? = null,
        var clientId: String? = null,
        var clientSecret: String? = null,
        var report: String? = null,
        var menu: String? = null,
        var coveredRegion: String? = null
    ) : Serializable
}
