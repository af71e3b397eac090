package unnamed

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import com.qupworld.plush.R
import com.ralvalix.pegasus.BaseViewModel
import javax.inject.Inject

/** The events (quests) of the fleet: the page that its settings name for passengers. */
class EventsFragment @Inject constructor() : BaseFragment<EventsPresenter>() {
    override fun getLayoutId() = R.layout.events_frag

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val page = view as WebView
        AppExtensions.setupWebView(page)
        presenter?.eventsUrl?.let(page::loadUrl)
    }
}

class EventsPresenter @Inject constructor() : BaseViewModel() {
    /** A name the fleet gives one of the app's screens, null when it gives none. */
    fun getNameSetting(name: String): String? = repository.getPrefString(name)

    /** The events page, when the fleet shows events to passengers. */
    val eventsUrl: String?
        get() = repository.localState?.takeIf { it.availableOnPax }?.urlOfPax
}
