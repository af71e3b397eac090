package unnamed

interface PaymentContract {
    /** What the payment choice asks of the ride screen's view model. */
    interface Presenter {
        val bookingState: RideViewModel
        val paymentMethodsLiveData: ObservableValue<PaymentMethods>
        val walletLiveData: ObservableValue<CurrencyValue>
        /** The chosen payment needs a verification before it is applied. */
        val isPaymentVerified: Boolean
        val defaultCurrency: String
        val partialPayment: PaxConfig.PartialPayment?
        val cardIconProvider: Boolean
        val paxWallet: PaxCreditWallet?
        val isWalletPaymentEnabled: Boolean
        val clearanceHouse: PaymentClearanceHouse?

        fun hasBusinessAccount(): Boolean
        fun isSplitOnly(): Boolean
        fun getVehicleIndex(vehicle: VehicleInfo, hourly: Boolean): Int
        fun setSplitEnabled(enabled: Boolean)
        fun requestVerification()
        fun isCashOnly(): Boolean
        fun isFleetAccount(): Boolean
        fun getPaymentMethodList(): List<PaymentMethod>
        fun isTopUpAvailable(): Boolean
        fun setTopUpAmount(currencyISO: String)
    }
}
