/*
 * Backs a receipt screen: network calls are started on viewModelScope through launchRequest or
 * launchPlain, and their results are pushed into ObservableValue fields that the screen reads back
 * through the getters. Calls that show a loader hide it again once a result arrives. Other methods
 * pass straight through to the repository, while the call-center checks walk the session down to
 * its passenger flags. The receipt field is set either by setReceipt or by the ticket-detail load.
 */
package unnamed

import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.ralvalix.pegasus.BaseViewModel
import javax.inject.Inject
import kotlin.Unit
import org.json.JSONObject

class ReceiptViewModel @Inject constructor() : BaseViewModel() {

    /**
     * Receipt currently shown; stays null until setReceipt runs, and the ticket-detail load may
     * set it back to null.
     */
    private var receipt: Receipt? = null
    private val mailResult: ObservableValue<MailResult> = ObservableValue()
    private val ratingResult: ObservableValue<RatingResult> = ObservableValue()
    private val cardList: ObservableValue<PaymentMethods> = ObservableValue()
    private val menuDetail: ObservableValue<MenuDetail> = ObservableValue()
    private val dialogShown: ObservableValue<Boolean> = ObservableValue()

    fun submitRating(map: HashMap<String, Any>) {
        showLoading()
        val request: suspend () -> RatingResult = { repository.rating(map) }
        val onSuccess: (RatingResult) -> Unit = {
            hideLoading()
            ratingResult.setValue(it)
        }
        // Both blocks hide the loader; the closing one also resets ratingResult instead of leaving
        // an earlier rating for observers.
        launchRequest(viewModelScope, request, onSuccess) {
            hideLoading()
            ratingResult.reset()
        }
    }

    fun selectBook(bookId: String) {
        repository.deleteBook(bookId)
    }

    fun localTag(): String {
        return repository.getLocalTag()
    }

    fun localRoute(): String {
        return repository.getLocalRoute()
    }

    fun localKeyName(): String {
        return repository.getLocalKeyName()
    }

    fun localTotal(): Int {
        return repository.getLocalTotal()
    }

    fun googlePayMethod(): PaymentClearanceHouse? {
        return repository.getVehicleType("GooglePay")
    }

    fun loadCardList(serviceType: String?) {
        showLoading()
        val postData = JSONObject()
        // JSONObject.put with a null value drops the key, so a null serviceType sends no zoneId at
        // all.
        postData.put("zoneId", serviceType)
        val request: suspend () -> PaymentMethods = { repository.getListCardAsync(postData) }
        val onSuccess: ((PaymentMethods) -> Unit) = {
            hideLoading()
            cardList.setValue(it)
        }
        // Unlike onSuccess, this hands the response to repository.saveResponse; launchPlain
        // decides when it runs.
        val onCallServer = { response: PaymentMethods -> repository.saveResponse(response) }
        val onFailed: ((Throwable) -> Unit) = {
            showError()
        }
        launchPlain(viewModelScope, request, onSuccess, onCallServer, onFailed)
    }

    fun getCardList(): ObservableValue<PaymentMethods> {
        return cardList
    }

    fun isLocalQueued(): Boolean {
        return repository.isLocalQueued()
    }

    fun loadMenuDetail(menuData: MenuData.Selection, currencyISO: String) {
        val postData = HashMap<String, Any>()
        postData["currency"] = currencyISO
        postData["items"] = menuData.selectedItems
        val request: suspend () -> MenuDetail = { repository.getMenuDetail(postData) }
        val onSuccess: ((MenuDetail) -> Unit) = {
            menuDetail.setValue(it)
        }
        // No loader is shown here, so this block only clears menuDetail and reports the error.
        launchRequest(viewModelScope, request, onSuccess) {
            menuDetail.reset()
            showError()
        }
    }

    fun getMenuDetail(): ObservableValue<MenuDetail> {
        return menuDetail
    }

    fun getRatingResult(): ObservableValue<RatingResult> {
        return ratingResult
    }

