/*
 * Hosts the about screen by placing the injected fragment into contentFrame, with AboutViewModel
 * given to the base class as the view model type.
 */
package com.ralvalix.pegasus.ui.about

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.ralvalix.pegasus.AppActivity2
import com.qupworld.plush.R
import javax.inject.Inject
import unnamed.AboutFragment
import unnamed.AboutViewModel
import unnamed.FragmentUtil

class AboutActivity : AppActivity2<AboutViewModel>() {
    @Inject
    @JvmField
    var fragment: dagger.Lazy<AboutFragment>? = null
    override val viewModelClass get() = AboutViewModel::class.java

    override val layoutRes: Int
        get() = R.layout.about_act

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Skipped after recreation, because the fragment manager has already restored the earlier
        // fragment into this frame.
        if (supportFragmentManager.findFragmentById(R.id.contentFrame) == null) {
            FragmentUtil.addFragment(this, fragment?.get() as Fragment, R.id.contentFrame)
        }
    }
}
