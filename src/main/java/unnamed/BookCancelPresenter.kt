package unnamed

import android.location.Location
import androidx.lifecycle.viewModelScope
import com.ralvalix.pegasus.BaseViewModel
import com.squareup.otto.Bus
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONObject

/**
 * CancelActivity's view model: the booking to cancel (stored) and the cancel, sent over the realtime channel with
 * its reason, comment and where the passenger is. A done cancel (returnCode 1) takes the booking out of the store;
 * the answer goes on the bus.
 */
class BookCancelPresenter @Inject constructor(private val bus: Bus) : BaseViewModel() {
    fun findBooking(bookId: String?): Booking? = repository.findListener(bookId)

    fun cancelBooking(bookId: String?, fleetId: String?, reason: Int, comment: String, location: Location?) {
        val json = JSONObject().put("bookId", bookId).put("fleetId", fleetId).put("userId", repository.renderer?.userId)
            .put("reason", reason).put("reasonCancel", comment)
        location?.let { json.put("geo", JSONArray().put(it.longitude).put(it.latitude)) }
        viewModelScope.launchRequest({ repository.cancel(json) as BookingResponseEvent }, { answer ->
            if (answer.returnCode == 1) repository.setTitle(bookId) else showError()
            bus.post(answer)
        }, onError = { showError() })
    }
}
