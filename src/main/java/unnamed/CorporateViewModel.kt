package unnamed

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.ralvalix.pegasus.BaseViewModel
import org.json.JSONObject
import javax.inject.Inject

/** The passenger as a corporate traveller, from the server; a company is joined by its ID (checked, then registered). */
class CorporateViewModel @Inject constructor() : BaseViewModel() {
    val traveler = ObservableValue<TravelerInfoResponse>()
    /** Set when no company has the ID given. */
    val companyMissing = ObservableValue<Boolean>()

    override fun onAttach(context: Context) = load()

    fun load() {
        showLoading()
        viewModelScope.launchRequest({ repository.getTravelerInfo(JSONObject()) }, { hideLoading(); traveler.value = it },
            onError = { showError() })
    }

    fun join(companyId: String) {
        showLoading()
        viewModelScope.launchRequest({
            repository.checkCompanyAvailable(hashMapOf<String, Any>("companyId" to companyId)).response
                ?.let { repository.registerTraveler(JSONObject().put("companyId", companyId)).response }
        }, { info ->
            hideLoading()
            if (info == null) return@launchRequest companyMissing.setValue(true)
            repository.updateCorporate(info.corporateId, info.status)
            repository.getRenderer()?.let { it.corporateInfo = info; repository.updateUserInfo(it) }
            load()
        }, onError = { showError() })
    }
}
