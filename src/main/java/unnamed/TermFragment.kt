package unnamed

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import com.qupworld.plush.R
import com.ralvalix.pegasus.BaseViewModel
import javax.inject.Inject

/** The fleet's terms of use, or its privacy policy when the screen is opened by a privacy link (about screen). */
class TermFragment @Inject constructor() : BaseFragment<TermViewModel>() {
    override fun getLayoutId() = R.layout.term_frag

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val privacy = activity?.intent?.data?.scheme?.endsWith("privacy") == true
        setTitle(getString(if (privacy) R.string.privacy_policy else R.string.terms_of_use))
        val page = view as WebView
        AppExtensions.setupWebView(page)
        presenter?.getPageUrl(privacy)?.let(page::loadUrl)
    }
}

class TermViewModel @Inject constructor() : BaseViewModel() {
    /** The page of the fleet's about settings, or before sign-in of the chosen fleet's info: its policy or its terms of use. */
    fun getPageUrl(privacy: Boolean): String? = repository.aboutMapUrl?.pax?.let { if (privacy) it.policy else it.termOfUse }
        ?: repository.userGuide?.let { if (privacy) it.policy else it.termOfUse }
}
