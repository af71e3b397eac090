package unnamed

import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * What the vehicle tabs ask of the ride screen's view model: the booking in progress and the sheet's state; and what
 * a list of payment methods (CardAdapter) asks of its screen: brand card icons or plain ones, the app name that logos
 * load for (as ViewUtils.applyIcon), and whether names show as for a ride.
 */
interface RideActivityView {
    val bookingState: RideViewModel
    val isSimpleLayout: Boolean
    val isAirportRide: Boolean
    /** The vehicle type a tab (or a row) chose. */
    val selectedVehicle: ObservableValue<VehicleInfo>
    /** The list's highlighted type: its index in the estimate and its name. */
    val selectedIndexLiveData: ObservableValue<Pair<Int?, String?>>

    fun bottomSheetBehavior(): BottomSheetBehavior<*>?
    fun getCardIconSet(): Boolean
    fun getImageLoader(): String?
    fun getPaymentConfig(): Boolean
}
