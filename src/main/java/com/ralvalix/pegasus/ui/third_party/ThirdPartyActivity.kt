/*
 * Hosts a full-screen third-party page. createIntent wraps the url, the type and an origin code in
 * a ThreeDSInfo stored under one extra key. onCreate places the injected ThirdPartyFragment in the
 * content frame when no fragment was restored.
 */
package com.ralvalix.pegasus.ui.third_party

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.ralvalix.pegasus.AppActivity2
import com.qupworld.plush.R
import dagger.Lazy
import java.io.Serializable
import javax.inject.Inject
import unnamed.FragmentUtil
import unnamed.ThirdPartyViewModel

class ThirdPartyActivity : AppActivity2<ThirdPartyViewModel>() {

    companion object {
        fun createIntent(
            context: Context,
            url: String?,
            type: String?,
            from: Int = 0
        ): Intent {
            return Intent(context, ThirdPartyActivity::class.java).apply {
                // Callers that omit from get 0, and url and type may be null.
                putExtra("TopUpGCashResponse", ThreeDSInfo(from, url, type))
            }
        }
    }

    @JvmField
    @Inject
    var fragmentProvider: Lazy<ThirdPartyFragment>? = null

    override val layoutRes: Int = R.layout.third_party_act

    override val viewModelClass: Class<ThirdPartyViewModel>
        get() = ThirdPartyViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFullScreenMode(true)
        val fragment = supportFragmentManager.findFragmentById(R.id.contentFrame)
        if (fragment == null) {
            FragmentUtil.addFragment(this, fragmentProvider?.get() as Fragment, R.id.contentFrame)
        }
    }

    /**
     * Serializable, so all three values can travel as a single Intent extra; the fields are var,
     * so a receiver may change them after reading.
     */
    data class ThreeDSInfo(
        var from: Int,
        var url: String?,
        var type: String?,
    ) : Serializable
}
