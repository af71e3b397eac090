package unnamed

import javax.inject.Inject
import javax.inject.Singleton

/**
 * The booking being made, shared by the screens that take part in it (the promo and payment view models inject it):
 * whether its vehicle type can be booked. RideViewModel, the booking screen's state, holds the same flag.
 */
@Singleton
class BookingState @Inject constructor() {
    var isAvailableFlag = true
}
