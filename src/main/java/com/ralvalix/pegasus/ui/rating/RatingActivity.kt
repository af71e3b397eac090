/*
 * Hosts trip rating in RatingFragment and, through remindToRate, opens itself for a booking the
 * passenger must still rate. remindToRate takes any activity and BaseViewModel: it checks the
 * repository flag, fetches the forced-rating list in that model's scope, and starts this activity
 * with a bookId extra.
 */
package com.ralvalix.pegasus.ui.rating

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.ralvalix.pegasus.AppActivity2
import com.ralvalix.pegasus.BaseViewModel
import com.qupworld.plush.R
import dagger.Lazy
import javax.inject.Inject
import unnamed.FragmentUtil
import unnamed.RatingFragment
import unnamed.RatingViewModel
import unnamed.launchRequest

class RatingActivity : AppActivity2<RatingViewModel>() {
    companion object {
        /** When the fleet reminds passengers to rate (remindPaxToRate), the first trip still to rate opens here. */
        fun remindToRate(activity: Activity, model: BaseViewModel) {
            if (!model.repository.isRatingRequired) return
            // The request runs in the caller's viewModelScope, so it is cancelled along with that
            // model; if the list is null or empty or the first trip has no bookId, nothing opens.
            model.viewModelScope.launchRequest({ model.repository.getListForceRatingAsync() }, { trips ->
                val bookId = trips.response?.firstOrNull()?.bookId ?: return@launchRequest
                activity.startActivity(Intent(activity, RatingActivity::class.java).putExtra("bookId", bookId))
            })
        }
    }

    @JvmField
    @Inject
    var fragmentProvider: Lazy<RatingFragment>? = null

    override val layoutRes: Int = R.layout.rating_act

    override val viewModelClass: Class<RatingViewModel> = RatingViewModel::class.java

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        if (supportFragmentManager.findFragmentById(R.id.contentFrame) == null) {
            FragmentUtil.addFragment(this, fragmentProvider!!.get(), R.id.contentFrame)
        }
    }
}
