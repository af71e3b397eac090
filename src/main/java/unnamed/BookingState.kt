package unnamed

import javax.inject.Inject
import javax.inject.Singleton

/** The booking under way, kept across screens (RideViewModel's state, which the ride screens bring in). */
@Singleton
class BookingState @Inject constructor()
