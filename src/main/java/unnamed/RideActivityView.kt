package unnamed

/**
 * What a list of payment methods (CardAdapter) asks of its screen: brand card icons or plain ones, the app name
 * that logos load for (as ViewUtils.applyIcon), and whether names show as for a ride.
 */
interface RideActivityView {
    fun getCardIconSet(): Boolean
    fun getImageLoader(): String?
    fun getPaymentConfig(): Boolean
}
