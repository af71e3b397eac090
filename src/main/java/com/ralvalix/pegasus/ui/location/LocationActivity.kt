package com.ralvalix.pegasus.ui.location

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.qupworld.plush.R
import com.ralvalix.pegasus.AppActivity2
import java.util.ArrayList
import unnamed.FeedDestination
import unnamed.FragmentUtil
import unnamed.LocationOptions
import unnamed.PlaceListUtil

/**
 * Picks a place: searched by address, or one of the saved places (LocationFragment). The pick comes back to the
 * caller as RESULT_OK with the place under "location" and the type under "locationType".
 */
class LocationActivity : AppActivity2<LocationPresenter>() {
    /** What the place is for: pickup, destination, an extra stop, or a saved place's address. */
    enum class LocationType { FROM, TO, EXTRA, PLACE }

    override val layoutRes: Int
        get() = R.layout.location_act

    override val viewModelClass: Class<LocationPresenter>
        get() = LocationPresenter::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBackEnabled(true)
        val presenter = viewModel!!
        presenter.start(intent.getSerializableExtra(REQUEST) as LocationViewModel)
        PlaceListUtil.bindSearch(findViewById(R.id.edtSearch), findViewById(R.id.lvResults), presenter, this)
        presenter.picked.observe(this) {
            setResult(RESULT_OK, Intent().putExtra("location", it).putExtra("locationType", presenter.locationViewModel.locationType))
            finish()
        }
        if (supportFragmentManager.findFragmentById(R.id.contentFrame) == null) {
            FragmentUtil.addFragment(this, LocationFragment(), R.id.contentFrame)
        }
    }

    companion object {
        private const val REQUEST = "request"

        @JvmField
        val COMPANION = this

        /** The screen for a place of the given type; the trip's destination biases the search. */
        @JvmStatic
        @JvmOverloads
        fun createIntent(
            context: Context, locationType: LocationType, destination: FeedDestination? = null,
            stops: ArrayList<FeedDestination>? = null, bookId: String? = null, searchEnabled: Boolean = true,
            mapEnabled: Boolean = true, savedPlacesEnabled: Boolean = true, options: LocationOptions? = null,
            isDelivery: Boolean = false, isIntercity: Boolean = false, isEditing: Boolean = false,
            lastStop: FeedDestination? = null,
        ): Intent = Intent(context, LocationActivity::class.java).putExtra(REQUEST, LocationViewModel(locationType,
            destination, stops, bookId, searchEnabled, mapEnabled, savedPlacesEnabled, options, isDelivery,
            isIntercity, isEditing, lastStop))
    }
}
