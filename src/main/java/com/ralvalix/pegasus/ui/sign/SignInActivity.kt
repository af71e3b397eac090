/*
 * Hosts the sign-in screen in full-screen mode. createIntent packs the options into extras and
 * clears any activities above an existing sign-in instance. Before the injected SignInFragment is
 * placed in the content frame, onCreate resets the time and selection values held in AppActivity2.
 */
package com.ralvalix.pegasus.ui.sign

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.ralvalix.pegasus.AppActivity2
import com.qupworld.plush.R
import dagger.Lazy
import javax.inject.Inject
import unnamed.FragmentUtil
import unnamed.SignInFragment
import unnamed.SignInViewModel
import unnamed.ViewUtils

class SignInActivity : AppActivity2<SignInViewModel>() {

    companion object {
        fun createIntent(
            context: Context,
            msg: String? = null,
            verifyPhone: Boolean? = null,
            showVerifyCode: Boolean? = null,
            otpMode: String? = null,
        ): Intent {
            return Intent(context, SignInActivity::class.java).apply {
                // The two Boolean extras are added only when given, so a reader's own default
                // applies when they are absent; msg and otpMode are always put, even as null.
                verifyPhone?.let {
                    putExtra("verifyPhone", it)
                }
                showVerifyCode?.let {
                    putExtra("showVerifyCode", it)
                }
                putExtra("msg", msg)
                putExtra("otpMode", otpMode)
                // With CLEAR_TOP, if a SignInActivity is already in the task, the activities above
                // it are finished instead of a new sign-in being stacked on top.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
        }
    }

    @JvmField
    @Inject
    var fragmentProvider: Lazy<SignInFragment>? = null

    override val layoutRes: Int
        get() = R.layout.signin_act

    override val viewModelClass: Class<SignInViewModel>
        get() = SignInViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ViewUtils.makeFullScreen(this)
        // Reset the shared state kept in AppActivity2
        AppActivity2.apply {
            setStartTime(0L)
            setEndTime(0L)
            setSelectedIndex(-1)
            setSelectedPosition(-1)
            setSelectedType(-1)
            setSelectedOption(-1)
        }
        val fragment = supportFragmentManager.findFragmentById(R.id.contentFrame)
        if (fragment == null) {
            FragmentUtil.addFragment(this, fragmentProvider?.get() as Fragment, R.id.contentFrame)
        }
    }
}
