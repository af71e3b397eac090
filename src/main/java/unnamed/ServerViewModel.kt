package unnamed

import android.net.Uri
import javax.inject.Inject

/** The server choice: the servers used before; the chosen one is stored, then the fleet it serves is looked up. */
class ServerViewModel @Inject constructor() : FleetPresenter() {
    fun getServers(): Array<String> = repository.remoteServers

    fun saveServer(url: String) {
        repository.saveFullServer(url, Uri.parse(url).host, null, null, null, null, null, null, null)
        checkFleetCode(null)
    }
}
