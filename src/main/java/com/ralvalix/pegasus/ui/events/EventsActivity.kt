/*
 * Hosts the events screen. It adds one injected fragment to contentFrame, sets the window title
 * from a presenter setting, and forwards a notification's campaign id to the presenter.
 */
package com.ralvalix.pegasus.ui.events

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.ralvalix.pegasus.AppActivity2
import com.qupworld.plush.R
import dagger.Lazy
import javax.inject.Inject
import unnamed.EventsFragment
import unnamed.EventsPresenter
import unnamed.FragmentUtil

class EventsActivity : AppActivity2<EventsPresenter>() {

    @Inject
    @JvmField
    var fragmentProvider: Lazy<EventsFragment>? = null

    override val layoutRes get() = R.layout.events_act

    override val viewModelClass: Class<EventsPresenter> get() = EventsPresenter::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (supportFragmentManager.findFragmentById(R.id.contentFrame) == null) {
            FragmentUtil.addFragment(this, fragmentProvider?.get() as Fragment, R.id.contentFrame)
        }

        // presenter must be non-null here or !! throws; when the "quests" setting is null, the
        // title falls back to the string resource.
        val title = presenter!!.getNameSetting("quests") ?: getString(R.string.quests)
        setTitle(title)

        val island: Boolean = intent?.getBooleanExtra("is_from_notification", false) ?: false
        val campaignId: String? = intent?.getStringExtra("campaignId")
        // Both conditions must hold: a notification launch whose campaignId is "" or absent does
        // nothing.
        if (island && !campaignId.isNullOrEmpty()) {
            presenter?.handleCampaign(campaignId)
        }
    }
}
