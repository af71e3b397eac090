package unnamed

import androidx.lifecycle.viewModelScope
import com.ralvalix.pegasus.BaseViewModel
import javax.inject.Inject

/**
 * Looks up a fleet on the stored server, by its code, or without one by this app's name (checkFleetCode stores
 * what the server answers), and tells whether one was found; a server that does not answer shows the error.
 */
open class FleetPresenter @Inject constructor() : BaseViewModel() {
    val fleetFound = ObservableValue<Boolean>()

    fun checkFleetCode(fleetCode: String?) {
        showLoading()
        val appName = if (fleetCode == null) "plushservices_p" else null
        viewModelScope.launchRequest({
            repository.checkFleetCode(repository.selectedServer, fleetCode, repository.localCountry, null, appName)
        }, {
            hideLoading()
            fleetFound.value = it.data?.returnCode == 200
        }, onError = { showError() })
    }
}
