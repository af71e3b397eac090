package unnamed

import androidx.lifecycle.viewModelScope
import com.ralvalix.pegasus.BaseViewModel
import javax.inject.Inject
import org.json.JSONObject

/** Asks the server for the booking; its answer is set on the value and stored, unless it was canceled. */
fun BaseViewModel.fetchBooking(userId: String?, bookId: String?, into: ObservableValue<Booking>) {
    repository.findListener(bookId)?.let { into.value = it }
    viewModelScope.launchRequest({
        repository.getBookingInfo(hashMapOf<String, Any>("bookId" to bookId.orEmpty(), "userId" to userId.orEmpty()))
    }, { answer ->
        val book = answer.response ?: return@launchRequest
        if (book.transactionStatus == Receipt.CANCELED) repository.setTitle(bookId) else repository.attachListener(book)
        into.value = book
    })
}

/** MyBookDetailActivity's view model: the booking shown (as stored, then as the server holds it) and its cancel fee. */
class MyBookDetailViewModel @Inject constructor() : BaseViewModel() {
    val booking = ObservableValue<Booking>()
    /** The fee a cancel costs now, once asked. */
    val cancelAmount = ObservableValue<CancelAmountResponse.Amount>()

    fun findBook(bookId: String?): Booking? = repository.findListener(bookId)

    fun getUserId(): String? = repository.renderer?.userId

    /** A notification's "Cancel booking": the cancel as the screen's own (its fee asked first, then the reason). */
    fun updateStatus(userId: String?, bookId: String?) = checkCancelAmount(bookId)

    fun reload(bookId: String?) = fetchBooking(getUserId(), bookId, booking)

    fun checkCancelAmount(bookId: String?) {
        showLoading()
        viewModelScope.launchRequest({ repository.getCancelAmount(JSONObject().put("bookId", bookId)) }, {
            hideLoading()
            cancelAmount.value = it.response ?: CancelAmountResponse.Amount()
        }, onError = { showError() })
    }
}
