package unnamed

import androidx.lifecycle.viewModelScope
import com.ralvalix.pegasus.BaseViewModel
import javax.inject.Inject

/** Adds, changes or removes an emergency contact on the server; done is set once it has. */
class EmergencyAddPresenter @Inject constructor() : BaseViewModel() {
    val done = ObservableValue<Boolean>()

    /** A new contact when contact is null, else that contact changed. */
    fun save(contact: EmergencyContact?, name: String, phone: String) {
        val params = hashMapOf<String, Any>("name" to name, "phone" to phone)
        if (contact == null) return send { repository.addContact(params) }
        params["id"] = contact.id.orEmpty()
        send { repository.updateContact(params) }
    }

    fun remove(contact: EmergencyContact) = send { repository.removeContact(hashMapOf<String, Any>("id" to contact.id.orEmpty())) }

    private fun send(request: suspend () -> Any) {
        showLoading()
        viewModelScope.launchRequest(request, { hideLoading(); done.value = true }, onError = { showError() })
    }
}