    fun getReceipt(): Receipt? {
        return receipt
    }

    fun getDialogShown(): ObservableValue<Boolean> {
        return dialogShown
    }

    fun getMailResult(): ObservableValue<MailResult> {
        return mailResult
    }

    fun isLocalUpdated(): Boolean {
        return repository.isLocalUpdated()
    }

    fun supportSocial(): AppSettings.SupportSocial? {
        return repository.getSupportSocial()
    }

    fun hasCachedOffers(): Boolean {
        return repository.hasCachedOffers()
    }

    fun tipPaymentMethod(): TipPaymentMethod? {
        // The payment state is only returned when tips are enabled; otherwise callers get null.
        return when (repository.isTipEnabled()) {
            true -> repository.getPaymentState()
            else -> null
        }
    }

    fun passengerAccount(): PaxConfig? {
        return repository.getRenderer()
    }

    fun tipDefaultValues(): List<AppSettings.TipDefaultValue>? {
        return repository.getLocalSections()
    }

    fun sipCallCc(): String? {
        // Each link must pass: a session, paxCallCC == true, a passenger and callCCVoip == true;
        // the == true checks treat null flags as false. For example, paxCallCC true with
        // callCCVoip null returns null.
        return repository.getSession()?.run {
            if (paxCallCC == true) {
                passenger?.run {
                    if (callCCVoip == true) {
                        return sipCC
                    } else {
                        return null
                    }
                } ?: return null
            } else {
                return null
            }
        } ?: return null
    }

    fun isReady(): Boolean {
        return repository.isReady()
    }

    fun hasMobileCallCc(): Boolean {
        // Same chain as sipCallCc, but checks callCCMobile and answers false whenever any link is
        // missing or not true.
        repository.getSession()?.run {
            if (paxCallCC == true) {
                passenger?.run {
                    if (callCCMobile == true) {
                        return true
                    }
                }
            }
        }
        return false
    }

    fun isCallCcEnabled(): Boolean {
        return repository.isCallCenterEnabled()
    }

    fun hasVoipCallCc(): Boolean {
        // Same gate as sipCallCc, but it answers true even when sipCC itself is null.
        repository.getSession()?.run {
            if (paxCallCC == true) {
                passenger?.run {
                    if (callCCVoip == true) {
                        return true
                    }
                }
            }
        }
        return false
    }

    fun isWalletCustomized(): Boolean {
        // A missing timing object or a null customizeWallet flag both count as false.
        return repository.getLocalTiming()?.run {
            customizeWallet == true
        } ?: false
    }

    fun showDialog() {
        dialogShown.setValue(true)
    }

    fun sendMailToServer(email: String, bookID: String, type: Int) {
        showLoading()
        val postData = JSONObject()
        postData.put("type", type)
        postData.put("email", email)
        // manual is always sent as true from this path.
        postData.put("manual", true)
        postData.put("bookId", bookID)
        val request: suspend () -> MailResult = { repository.sendMail(postData) }
        val onSuccess: ((MailResult) -> Unit) = {
            hideLoading()
            mailResult.setValue(it)
        }
        launchRequest(viewModelScope, request, onSuccess) {
            showError()
        }
    }

    fun setReceipt(receipt: Receipt?) {
        this.receipt = receipt
    }

    /**
     * Each call builds a new LiveData whose block runs once it gains an active observer, so the
     * request is sent per observed instance.
     */
    fun getTicketDetailFromServer(bookId: String) = liveData {
        showLoading()
        val entity: HashMap<String, Any> = hashMapOf()
        entity["bookId"] = bookId
        entity["fleetId"] = repository.getLocalTitle()
        val ticketDetail = callApi {
            repository.getTicketDetailFromServer(entity)
        }
        hideLoading()
        // The receipt is stored before emitting, so an observer reacting to the emission can read
        // it through getReceipt; a null result from callApi also clears the receipt.
        setReceipt(ticketDetail?.response)
        emit(ticketDetail)
    }
}
