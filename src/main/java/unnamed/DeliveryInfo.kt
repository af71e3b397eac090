package unnamed

import java.io.Serializable

/** A delivery's points. Written here only with what the receipt reads; the delivery booking fills in the rest. */
class DeliveryInfo : Serializable {
    var recipients: ArrayList<DeliveryPoint>? = null

    /** A recipient of the delivery: its order and how its drop-off finished. */
    class DeliveryPoint : Serializable {
        var orderId: String? = null
        var finishedInfo: FinishedInfo? = null

        /** Why a drop-off finished as it did, with the driver's photo. */
        class FinishedInfo(var reasonImage: String? = null, var reason: String? = null) : Serializable
    }
}
