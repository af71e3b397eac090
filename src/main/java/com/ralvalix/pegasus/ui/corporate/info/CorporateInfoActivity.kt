/*
 * Shows corporate traveler and company details. createIntent places both responses in the launch
 * intent, and onCreate adds the injected fragment to contentFrame only when no fragment has
 * already been restored there.
 */
package com.ralvalix.pegasus.ui.corporate.info

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.ralvalix.pegasus.AppActivity2
import com.qupworld.plush.R
import javax.inject.Inject
import unnamed.CompanyResponse
import unnamed.CorporateInfoFragment
import unnamed.CorporateInfoViewModel
import unnamed.FragmentUtil
import unnamed.TravelerInfoResponse

class CorporateInfoActivity : AppActivity2<CorporateInfoViewModel>() {
    @Inject
    @JvmField
    var fragment: dagger.Lazy<CorporateInfoFragment>? = null

    override val viewModelClass get() = CorporateInfoViewModel::class.java

    override val layoutRes: Int
        get() = R.layout.corporate_info_act

    companion object Launcher {
        /**
         * Either response may be null. Each is stored under a key spelled like its type name, so
         * the receiving side must read exactly these strings.
         */
        fun createIntent(context: Context, travelerInfo: TravelerInfoResponse?,
                         companyInfo: CompanyResponse?): Intent {
            val intent = Intent(context, CorporateInfoActivity::class.java)
            intent.putExtra("TravelerInfoResponse", travelerInfo)
            intent.putExtra("CompanyResponse", companyInfo)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This check keeps recreation from stacking a second fragment over the one the fragment
        // manager brings back.
        if (supportFragmentManager.findFragmentById(R.id.contentFrame) == null) {
            FragmentUtil.addFragment(this, fragment?.get() as Fragment, R.id.contentFrame)
        }
    }
}
