/*
 * Points the inherited address search at a SearchRequest's destination, stops and booking.
 */
package unnamed

import com.ralvalix.pegasus.ui.location.LocationActivity
import com.ralvalix.pegasus.ui.location.LocationPresenter
import com.ralvalix.pegasus.ui.location.LocationViewModel
import javax.inject.Inject

/** Location2Activity's view model: LocationActivity's address search, for a SearchRequest. */
class Location2ViewModel @Inject constructor() : LocationPresenter() {
    fun start(request: SearchRequest) {
        // Each call replaces the search state, and the search is always of type TO.
        locationViewModel = LocationViewModel(LocationActivity.LocationType.TO, request.destination, request.stops, request.bookId)
    }
}
