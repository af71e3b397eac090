package unnamed

import androidx.lifecycle.viewModelScope
import com.ralvalix.pegasus.BaseViewModel
import org.json.JSONObject
import javax.inject.Inject

/** The passenger's emergency contacts as the server keeps them. */
class EmergencyPresenter @Inject constructor() : BaseViewModel() {
    val contacts = ObservableValue<List<EmergencyContact>>()

    /** The fleet's name, which the description names. */
    fun getDescriptionArg(): String = repository.renderer?.fleetInfo?.brandName.orEmpty()

    fun refresh() {
        viewModelScope.launchRequest({ repository.getSosContacts(JSONObject()) },
            { contacts.value = if (it.returnCode == 200) it.response else null }, onError = { contacts.clear() })
    }
}
