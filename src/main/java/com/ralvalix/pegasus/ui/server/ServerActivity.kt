/*
 * Hosts the server screen: the base activity reads its layout and view-model class, and on first
 * creation the injected ServerFragment is placed in the content frame.
 */
package com.ralvalix.pegasus.ui.server

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.ralvalix.pegasus.AppActivity2
import com.qupworld.plush.R
import dagger.Lazy
import javax.inject.Inject
import unnamed.FragmentUtil
import unnamed.ServerFragment
import unnamed.ServerViewModel

class ServerActivity : AppActivity2<ServerViewModel>() {

    @JvmField
    @Inject
    var fragmentProvider: Lazy<ServerFragment>? = null

    override val layoutRes: Int
        get() = R.layout.fleet_act

    override val viewModelClass: Class<ServerViewModel>
        get() = ServerViewModel::class.java

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-null result means a fragment was restored after recreation, so adding another here
        // would stack a duplicate.
        val fragment = supportFragmentManager.findFragmentById(R.id.contentFrame)
        if (fragment == null) {
            FragmentUtil.addFragment(this, fragmentProvider?.get() as Fragment, R.id.contentFrame)
        }
    }
}
