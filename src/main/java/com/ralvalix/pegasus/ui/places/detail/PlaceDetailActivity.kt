/*
 * Hosts the place-detail screen: onCreate puts the injected PlaceDetailFragment into contentFrame
 * once, and the companion builds the Intent that opens the screen with a pickup destination and a
 * search type as extras.
 */
package com.ralvalix.pegasus.ui.places.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ralvalix.pegasus.AppActivity2
import com.qupworld.plush.R
import dagger.Lazy
import javax.inject.Inject
import unnamed.FeedDestination
import unnamed.FragmentUtil
import unnamed.PlaceDetailFragment
import unnamed.PlaceDetailViewModel

class PlaceDetailActivity : AppActivity2<PlaceDetailViewModel>() {

    @JvmField
    @Inject
    var fragmentProvider: Lazy<PlaceDetailFragment>? = null

    override val layoutRes: Int = R.layout.place_detail_act

    override val viewModelClass: Class<PlaceDetailViewModel> = PlaceDetailViewModel::class.java

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        if (supportFragmentManager.findFragmentById(R.id.contentFrame) == null) {
            FragmentUtil.addFragment(this, fragmentProvider!!.get(), R.id.contentFrame)
        }
    }

    companion object {
        fun newIntent(context: Context, pickup: FeedDestination?, type: FeedDestination.SearchType): Intent {
            val intent = Intent(context, PlaceDetailActivity::class.java)
            // The screen reads these back under the keys pickup and searchType; pickup may be
            // null.
            intent.putExtra("pickup", pickup)
            intent.putExtra("searchType", type)
            return intent
        }
    }
}
