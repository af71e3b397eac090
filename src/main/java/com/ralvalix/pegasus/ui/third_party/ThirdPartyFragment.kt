/*
 * Reads the ThreeDSInfo from the hosting activity's intent and loads its url into the fragment's
 * root view, which the cast requires to be a WebView.
 */
package com.ralvalix.pegasus.ui.third_party

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import com.qupworld.plush.R
import javax.inject.Inject
import unnamed.BaseFragment
import unnamed.ThirdPartyViewModel

/** Shows the page of a 3-D Secure check or an e-wallet (the screen's ThreeDSInfo); back leaves it. */
class ThirdPartyFragment @Inject constructor() : BaseFragment<ThirdPartyViewModel>() {
    override fun getLayoutId() = R.layout.third_party_frag

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing extra, or one of another type, gives null info and leaves the WebView blank.
        val info = requireActivity().intent.getSerializableExtra("TopUpGCashResponse") as? ThirdPartyActivity.ThreeDSInfo
        (view as WebView).apply {
            settings.javaScriptEnabled = true
            // A plain WebViewClient keeps the page's links inside this WebView instead of handing
            // them to a browser.
            webViewClient = WebViewClient()
            info?.url?.let { loadUrl(it) }
        }
    }
}
