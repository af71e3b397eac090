package com.ralvalix.pegasus.ui.book.history

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.ralvalix.pegasus.AppActivity2
import com.qupworld.plush.R
import javax.inject.Inject
import unnamed.FragmentUtil
import unnamed.HistoryFragment
import unnamed.HistoryPresenter

class HistoryActivityActivity : AppActivity2<HistoryPresenter>() {
    @Inject
    @JvmField
    var fragment: dagger.Lazy<HistoryFragment>? = null
    override val viewModelClass get() = HistoryPresenter::class.java

    override val layoutRes: Int
        get() = R.layout.history_act_act

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Skipped when contentFrame is already filled, as when recreation restores the fragment.
        if (supportFragmentManager.findFragmentById(R.id.contentFrame) == null) {
            FragmentUtil.addFragment(this, fragment?.get() as Fragment, R.id.contentFrame)
        }
    }

    /**
     * Called instead of onCreate when a launch is delivered to an already running instance; the fragment is
     * already there (it reloads when the screen resumes), so it is only added to an empty frame.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (supportFragmentManager.findFragmentById(R.id.contentFrame) == null) {
            FragmentUtil.addFragment(this, fragment?.get() as Fragment, R.id.contentFrame)
        }
    }
}
