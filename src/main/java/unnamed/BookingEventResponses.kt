package unnamed

import java.io.Serializable

// The booking events of the realtime channel as BookingEventHandler reads them (RealtimeEvents parses each by name).

/** A booking event: the booking's id, at the top or in its info, which holds what the event tells. */
open class BookEvent(var bookId: String? = null, var info: Info? = null) : Serializable {
    class Info(
        var bookId: String? = null,
        /** The status the server names (Booking.setStatus). */
        var status: String? = null,
        /** The delivery or pick-up point it is about. */
        var order: Int? = null,
        var orderId: String? = null,
        var isLastPoint: Boolean = false,
        var reason: String? = null,
        var reasonImage: String? = null,
        var time: String? = null,
        var arrivedTime: String? = null,
        /** Minutes the driver waits before a no-show. */
        var durationCountdownNoshow: Int? = null,
        var currencyISO: String? = null,
        var changedAmount: Double? = null,
        var total: Double = 0.0,
        /** The edited booking. */
        var dt: Booking? = null,
        var ticket: Receipt? = null,
        var ticketDetail: Receipt? = null,
        var deliveryInfo: DeliveryInfo? = null,
        var canceller: String? = null,
        var charge: Boolean = false,
        var techFee: Double = 0.0,
        var avatar: String? = null,
        /** 0: the booking was paid by the call centre. */
        var paymentBy: Int? = null
    ) : Serializable
}

class DeliveredResponse : BookEvent()
class TryDispatchResponse : BookEvent()
class DispatchTimeoutResponse : BookEvent()
class DriverCanceledResponse : BookEvent()
class DriverTopUpResponse : BookEvent()
class BookingEditedResponse : BookEvent()
class IncidentResponse : BookEvent()
class OrderFailedResponse : BookEvent()
class DriverStartedResponse : BookEvent()
class DispatchStoppedResponse : BookEvent()
class ReservationReminderResponse : BookEvent()
class PrePayResponse : BookEvent()
class MerchantAcceptedResponse : BookEvent()
class MerchantRejectedResponse : BookEvent()
class MarketplaceMoveResponse : BookEvent()
class DispatchRetryResponse : BookEvent()
class DriverArrivedWithWaitResponse : BookEvent()
class DriverArrivedBuyerResponse : BookEvent()
class DriverArrivedMerchantResponse : BookEvent()
class DriverArrivedRecipientResponse : BookEvent()
class DriverArrivedSenderResponse : BookEvent()
class IntercityCanceledResponse : BookEvent()
class CashCollectedResponse : BookEvent()
class GoodsCollectedResponse : BookEvent()
class BookingCompletedResponse : BookEvent()
class DriverPlateUpdateResponse(var drvInfo: DriverInfo? = null) : BookEvent()
class AnotherDriverAcceptedResponse(var drvInfo: DriverInfo? = null) : BookEvent()

/** A driver took the booking: who, when, the fare estimate, the points and the status it is now in. */
class DriverAcceptedResponse(var info: Info? = null, var paxAppAlert: Double = 0.0) {
    class Info(
        var bookId: String? = null, var status: String? = null, var anotherAccepted: Boolean? = null, var time: Time? = null,
        var drvInfo: DriverInfo? = null, var currencySymbol: String? = null, var currencyISO: String? = null,
        var token: String? = null, var dispatch3rd: Boolean? = null,
        /** Minutes before a reservation's pick-up that its calendar reminder alerts. */
        var paxAppAlert: Double? = null,
        var intercityInfo: IntercityInfo? = null, var offeredInfo: OfferedInfo? = null, var puPoints: ArrayList<PuPoint>? = null,
        var doPoints: ArrayList<PuPoint>? = null, var isMultiPoints: Boolean? = null, var request: Request? = null
    )

    class Time(var offered: String? = null, var otwMerchant: String? = null)
    class Request(var estimate: Estimate? = null)
    class Estimate(var estimateValue: Double? = null)
}

/** A payment that did not go through (returnCode), with the amounts its message names; msg is the message shown. */
class PaymentData(
    var bookId: String? = null, var returnCode: Int = 0, var preAuthAmount: String? = null, var totalAmount: String? = null,
    var clientSecret: String? = null, var msg: String? = null
) : Serializable

/** A booking to pay another way (Google Pay); fcm: it came from a notification's action. */
class AlternatePaymentData(var fcm: Boolean = false) : BookEvent()

class TngPaymentResponse {
    /** A payment made through the TNG wallet, with the booking's ticket. */
    class PaymentModel(var ticket: Receipt? = null) : Serializable
}

/** A chat message of a booking: its id and body (text, or an image or voice link). */
class ChatMessageResponse(var bookId: String? = null, var id: String? = null, var body: String? = null)

/** A booking the passenger did not show up for, and what it charged. */
class NoShowResponse(var charge: Boolean = false, var currencyISO: String? = null, var total: Double = 0.0) : BookEvent()

/** A wallet top-up's result ("success" or not), from the app or the call centre ("cc"). */
class WalletModel(
    var id: String? = null, var status: String? = null, var transactionId: String? = null, var from: String? = null,
    var returnCode: Int = 0, var errorMessage: String? = null
)

/** A driver's VoIP call: its SIP address (callId), the caller's name and when it was announced (epoch ms). */
class VoipCallResponse(var callId: String? = null, var name: String? = null, var timestamp: String? = null)

/** A booking's remaining amount after a change, and its ticket's. */
class BookDetailModel(
    var bookId: String? = null, var remainingAmount: Double = 0.0, var remainingAmountInTicket: Double? = null,
    var total: Double = 0.0, var changedEstimateFare: Boolean = false
)

/** A campaign push: its texts, pictures, sound and the deeplink it opens. */
class CampaignModel(
    var campaignId: String? = null, var title: String? = null, var body: String? = null, var image: String? = null,
    var thumbnail: String? = null, var imageMode: String? = null, var sound: String? = null, var deeplink: String? = null
)

/** Shared rides the booking was matched with. */
class RideSharingResponse(var data: List<RideSharingItem>? = null) {
    class RideSharingItem(var bookId: String? = null)
}

// Events only passed on the bus (NotificationHelper's post* members).
class InfoMessageResponse
class RawNotificationResponse
class RecordResponse
typealias StatusResponse = InfoMessageResponse
typealias UpdateResponse = RawNotificationResponse
typealias SyncResponse = RecordResponse

/** A chauffeur booking's pick-up or drop-off point, in its order, and where the driver is with it. */
class PuPoint(var order: Int? = null, var status: String? = null) : Serializable

/** What the booking was offered at. */
class OfferedInfo : Serializable

/** The booking's instructions for the driver: text and pictures. */
class Instructions(var content: String? = null, var images: ArrayList<String>? = null) : Serializable
