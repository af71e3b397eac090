/*
 * Shows referral history by placing the injected ReferralHistoryFragment into contentFrame when
 * the activity is created; the overrides give the base activity its layout and view-model class.
 */
package com.ralvalix.pegasus.ui.refer.history

import android.os.Bundle
import com.ralvalix.pegasus.AppActivity2
import com.qupworld.plush.R
import dagger.Lazy
import javax.inject.Inject
import unnamed.FragmentUtil
import unnamed.ReferralHistoryFragment
import unnamed.ReferralHistoryViewModel

class ReferralHistoryActivity : AppActivity2<ReferralHistoryViewModel>() {
    @JvmField
    @Inject
    var fragmentProvider: Lazy<ReferralHistoryFragment>? = null

    override val layoutRes: Int = R.layout.refer_history_act

    override val viewModelClass: Class<ReferralHistoryViewModel> = ReferralHistoryViewModel::class.java

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Skipped when a restored fragment already fills the frame.
        if (supportFragmentManager.findFragmentById(R.id.contentFrame) == null) {
            FragmentUtil.addFragment(this, fragmentProvider!!.get(), R.id.contentFrame)
        }
    }
}
