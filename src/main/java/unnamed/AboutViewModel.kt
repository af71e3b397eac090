package unnamed

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.ralvalix.pegasus.BaseViewModel
import javax.inject.Inject

/**
 * The about screen: the fleet's about content from the server, kept with the fleet's settings (the terms screen
 * reads it there). Null info, as when the request fails, shows the app's own contacts.
 */
class AboutViewModel @Inject constructor() : BaseViewModel() {
    val aboutInfo = ObservableValue<AppSettings.About.PaxInfo>()

    /** The server that the about page's path (html content) is on. */
    val baseUrl: String
        get() = repository.selectedServer.orEmpty()

    override fun onAttach(context: Context) {
        showLoading()
        viewModelScope.launchRequest({ repository.getAboutSetting(HashMap()) }, {
            hideLoading()
            it.response?.let(repository::saveAccount)
            aboutInfo.value = it.response?.pax
        }, onError = {
            hideLoading()
            aboutInfo.value = null
        })
    }
}
