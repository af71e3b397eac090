package unnamed

import androidx.lifecycle.viewModelScope
import com.ralvalix.pegasus.BaseViewModel
import javax.inject.Inject

/** The passenger's tickets still to pay, and their payment (answered paid or not by the billing behind the server). */
class PaymentPendingViewModel @Inject constructor() : BaseViewModel() {
    val tickets = ObservableValue<List<Receipt>>()
    /** The last payment's answer: true when it was paid. */
    val paid = ObservableValue<Boolean>()

    fun load() {
        showLoading()
        launchRequest(viewModelScope, { repository.getListOutStandingReceipt(hashMapOf()) }, {
            hideLoading()
            tickets.value = it.response.orEmpty()
        }, { showError() })
    }

    fun pay(ticket: Receipt) {
        showLoading()
        launchRequest(viewModelScope, { repository.payOutStandingReceipt(hashMapOf("bookId" to ticket.bookId.orEmpty())) }, {
            load()
            paid.value = it.returnCode == 200
        }, { showError() })
    }
}
