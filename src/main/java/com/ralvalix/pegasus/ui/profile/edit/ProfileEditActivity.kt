/*
 * Opens profile editing: onCreate sets back navigation from the injected from value, mounts
 * ProfileEditFragment once, then forwards a campaign id to the view model when the launch Intent
 * marks a notification. The companion's newIntent stores from as an Intent extra.
 */
package com.ralvalix.pegasus.ui.profile.edit

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ralvalix.pegasus.AppActivity2
import com.qupworld.plush.R
import dagger.Lazy
import javax.inject.Inject
import unnamed.FragmentUtil
import unnamed.ProfileEditFragment
import unnamed.ProfileEditViewModel

class ProfileEditActivity : AppActivity2<ProfileEditViewModel>() {

    @JvmField
    @Inject
    var fragmentProvider: Lazy<ProfileEditFragment>? = null

    @JvmField
    @Inject
    var from: Int = 1

    override val layoutRes: Int = R.layout.profile_edt_act

    override val viewModelClass: Class<ProfileEditViewModel> = ProfileEditViewModel::class.java

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setBackEnabled(from == 1)
        if (supportFragmentManager.findFragmentById(R.id.contentFrame) == null) {
            FragmentUtil.addFragment(this, fragmentProvider!!.get(), R.id.contentFrame)
        }
        val isFormNotification = intent?.getBooleanExtra("is_from_notification", false) ?: false
        val campaignId = intent?.getStringExtra("campaignId")

        // Both must hold: a missing flag reads as false and a null or empty campaignId is skipped;
        // the safe cast skips the call if the view model is of another type.
        if (isFormNotification && !campaignId.isNullOrEmpty()) {
            // Pass the campaignId to the ViewModel
            (viewModel as? ProfileEditViewModel)?.handleCampaign(campaignId)
        }
    }

    companion object {
        fun newIntent(context: Context, from: Int): Intent {
            val intent = Intent(context, ProfileEditActivity::class.java)
            intent.putExtra("from", from)
            return intent
        }
    }
}
