package unnamed

import androidx.fragment.app.Fragment

/** The location screen's map page: an empty page until the booking screens' map takes its place. */
open class MapFragment : Fragment()
