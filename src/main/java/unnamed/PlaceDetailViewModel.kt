package unnamed

import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ralvalix.pegasus.BaseViewModel
import javax.inject.Inject

/** A saved place's form: the place given (null for a new one, of the given type), saved as added or edited. */
class PlaceDetailViewModel @Inject constructor(pickup: FeedDestination?, type: FeedDestination.SearchType) : BaseViewModel() {
    var place: FeedDestination = pickup ?: FeedDestination().apply { this.type = type.value }
        private set
    val saved = ObservableValue<Boolean>()

    /** The address picked for the place: its position and address parts, keeping the place's id, name and type. */
    fun setLocation(location: FeedDestination) {
        place = location.apply { id = place.id; name = place.name; type = place.type }
    }

    fun save(name: String) {
        place.name = name
        val gson = Gson()
        val body: HashMap<String, Any> = gson.fromJson(gson.toJson(place), object : TypeToken<HashMap<String, Any>>() {}.type)
        val new = place.id == null
        viewModelScope.launchRequest({ if (new) repository.addPlace(body) else repository.editPlace(body) },
            { saved.value = true }, onError = { showError() })
    }
}
