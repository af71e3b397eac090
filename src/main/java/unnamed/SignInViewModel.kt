package unnamed

import androidx.lifecycle.viewModelScope
import com.ralvalix.pegasus.BaseViewModel
import java.util.Locale
import javax.inject.Inject

/**
 * Signs the passenger in by phone: the server's access token (the code the passenger got goes with it when one
 * was asked) and then the passenger's info, in the fleet chosen, are stored, and the session becomes active.
 */
class SignInViewModel @Inject constructor(private val session: AppDataManager) : BaseViewModel() {
    val signedIn = ObservableValue<Boolean>()

    /** The country of the phone: the stored one, else the device's. */
    fun getRegion(): String = repository.localCountry ?: Locale.getDefault().country.ifEmpty { "US" }

    /** Keeps the language the passenger picked; the app applies it from the next start (LocaleWrapper). */
    fun setLanguage(language: String) = session.setLanguage(language)

    fun signIn(phone: String, region: String, code: String?) {
        val params = hashMapOf<String, Any>("phone" to hashMapOf("number" to phone, "country" to region))
        if (code != null) params["verifyCode"] = code
        showLoading()
        viewModelScope.launchRequest({
            val token = repository.getSessionId(params)
            session.setSessionToken(token.accessToken)
            val info = hashMapOf<String, Any>("phone" to phone, "countryCode" to region)
            session.fleetCode?.let { info["fleetId"] = it }
            repository.getUserInfo(info)
        }, { user ->
            repository.saveUserInfo(user)
            repository.saveContact(phone, region)
            session.setLoggedIn(true)
            hideLoading()
            signedIn.value = true
        }, onError = { showError() })
    }

    /** Set once the server has sent the code for the phone to link. */
    val codeSent = ObservableValue<Boolean>()
    /** The phone linked to the signed-in account by its code (true), or the code refused (false). */
    val phoneVerified = ObservableValue<Boolean>()

    /** Links the phone to the signed-in account: the server sends a code (link_phone), which then verifies it. */
    fun verifyPhone(phone: String, region: String, code: String?) {
        val params = hashMapOf<String, Any>("phone" to phone, "country" to region)
        if (code != null) params["verifyCode"] = code
        showLoading()
        viewModelScope.launchRequest({ repository.verifyPhoneNumber(params, code != null) }, { response ->
            hideLoading()
            if (code == null) return@launchRequest codeSent.setValue(true)
            if (response.returnCode == 200) repository.renderer?.let { it.phone = phone; repository.updateUserInfo(it) }
            phoneVerified.value = response.returnCode == 200
        }, onError = { showError() })
    }
}
