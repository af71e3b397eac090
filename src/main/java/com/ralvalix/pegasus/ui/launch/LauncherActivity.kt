/*
 * Only routes: onCreate starts one screen and finishes, so going back from that screen does not
 * return here.
 */
package com.ralvalix.pegasus.ui.launch

import android.content.Intent
import android.os.Bundle
import com.qupworld.plush.R
import com.ralvalix.pegasus.AppActivity2
import com.ralvalix.pegasus.BaseApplication
import com.ralvalix.pegasus.BaseViewModel
import com.ralvalix.pegasus.ui.home.HomeActivity
import com.ralvalix.pegasus.ui.server.ServerActivity
import com.ralvalix.pegasus.ui.sign.SignInActivity
import javax.inject.Inject
import unnamed.AppDataManager

/** The app's start: the server and fleet choice while no fleet is active, sign-in while no session is active, else home. */
class LauncherActivity : AppActivity2<BaseViewModel>() {
    @Inject
    lateinit var session: AppDataManager

    override val layoutRes: Int
        get() = R.layout.launcher_act

    override val viewModelClass: Class<BaseViewModel>
        get() = BaseViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // HomeActivity gets no tab, so it opens on its plain menu.
        startActivity(
            when {
                // The fleet is checked first, so sign-in never shows before a fleet is active.
                !session.isFleetActive -> Intent(this, ServerActivity::class.java)
                // The application must be a BaseApplication, or this cast throws.
                !(application as BaseApplication).isSessionActive -> SignInActivity.createIntent(this)
                else -> HomeActivity.newIntent(this, null)
            }
        )
        finish()
    }
}
