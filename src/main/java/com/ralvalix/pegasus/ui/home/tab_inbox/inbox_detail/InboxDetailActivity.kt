/*
 * Hosts the inbox detail screen: the companion factory builds its launch intent, and onCreate
 * places one injected fragment into contentFrame.
 */
package com.ralvalix.pegasus.ui.home.tab_inbox.inbox_detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.ralvalix.pegasus.AppActivity2
import com.qupworld.plush.R
import dagger.Lazy
import javax.inject.Inject
import unnamed.FragmentUtil
import unnamed.InboxDetailFragment
import unnamed.InboxDetailViewModel
import unnamed.InboxItem

class InboxDetailActivity : AppActivity2<InboxDetailViewModel>() {

    companion object InboxDetailIntentFactory {
        /**
         * notification may be null and is still put under the key "notification"; this class never
         * reads that key, so the reader must use the same one.
         */
        fun createIntent(context: Context, notification: InboxItem?): Intent {
            return Intent(context, InboxDetailActivity::class.java).putExtra("notification", notification)
        }
    }

    @Inject
    @JvmField
    var fragmentProvider: Lazy<InboxDetailFragment>? = null

    override val layoutRes get() = R.layout.inbox_detail_act

    override val viewModelClass: Class<InboxDetailViewModel> get() = InboxDetailViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The fragment is added only when contentFrame is empty, so a fragment restored after
        // recreation is kept.
        if (supportFragmentManager.findFragmentById(R.id.contentFrame) == null) {
            FragmentUtil.addFragment(this, fragmentProvider?.get() as Fragment, R.id.contentFrame)
        }


    }
}
