package unnamed

import com.google.android.gms.maps.SupportMapFragment

/** The map of the ride and place screens: Google Maps' map fragment. */
class MapFragment : SupportMapFragment()
