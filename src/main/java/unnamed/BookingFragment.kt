package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.qupworld.plush.R
import com.ralvalix.pegasus.ui.location.LocationActivity
import com.ralvalix.pegasus.ui.promo.PromoActivity
import com.squareup.otto.Subscribe
import javax.inject.Inject

/**
 * The booking sheet (BookingBinding): pickup and destination (picked on the place screen), the vehicle types with
 * their fares (VehicleTabsFragment), the payment (PaymentFragment), the promo (picked on the promo screen) and the
 * request, whose booking ends the screen.
 */
class BookingFragment @Inject constructor() : BaseFragment<VehicleDetailContract>() {
    private lateinit var binding: BookingBinding

    override fun getLayoutId() = R.layout.booking

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = BookingBinding.bind(view)
        val model = viewModel!!
        if (savedInstanceState == null) childFragmentManager.beginTransaction().add(R.id.vehicleFrame, VehicleTabsFragment()).commit()
        binding.tvPickup.setOnClick { pickPlace(VehicleDetailContract.PICKUP) }
        binding.tvDestination.setOnClick { pickPlace(VehicleDetailContract.DESTINATION) }
        binding.llPayment.setOnClick { openPayment() }
        binding.tvPromo.setOnClick {
            // PromoActivity's static field Companion (in Kotlin the bare name is its class).
            val promoScreen = PromoActivity::Companion.get()
            startActivityForResult(promoScreen.createIntent(requireContext(), model.promoIntent()), VehicleDetailContract.PROMO)
        }
        binding.btnRequest.setOnClick { model.requestBooking() }
        // The ride keeps its places between screens: they show from the start, then as they change.
        showPlaces(model.bookingState)
        model.places.observe(viewLifecycleOwner, ::showPlaces)
        showPromo()
        model.bookingState.selectedPaymentLiveData.observe(viewLifecycleOwner) {
            if (it != null) PaymentMethod.Companion.bindToTextView(it, binding.tvPayment, false, null, true)
        }
        // The payment choice closes once it is no longer pending (applied or cancelled).
        model.bookingState.pendingState.observe(viewLifecycleOwner) {
            if (it == null) (parentFragmentManager.findFragmentById(R.id.sheetFrame) as? PaymentFragment)?.close()
        }
        model.message.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            ViewUtils.showMessage(requireActivity(), it, true)
            model.message.clear()
        }
        model.booked.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            ViewUtils.showToast(requireContext(), R.string.booking_created, false)
            requireActivity().finish()
        }
    }

    /** Opens the place screen for the pickup (FROM) or the destination (TO). */
    private fun pickPlace(requestCode: Int) {
        val type = if (requestCode == VehicleDetailContract.PICKUP) LocationActivity.LocationType.FROM else LocationActivity.LocationType.TO
        startActivityForResult(LocationActivity.createIntent(requireContext(), type), requestCode)
    }

    /** A place shows once the ride has its position (a finished booking keeps its pickup, not its destination). */
    private fun showPlaces(ride: RideViewModel) {
        binding.tvPickup.text = ride.pickupLatLng?.let { ride.origin }
        binding.tvDestination.text = ride.destinationLatLng?.let { ride.destination }
    }

    private fun showPromo() {
        binding.tvPromo.text = viewModel!!.bookingState.promotion?.let { "${it.promotionCode}  ${it.allValue(requireContext())}" }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) return
        if (requestCode == VehicleDetailContract.PROMO) {
            @Suppress("DEPRECATION")
            viewModel!!.bookingState.setPromotion(data?.getSerializableExtra("promo") as? Promotion)
            showPromo()
        } else viewModel!!.onLocationResult(requestCode, data)
    }

    private fun openPayment() {
        if (parentFragmentManager.findFragmentById(R.id.sheetFrame) is PaymentFragment) return
        viewModel!!.bookingState.pendingState.value = true
        parentFragmentManager.beginTransaction().add(R.id.sheetFrame, PaymentFragment()).commit()
    }

    @Subscribe
    fun onPaymentResult(event: ResultEvent) {
        viewModel!!.bookingState.pendingState.cancel()
    }

    /** The vehicle list has types without fares: ask them. */
    @Subscribe
    fun onVehicles(event: VehicleSelectionEvent) {
        viewModel!!.requestEstimates()
    }

    @Subscribe
    fun onCardsUpdated(event: CardsUpdatedEvent) {
        viewModel!!.loadPaymentMethods()
    }
}
