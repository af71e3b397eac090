/*
 * Runs the promotion screen's server actions and publishes their results. Most actions show
 * loading, run a repository call through launchApi or callApi, hide loading, then post to one of
 * the observable fields or emit into a fresh LiveData. usePromo checks a chosen code together with
 * the current payment context, then either stores it as selectedPromo or posts a localized error.
 * Both the validated promo and the loaded list pass through isReferralRestricted, which blanks a
 * "referral" customer type when the user's referral setup requires it.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.ralvalix.pegasus.BaseViewModel
import com.qupworld.plush.R
import javax.inject.Inject
import org.json.JSONObject

class PromoViewModel @Inject constructor(val tripViewModel: RideViewModel) : BaseViewModel() {
    val promoList = ObservableValue<List<Promotion>>()
    val redeemResult = ObservableValue<PointsResponse>()
    val errorMessage = ObservableValue<String>()
    val selectedPromo = ObservableValue<Promotion>()
    val searchResults = ObservableValue<List<Promotion>>()
    val enabledFlag = ObservableValue<Boolean>()

    // True when referral promos must not be shown as referral type for this user.
    fun isReferralRestricted(): Boolean {
        val referralType = repository.referralInfo?.referralType ?: ""
        val paidByDriver = repository.getUserSession()?.refereeGet?.paidByDriver
        // equals on a null type gives null, and the == true check below treats that as false.
        val isPromoReward = repository.getUserSession()?.refereeGet?.type?.equals("promo")
        if (isPromoReward == true && referralType == "passenger" && paidByDriver == false) {
            return true
        }
        // The driver check ignores case, but referralType in the passenger case must match
        // exactly. A null summary or a null paidByDriver gives false, because only an explicit
        // false counts.
        return "driver".equals(referralType, true) && repository.referralSummary?.paidByDriver == false
    }

    fun usePromo(promo: Promotion, context: Context?, params: String, card: PaymentMethod?) {
        // A promo without a code does nothing, and no loading is shown.
        if (promo.promotionCode != null) {
            showLoading()
            val paymentType = repository.getUserAccount()
            // 13 is sent as the primary partial payment method when partial payment applies
            val primaryPartialMethod: Int? = if (repository.isWalletEnabled
                && paymentType?.enable == true
                && tripViewModel.isAvailable) 13 else null
            // params must parse as a JSON object, or the constructor throws before any request is
            // sent. org.json drops the key when the value put is null, so primaryPartialMethod is
            // sent only when all three conditions hold.
            val newParam = JSONObject(params).apply {
                put("promotionCode", promo.promotionCode)
                put("primaryPartialMethod", primaryPartialMethod)
            }

            // On failure the selected promo is cleared, so no earlier selection outlives a failed
            // check.
            viewModelScope.launchApi(
                { repository.checkPromoCode(newParam) },
                { resp ->
                    hideLoading()
                    // Only returnCode 1 accepts the promo. Codes 427 and 431 get formatted
                    // messages, and any other code uses the response's own message id.
                    when (resp.returnCode) {
                        1 -> {
                            promo.promoCustomerType = resp.response?.promoCustomerType
                            if (isReferralRestricted() && promo.promoCustomerType.equals("referral")) {
                                promo.promoCustomerType = ""
                            }
                            selectedPromo.setValue(promo)
                        }
                        427 -> {
                            // With a null context the posted error is null.
                            errorMessage.setValue(context?.let { ctx -> ctx.getString(R.string.warning_profile_not_verify, promo.allValue(ctx)) })
                        }
                        431 -> {
                            errorMessage.setValue(context?.let { ctx -> ctx.getString(R.string.error_promo_not_match_method, PaymentMethod.Companion.getDisplayName(card, ctx, false, false)) })
                        }
                        else -> errorMessage.setValue(context?.getString(resp.messageCode))
                    }
                },
                onError = {
                    selectedPromo.clear()
                    showError()
                }
            )
        }
    }

    fun hasPaymentMethod(): Boolean = repository.isReady

    /**
     * Each call builds a new LiveData that fetches when it is first observed.
     */
    fun getPointList(): LiveData<PointList?> = liveData { emit(callApi { repository.getPointList() }) }

    fun getPointInfo(): LiveData<PointInfo?> = liveData { emit(callApi { repository.getPointInfo() }) }

    fun loadPromoList() {
        showLoading()
        viewModelScope.launchApi(
            { repository.listPromoCodes() },
            { resp ->
                hideLoading()
                // This local shadows the promoList field, which is why the field is set through
                // this below.
                val promoList = resp.list
                if (isReferralRestricted() && promoList != null) {
                    for (promo in promoList) {
                        // The promo objects are changed in place before the list is published.
                        if (promo.promoCustomerType.equals("referral")) promo.promoCustomerType = ""
                    }
                }
                this.promoList.setValue(promoList)
            },
            onError = { showError() }
        )
    }

    fun addPromoCode(code: String) {
        showLoading()
        val params = JSONObject().apply {
            put("promoCode", code)
            put("bookFrom", "paxApp")
        }
        viewModelScope.launchApi(
            { repository.addPromoCode(params) },
            { resp ->
                hideLoading()
                redeemResult.setValue(resp)
            },
            onError = { showError() }
        )
    }

    /**
     * Unlike the other actions, this shows no loading and passes no error handler.
     */
    fun searchPromoCode(code: String) {
        viewModelScope.launchApi(
            { repository.searchPromo(code) },
            { result -> searchResults.setValue(result) }
        )
    }

    val isTripActive: Boolean
        get() = repository.isActive()

    fun checkRedeem(id: String): LiveData<PointsResponse?> {
        // Loading starts only once the returned LiveData is observed, and it is hidden before the
        // response is emitted.
        return liveData {
            showLoading()
            val query = HashMap<String, Any?>()
            query["type"] = "promotion"
            query["_id"] = id
            val resp = callApi { repository.redeemPoint(query) }
            hideLoading()
            emit(resp)
        }
    }
}
