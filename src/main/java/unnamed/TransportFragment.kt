package unnamed

import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.qupworld.plush.R
import javax.inject.Inject

/**
 * The ride screen's content: the map and, over it, the booking sheet (BookingFragment), whose behaviour the view
 * model hands to the vehicle list; the payment choice and a vehicle's details open in the frame above both.
 */
class TransportFragment @Inject constructor() : BaseFragment<VehicleDetailContract>() {
    override fun getLayoutId() = R.layout.transport_frag

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel!!.setBottomSheet(BottomSheetBehavior.from(view.findViewById<View>(R.id.bookingFrame)))
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction().add(R.id.mapFrame, MapFragment()).add(R.id.bookingFrame, BookingFragment()).commit()
        }
    }
}
