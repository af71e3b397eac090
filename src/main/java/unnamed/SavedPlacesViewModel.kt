package unnamed

import androidx.lifecycle.viewModelScope
import com.qupworld.plush.R
import com.ralvalix.pegasus.BaseViewModel
import java.util.ArrayList
import javax.inject.Inject

/** The saved places screen's view model: the passenger's places from the server, and deleting one. */
class SavedPlacesViewModel @Inject constructor() : BaseViewModel() {
    val places = ObservableValue<ArrayList<FeedDestination>>()
    /** Set when a place changed on the server: the list reloads. */
    val dataChanged = ObservableValue<Any>()
    /** The message of a failed request. */
    val errorMessage = ObservableValue<Int>()

    fun loadPlaces() {
        viewModelScope.launchRequest({ repository.getPlaces(HashMap()) }, { places.value = it.response },
            onError = { errorMessage.value = R.string.error_server_unavailable })
    }

    fun deletePlace(id: String?) {
        viewModelScope.launchRequest({ repository.removePlace(hashMapOf<String, Any>("id" to id.orEmpty())) },
            { dataChanged.value = true }, onError = { errorMessage.value = R.string.error_server_unavailable })
    }
}
