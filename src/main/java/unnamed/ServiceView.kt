/*
 * Shows a stored booking's pickup and destination as text and as markers on a map.
 * BookLocationViewModel finds the booking by the activity's bookId extra. The fragment fills the
 * texts when its view is made, then attaches or reuses a map fragment and places the markers once
 * the map is ready.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.MarkerOptions
import com.qupworld.plush.R
import com.ralvalix.pegasus.BaseViewModel
import javax.inject.Inject

/** BookLocationActivity's view model: the stored booking it shows. */
class BookLocationViewModel @Inject constructor() : BaseViewModel() {
    fun findBook(bookId: String?): Booking? = repository.findListener(bookId)
}

/** The booking of BookLocationActivity ("bookId") on the map: its pickup and destination, marked and written out. */
class ServiceView : BaseFragment<BookLocationViewModel>(), OnMapReadyCallback {
    /**
     * Looked up again on each read, so onMapReady sees the booking as stored at that moment.
     */
    private val booking: Booking?
        get() = viewModel?.findBook(activity?.intent?.getStringExtra("bookId"))

    override fun getLayoutId() = R.layout.service_view

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a booking the texts keep their layout values and no map is requested.
        val book = booking ?: return
        view.findViewById<TextView>(R.id.tvPickup).text = book.pickup?.address
        view.findViewById<TextView>(R.id.tvDestination).text = book.destination?.address
        // Reuses a map fragment the child fragment manager already holds, so a recreated view does
        // not add a second map.
        val map = childFragmentManager.findFragmentById(R.id.mapFrame) as? MapFragment
            ?: MapFragment().also { childFragmentManager.beginTransaction().add(R.id.mapFrame, it).commit() }
        map.getMapAsync(this)
    }

    override fun onMapReady(map: GoogleMap) {
        val places = listOfNotNull(booking?.pickup, booking?.destination)
        // A place without coordinates gets no marker.
        places.forEach { place -> place.latLng?.let { map.addMarker(MarkerOptions().position(it).title(place.address)) } }
        // Centres on the first place with coordinates at zoom 13; that is the pickup whenever the
        // pickup has them.
        places.firstNotNullOfOrNull { it.latLng }?.let { map.moveCamera(CameraUpdateFactory.newLatLngZoom(it, 13f)) }
    }
}
