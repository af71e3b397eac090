/*
 * Exposes payment and top-up data to the UI through observable holders that the public getters
 * return. Most fetch and submit methods show a loading state, then launch a repository request on
 * the view model's coroutine scope. On success they hide loading and store the response in the
 * matching holder; on failure they signal an error on it. The card top-up reads its zone id from
 * the last loaded card list, so fetchCardList should succeed first for the zone to be non-empty.
 */
package unnamed

import android.location.Location
import androidx.lifecycle.viewModelScope
import com.ralvalix.pegasus.BaseViewModel
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.HttpException

class TopupViewModel @Inject constructor() : BaseViewModel() {
    private val cardList = ObservableValue<PaymentMethods>()
    fun getCardList() = cardList
    private val topupResult = ObservableValue<TopupResponse>()
    private val walletTopupResult = ObservableValue<TopupResponse>()
    private val walletInfo = ObservableValue<WalletInfoResponse>()
    private val bonusTopUp = ObservableValue<BonusTopUp>()
    fun getBonusTopUp() = bonusTopUp
    fun getWalletTopupResult() = walletTopupResult
    fun getTopupResult() = topupResult
    fun getWalletInfo() = walletInfo
    private val valueDefaults = ObservableValue<ArrayList<ValueDefault>>()
    fun getValueDefaults() = valueDefaults
    /**
     * Read from the repository on every access rather than stored in the view model.
     */
    val paymentFlow get() = repository.getRenderer()

    fun getCreditMethod(): PaymentClearanceHouse? {
        return repository.getVehicleType("credit")
    }

    fun getPaxWalletMethod(): PaymentClearanceHouse? {
        return repository.getVehicleType("PaxWallet")
    }
    fun getGooglePayMethod(): PaymentClearanceHouse? = repository.getVehicleType("GooglePay")
    fun getSessionToken(): String {
        // Falls back to an empty string when the repository has no value, so request builders
        // always receive a non-null token.
        return repository.getLocalAddress() ?: ""
    }

    val walletSettings get() = repository.getLocalTiming()

    val tag get() = repository.getLocalTag()

    val paymentMethods
        get() = repository.getVehicleList()

    fun fetchCardList(userLocation: Location?) {
        val req = JSONObject()
        // With a null location the request body stays an empty JSON object, so cards are requested
        // without a geo field.
        if (userLocation != null) {
            // Coordinates are sent as [longitude, latitude]
            val arr = JSONArray()
            arr.put(userLocation.longitude)
            arr.put(userLocation.latitude)
            req.put("geo", arr)
        }

        handlePaymentFlow(req)
    }

    private fun handlePaymentFlow(params: JSONObject){
        showLoading()
        viewModelScope.launchRequest(
                { repository.getListCardAsync(params) },
                {
                    hideLoading()
                    // Besides reaching observers, this value is where topup later reads
                    // addCard.zoneId.
                    cardList.value = it
                },
                { repository.saveResponse(it) },
                {
                    cardList.signalError()
                    showError()
                }
        )
    }

    fun fetchValueDefault() {
        showLoading()
        viewModelScope.launchRequest({ repository.getValueDefault(repository.getLocalTitle()) }, {
            hideLoading()
            // Only the passengerApp part of the response is kept.
            valueDefaults.value = it.passengerApp
        }, onError = {
            hideLoading()
            valueDefaults.signalError()
        })
    }

    fun deleteCard(id: String) {
        repository.deleteById(id)
    }

    fun topup(
            data3ds: String,
            type: String,
            amount: Double,
            token: String
    ) {
        showLoading()
        val params = RequestBuilder.topupParams(
                data3ds, type, amount, token, getSessionToken()
        )
        // Empty when no card list has loaded yet or it has no addCard entry, for example if topup
        // runs before fetchCardList succeeds.
        params["zoneId"] = cardList.value?.addCard?.zoneId ?: ""
        viewModelScope.launchRequest({ repository.topup(params) }, {
            hideLoading()
            topupResult.value = it
        }, onError = {
            // A 425 response is delivered as a result carrying that code instead of an error
            if (it is HttpException && it.code() == 425) {
                hideLoading()
                // Observers tell this case apart by returnCode 425 on an otherwise default
                // response, and no error dialog is shown.
                topupResult.value = TopupResponse().apply { returnCode =  425 }
            } else {
                showError()
                topupResult.signalError()
            }
        })
    }

    fun topupByWallet(
            data3ds: String,
            amount: Double,
            walletBalance: Double,
            currency: String,
            ePaymentMethod: String?,
            email: String,
            phone: String,
            ePaymentImage: String?,
            device: String?,
            version: String?
    ) {
        showLoading()
        // Unlike topup, the wallet request carries no session token or zoneId unless
        // RequestBuilder adds them.
        val params = RequestBuilder.walletTopupParams(
                data3ds,
                amount,
                walletBalance,
                currency,
                ePaymentMethod,
                email,
                phone,
                ePaymentImage,
                device,
                version
        )
        viewModelScope.launchRequest({ repository.topupByWallet(params) }, {
            hideLoading()
            walletTopupResult.value = it
        }, onError = {
            showError()
            walletTopupResult.signalError()
        })
    }

    fun fetchWalletInfo() {
        showLoading()
        val params = RequestBuilder.queryWithToken(getSessionToken())
        viewModelScope.launchRequest({ repository.getWalletInfo(params) }, {
            hideLoading()
            // A response that arrives with any code other than 200 is handled like a failed
            // request. Only on 200 is the current session token passed to setServerName, and only
            // after that is the info published.
            if (it.returnCode == 200) {
                repository.setServerName(getSessionToken())
                walletInfo.value = it
            } else {
                showError()
                walletInfo.signalError()
            }
        }, onError = {
            showError()
            walletInfo.signalError()
        })
    }

    fun fetchBonusTopUp(amount: Double?) {
        val params = HashMap<String, Any>()
        // A null amount leaves the map empty, so the bonus request is sent without an amount.
        if (amount != null) {
            params["amount"] = amount
        }
        // Unlike the other requests, this one never shows or hides the loading indicator or an
        // error.
        viewModelScope.launchRequest(
                request = { repository.getBonusTopUp(params) },
                onSuccess = { bonusTopUp.value = it },
                onError = { bonusTopUp.signalError()
                }
        )
    }
}
