package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.ralvalix.pegasus.BaseViewModel
import javax.inject.Inject

/**
 * The referral screen: the fleet's referral programs, the passenger's referral (own code, referrer, count) and the
 * share text for the code, fetched once (fetchReferralInfo) and handed to the screen on each share.
 */
class ReferralViewModel @Inject constructor() : BaseViewModel() {
    private val referralInfo = ObservableValue<ReferralInfo>()
    private var shareContent: ReferralInfo? = null
    /** Whether the server applied the code entered (its referrer is then kept). */
    val codeApplied = ObservableValue<Boolean>()

    fun getReferralInfo(): LiveData<ReferralInfo> = referralInfo

    fun isLoggedIn() = repository.isAutoLoginEnabled

    fun isReferralEnabled() = repository.isReferralEnabled

    fun isPassengerReferralEnabled() = repository.isLocalEnabled

    fun getReferralOffer(): PaxConfig.PaxReferral? = repository.userSession

    fun getPassengerOffer(): PaxConfig.PaxReferral? = repository.localProfile

    fun getSubscription(): PaxConfig.PaxReferral? = repository.userSession

    fun hasReferrer() = !repository.referralInfo?.referrer.isNullOrEmpty()

    fun getReferralCount() = repository.referralInfo?.referralCount ?: 0

    fun isFirstRide() = repository.isFirstLaunch

    fun isPaymentAvailable() = repository.getLocalCards(false).orEmpty().isNotEmpty()

    fun isBalanceAvailable() = repository.isWalletEnabled

    /**
     * Fetches the text that shares the passenger's code, with what a referee gets (a promo code or an amount, as money
     * in the fleet's currency).
     */
    fun fetchReferralInfo() {
        val referee = repository.userSession?.refereeGet
        val money = referee?.money?.firstOrNull { it.currencyISO == repository.localRoute }
        showLoading()
        viewModelScope.launchApi({
            repository.getContentShareReferral(repository.renderer?.fleetId.orEmpty(), referee?.promo?.promoCode.orEmpty(),
                money?.let { CurrencyFormatter.format(it.currencyISO, it.value) }.orEmpty(), repository.referralInfo?.referralCode.orEmpty(),
                repository.selectedServer.orEmpty())
        }, {
            shareContent = it.response
            hideLoading()
        }, onError = { showError() })
    }

    fun applyCode(code: String) {
        showLoading()
        viewModelScope.launchApi({ repository.getPaxReferralDetail(hashMapOf<String, Any>("referralCode" to code)) }, {
            hideLoading()
            if (it.returnCode == 200) repository.saveReferralInfo((repository.referralInfo ?: ReferralInfo()).apply { referrer = code })
            codeApplied.value = it.returnCode == 200
        }, onError = { showError() })
    }

    fun onShareClicked() {
        referralInfo.value = shareContent
    }
}

/** The referral history screen: who signed up with the passenger's code. */
class ReferralHistoryViewModel @Inject constructor() : BaseViewModel() {
    fun getHistory(): LiveData<ReferralHistory?> = liveData {
        showLoading()
        val history = callApi { repository.getReferralList(hashMapOf<String, Any>("referralCode" to repository.referralInfo?.referralCode.orEmpty())) }
        if (history == null) showError() else hideLoading()
        emit(history)
    }
}
