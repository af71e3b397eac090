/*
 * Hosts the corporate screen, placing the injected fragment into contentFrame once and giving
 * CorporateViewModel to the base class as the view model type.
 */
package com.ralvalix.pegasus.ui.corporate

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.ralvalix.pegasus.AppActivity2
import com.qupworld.plush.R
import javax.inject.Inject
import unnamed.AdapterView2
import unnamed.CorporateViewModel
import unnamed.FragmentUtil

class CorporateActivity : AppActivity2<CorporateViewModel>() {
    @Inject
    @JvmField
    var fragment: dagger.Lazy<AdapterView2>? = null
    override val viewModelClass get() = CorporateViewModel::class.java

    override val layoutRes: Int
        get() = R.layout.corporate_act

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (supportFragmentManager.findFragmentById(R.id.contentFrame) == null) {
            // The injected AdapterView2 is cast to Fragment here, so it must be a Fragment
            // subclass or this line throws.
            FragmentUtil.addFragment(this, fragment?.get() as Fragment, R.id.contentFrame)
        }
    }
}
