/*
 * Hosts the emergency screen. After the base activity is created, it places one injected fragment
 * into contentFrame. When the activity is launched from a notification that carries a campaign id,
 * it hands that id to the presenter.
 */
package com.ralvalix.pegasus.ui.emergency

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.ralvalix.pegasus.AppActivity2
import com.qupworld.plush.R
import dagger.Lazy
import javax.inject.Inject
import unnamed.EmergencyFragment
import unnamed.EmergencyPresenter
import unnamed.FragmentUtil

class EmergencyActivity : AppActivity2<EmergencyPresenter>() {

    @Inject
    @JvmField
    var fragmentProvider: Lazy<EmergencyFragment>? = null

    override val layoutRes get() = R.layout.emergency_act

    override val viewModelClass: Class<EmergencyPresenter> get() = EmergencyPresenter::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // After recreation the fragment manager already restores the fragment, so adding only when
        // the frame is empty avoids a duplicate.
        if (supportFragmentManager.findFragmentById(R.id.contentFrame) == null) {
            FragmentUtil.addFragment(this, fragmentProvider?.get() as Fragment, R.id.contentFrame)
        }

        val island: Boolean = intent?.getBooleanExtra("is_from_notification", false) ?: false
        val campaignId: String? = intent?.getStringExtra("campaignId")
        if (island && !campaignId.isNullOrEmpty()) {
            presenter?.handleCampaign(campaignId)
        }
    }
}
