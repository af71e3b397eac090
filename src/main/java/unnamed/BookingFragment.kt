package unnamed

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.format.DateFormat
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.qupworld.plush.R
import com.ralvalix.pegasus.ui.location.LocationActivity
import com.ralvalix.pegasus.ui.promo.PromoActivity
import com.squareup.otto.Subscribe
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import javax.inject.Inject

/**
 * The booking sheet (BookingBinding): pickup and destination (picked on the place screen), the pick-up time (a ride
 * for later), by the hour where the fleet offers it (with how long: a package rate), the vehicle types with their
 * fares (VehicleTabsFragment), the payment (PaymentFragment), the promo (picked on the promo screen) and the request,
 * whose booking ends the screen.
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
        binding.tvSetTime.setOnClick { pickTime() }
        binding.cstHourly.visibility = if (model.repository.isHourlyEnabled()) View.VISIBLE else View.GONE
        binding.cstHourly.setOnClick {
            model.setHourly(!model.bookingState.isHourly)
            showHourly()
        }
        binding.tvHowLong.setOnClick { choosePackage() }
        // Another vehicle keeps the package only if it offers it too.
        model.selectedVehicle.observe(viewLifecycleOwner) {
            model.bookingState.removeVehicleIfUnavailable(it ?: return@observe)
            showHourly()
        }
        // A banner's link opens the ride with the time to choose (exampleapp://transport?bookingType=later) or for now.
        if (savedInstanceState == null) when (requireActivity().intent.data?.getQueryParameter("bookingType")) {
            "later" -> pickTime()
            "now" -> model.bookingState.setScheduledTime(null)
        }
        binding.llPayment.setOnClick { openPayment() }
        binding.tvPromo.setOnClick {
            // PromoActivity's static field Companion (in Kotlin the bare name is its class).
            val promoScreen = PromoActivity::Companion.get()
            startActivityForResult(promoScreen.createIntent(requireContext(), model.promoIntent()), VehicleDetailContract.PROMO)
        }
        binding.btnRequest.setOnClick { model.requestBooking() }
        // The ride keeps its places between screens: they show from the start, then as they change.
        showPlaces(model.bookingState)
        showHourly()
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

    /**
     * A place shows once the ride has its position (a finished booking keeps its pickup, not its destination); the
     * pick-up time once one is chosen.
     */
    private fun showPlaces(ride: RideViewModel) {
        binding.tvPickup.text = ride.pickupLatLng?.let { ride.origin }
        binding.tvDestination.text = ride.destinationLatLng?.let { ride.destination }
        binding.tvSetTime.text = ride.scheduledTime?.let { TimeFormatter.format(it, DateFormat.is24HourFormat(requireContext())) }
    }

    /** The pick-up time of a ride for later: a date, then a time of day; or back to a ride for now. */
    private fun pickTime() {
        val context = requireContext()
        val now = Calendar.getInstance()
        fun setTime(time: Date?) {
            viewModel!!.bookingState.setScheduledTime(time)
            showPlaces(viewModel!!.bookingState)
        }
        DatePickerDialog(context, { _, year, month, day ->
            TimePickerDialog(context, { _, hour, minute ->
                setTime(GregorianCalendar(year, month, day, hour, minute).time)
            }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), DateFormat.is24HourFormat(context)).show()
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).apply {
            setButton(DialogInterface.BUTTON_NEUTRAL, getString(R.string.book_now)) { _, _ -> setTime(null) }
        }.show()
    }

    /** The hourly control shows whether the ride is by the hour, and then how long: the package chosen. */
    private fun showHourly() {
        val ride = viewModel!!.bookingState
        binding.cstHourly.isSelected = ride.isHourly
        binding.tvHowLong.visibility = if (ride.isHourly) View.VISIBLE else View.GONE
        binding.tvHowLong.text = ride.packageRate?.name
    }

    /** How long: one of the chosen vehicle's package rates. */
    private fun choosePackage() {
        val model = viewModel!!
        val ride = model.bookingState
        val vehicle = ride.vehicleType?.let { ride.estimateLiveData.value?.getVehicleNearByType(it) } ?: return
        val rates = ride.findPackageRates(vehicle, null).orEmpty()
        AlertDialog.Builder(requireContext()).setTitle(R.string.how_long).setItems(rates.map { it.name }.toTypedArray()) { _, which ->
            model.setPackageRate(rates[which])
            showHourly()
        }.show()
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
