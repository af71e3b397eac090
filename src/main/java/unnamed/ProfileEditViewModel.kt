/*
 * Sends the three values to the server. Only after a 200 return code does it copy them into the
 * stored account through updateUserInfo and signal saved.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.ralvalix.pegasus.BaseViewModel
import javax.inject.Inject

/** Saves the passenger's names and email on the server (editProfile), then in the stored account. */
class ProfileEditViewModel @Inject constructor() : BaseViewModel() {
    val saved = ObservableValue<Boolean>()

    fun save(firstName: String, lastName: String, email: String) {
        showLoading()
        viewModelScope.launchRequest({
            repository.postPassengerData(hashMapOf<String, Any>("firstName" to firstName, "lastName" to lastName, "email" to email))
        }, { response ->
            if (response.returnCode != 200) return@launchRequest showError()
            repository.renderer?.let {
                it.firstName = firstName
                it.lastName = lastName
                it.email = email
                repository.updateUserInfo(it)
            }
            hideLoading()
            saved.value = true
        }, onError = { showError() })
    }
}
