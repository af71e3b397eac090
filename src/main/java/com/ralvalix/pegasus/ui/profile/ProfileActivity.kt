/*
 * Shows the profile menu by placing the injected ProfileMenuFragment into contentFrame during
 * onCreate; the two overrides give the base activity its layout and view-model class.
 */
package com.ralvalix.pegasus.ui.profile

import android.os.Bundle
import com.ralvalix.pegasus.AppActivity2
import com.qupworld.plush.R
import dagger.Lazy
import javax.inject.Inject
import unnamed.FragmentUtil
import unnamed.ProfileMenuFragment
import unnamed.ProfileViewModel

class ProfileActivity : AppActivity2<ProfileViewModel>() {

    @JvmField
    @Inject
    var fragmentProvider: Lazy<ProfileMenuFragment>? = null

    override val layoutRes: Int = R.layout.profile_act

    override val viewModelClass: Class<ProfileViewModel> = ProfileViewModel::class.java

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // After recreation the fragment manager restores the earlier fragment, so a new one is
        // added only on a fresh start.
        if (supportFragmentManager.findFragmentById(R.id.contentFrame) == null) {
            FragmentUtil.addFragment(this, fragmentProvider!!.get(), R.id.contentFrame)
        }
    }

    companion object {
    }
}
