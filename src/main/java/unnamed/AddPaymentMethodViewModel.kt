/*
 * Passes payment checks straight to repository() and wraps the wallet link and unlink calls in
 * LiveData, with loading shown around each wait.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.ralvalix.pegasus.BaseViewModel
import javax.inject.Inject

class AddPaymentMethodViewModel @Inject constructor(
    val tripViewModel: RideViewModel
) : BaseViewModel() {
    fun isCreditCardAccepted(creditCard: PaymentMethod): Boolean {
        return repository().isCreditCardValid(creditCard)
    }

    fun getCreditPaymentMethod(): PaymentClearanceHouse {
        return repository().getVehicleType("credit")
    }

    fun getWalletState(): PaxCreditWallet {
        return repository().getLocalTiming()
    }

    fun isPaymentFlagSet(): Boolean {
        return repository().isPaymentEnabled()
    }

    /**
     * The liveData block starts only when the LiveData has an active observer, and each call
     * re-runs the link request. hideLoading runs before emit, so the indicator is gone when
     * observers get the result.
     */
    fun linkToWallet(channelId: String): LiveData<WalletLinkResult> = liveData<WalletLinkResult> {
        showLoading()
        val result = awaitResult { repository().linkToWallet(channelId) }
        hideLoading()
        emit(result)
    }

    fun unLinkToWallet(channelId: String): LiveData<WalletLinkResult> = liveData<WalletLinkResult> {
        showLoading()
        val result = awaitResult { repository().unlinkFromWallet(channelId) }
        hideLoading()
        emit(result)
    }
}
