/*
 * Shows feed detail content only when the presenter reports hydra; otherwise it opens
 * LauncherActivity and closes itself. In the hydra case it adds the injected fragment once, calls
 * setupViews and passes a notification's campaign id to the presenter. Later intents delivered to
 * the running activity can carry a ShareModel, which the presenter handles, or a book id, which
 * the current fragment opens.
 */
package com.ralvalix.pegasus.ui.feed_detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.ralvalix.pegasus.AppActivity2
import com.ralvalix.pegasus.ui.launch.LauncherActivity
import com.qupworld.plush.R
import dagger.Lazy
import javax.inject.Inject
import unnamed.FeedDestination
import unnamed.FeedDetailFragment
import unnamed.FeedDetailPresenter
import unnamed.FragmentUtil
import unnamed.ShareModel

class FeedDetailActivity : AppActivity2<FeedDetailPresenter>() {

    companion object FeedDetailIntentFactory {

        /**
         * Every parameter is optional, but omitted ones are still written as extras, so a reader
         * gets null strings and hydra false.
         */
        fun createIntent(
            context: Context,
            feedData: String? = null,
            bookId: String? = null,
            hydra: Boolean = false,
            destination: FeedDestination? = null
        ): Intent {
            return Intent(
                context, FeedDetailActivity::class.java
            ).putExtra("feedData", feedData)
                .putExtra("bookId", bookId)
                .putExtra("hydra", hydra)
                .putExtra("destination", destination)
        }
    }

    @Inject
    @JvmField
    var fragmentProvider: Lazy<FeedDetailFragment>? = null

    override val layoutRes get() = R.layout.feed_detail_act

    override val viewModelClass: Class<FeedDetailPresenter> get() = FeedDetailPresenter::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This check runs before any fragment is added, so a non-hydra launch never creates the
        // fragment.
        if (presenter!!.isHydra()) {
            if (supportFragmentManager.findFragmentById(R.id.contentFrame) == null) {
                FragmentUtil.addFragment(this, fragmentProvider?.get() as Fragment, R.id.contentFrame)
            }
            setupViews()

            val island: Boolean = intent?.getBooleanExtra("is_from_notification", false) ?: false
            val campaignId: String? = intent?.getStringExtra("campaignId")
            if (island && !campaignId.isNullOrEmpty()) {
                presenter?.handleCampaign(campaignId)
            }
        } else {
            val appIntent = Intent(applicationContext, LauncherActivity::class.java)
            startActivity(appIntent)
            // finish() removes this activity, so leaving the launcher does not return to an empty
            // detail screen.
            finish()
        }

    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        (intent?.getSerializableExtra("shareModel") as? ShareModel)?.let {
            presenter!!.handleShare(shareModel = it, this)
        }
        // An empty bookId is ignored. The book opens on the fragment shown in contentFrame.
        intent?.getStringExtra("bookId")?.takeIf { it.isNotEmpty() }?.let {
            (supportFragmentManager.findFragmentById(R.id.contentFrame) as? FeedDetailFragment)?.openBook(it)
        }
    }
}
