/*
 * Shows personal info: onCreate places the injected ProfileFragment in contentFrame and titles the
 * screen with the personal_info string.
 */
package com.ralvalix.pegasus.ui.profile.personal_info

import android.os.Bundle
import com.ralvalix.pegasus.AppActivity2
import com.qupworld.plush.R
import dagger.Lazy
import javax.inject.Inject
import unnamed.FragmentUtil
import unnamed.PersonalInfoViewModel
import unnamed.ProfileFragment

class PersonalInfoActivity : AppActivity2<PersonalInfoViewModel>() {

    @JvmField
    @Inject
    var fragmentProvider: Lazy<ProfileFragment>? = null

    override val layoutRes: Int = R.layout.personal_info_act

    override val viewModelClass: Class<PersonalInfoViewModel> = PersonalInfoViewModel::class.java

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Only on a fresh start; after recreation the fragment manager has already restored the
        // fragment, and adding another would stack two.
        if (supportFragmentManager.findFragmentById(R.id.contentFrame) == null) {
            FragmentUtil.addFragment(this, fragmentProvider!!.get(), R.id.contentFrame)
        }
        setTitle(R.string.personal_info)
    }
}
