/*
 * Hosts the terms screen: the base activity reads its layout and view-model class, and onCreate
 * puts the injected TermFragment in the content frame.
 */
package com.ralvalix.pegasus.ui.term

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.ralvalix.pegasus.AppActivity2
import com.qupworld.plush.R
import dagger.Lazy
import javax.inject.Inject
import unnamed.FragmentUtil
import unnamed.TermFragment
import unnamed.TermViewModel

class TermActivity : AppActivity2<TermViewModel>() {

    @JvmField
    @Inject
    var fragmentProvider: Lazy<TermFragment>? = null

    override val layoutRes: Int
        get() = R.layout.term_act

    override val viewModelClass: Class<TermViewModel>
        get() = TermViewModel::class.java

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Skipped when a fragment was restored after recreation, which keeps a second copy from
        // being added.
        val fragment = supportFragmentManager.findFragmentById(R.id.contentFrame)
        if (fragment == null) {
            FragmentUtil.addFragment(this, fragmentProvider?.get() as Fragment, R.id.contentFrame)
        }
    }
}
