package unnamed

import androidx.lifecycle.viewModelScope
import com.ralvalix.pegasus.BaseViewModel
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONObject

/**
 * The view model that the payment screens share (CardActivity, MenuPaymentActivity and their fragments): the
 * passenger's cards per zone (the account's, in AppDataManager), the default card, deleting cards, and the card
 * list the server answers (with the wallet's balance).
 */
class VehicleDetailContract @Inject constructor() : BaseViewModel(), RideActivityView {
    private val cardsResult = ObservableValue<ApiResponse>()
    private val paymentMethods = ObservableValue<PaymentMethods>()

    fun getCardsResult() = cardsResult
    fun getPaymentMethodsLiveData() = paymentMethods
    fun getPaymentMethodsHolder() = paymentMethods

    /** Cards are taken when the fleet has a card gateway (its "credit" clearance house); else cash. */
    fun isCardPayment() = getClearanceHouse() != null
    fun getClearanceHouse(): PaymentClearanceHouse? = repository.getVehicleType("credit")
    fun isPaymentEnabled() = repository.isPaymentEnabled()
    fun getPartialPayment(): PaxConfig.PartialPayment? = repository.getUserAccount()
    fun getCreditCards(crossZone: Boolean) = repository.getLocalCards(false).filterTo(ArrayList()) { it.isCrossZone == crossZone }

    fun loadPaymentMethods() {
        viewModelScope.launchRequest({ repository.getListCardAsync(JSONObject()) }, { paymentMethods.value = it }, { repository.saveResponse(it) })
    }

    /** The zone's card with this token becomes the account's default one. */
    fun setSelectedToken(token: String, crossZone: Boolean) {
        val account = repository.getRenderer() ?: return
        account.credits?.filter { it.isCrossZone == crossZone }?.forEach { it.isDefault = token == if (crossZone) it.crossToken else it.localToken }
        repository.updateUserInfo(account)
    }

    fun setDefaultCardId(id: String?) {
        viewModelScope.launchRequest({ repository.setDefaultCard(JSONObject().put("id", id)) })
    }

    /** Deletes the cards ({gateway, localToken, crossToken} each) on the server; its answer (or code 0) goes to getCardsResult. */
    fun sendDeleteCards(tokens: JSONArray) {
        showLoading()
        viewModelScope.launchRequest({ repository.deleteCard(JSONObject().put("tokens", tokens)) }, {
            hideLoading()
            cardsResult.value = it
        }, onError = {
            hideLoading()
            cardsResult.value = ApiResponse()
        })
    }

    /** A card the server deleted leaves the account; a deleted default card's token is forgotten too. */
    fun updateCard(card: PaymentMethod, token: String?) {
        repository.deleteCreditCard(card)
        if (token != null) repository.clearLocalToken(token)
    }

    override fun getCardIconSet() = false
    override fun getImageLoader(): String? = null
    override fun getPaymentConfig() = false
}
