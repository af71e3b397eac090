/*
 * Fills the booking page from the route and trip data held by IntercityViewModel. Every seat or
 * luggage control first changes the model, then show re-reads the counts, the all-seats box and
 * the total from it. The binding comes from createBinding and is kept in a field, which
 * onViewCreated and show both read. The booked and message observers close the screen or show the
 * model's messages.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.qupworld.plush.R

/** Intercity step 2: the trip (route, pickup, drop-off, departure), seats and luggage with the total, and the request. */
class StepOneFragment : BaseFragment<IntercityViewModel>() {
    private var binding: IntercityPaymentBinding? = null

    override fun getLayoutId() = R.layout.intercity_payment_frag

    override fun createBinding(inflater: LayoutInflater) = IntercityPaymentBinding.inflate(inflater).also { binding = it }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = viewModel!!
        val page = binding!!
        // With no route chosen, the page stays empty and no controls are wired.
        val route = model.route.value ?: return
        page.tvTitle.text = route.routeName
        page.tvPickup.text = model.currentInput.value
        // The chosen drop-off address is shown if there is one, else the route's destination zone.
        page.tvDestination.text = model.destination?.address ?: route.routeToZone
        page.tvTime.text = route.departureTime
        page.viewVehicle.root.text = route.vehicleType
        page.tvDistanceValue.text = getString(R.string.intercity_distance, CurrencyFormatter.formatNumber(route.distance))
        page.tvDurationValue.text = getString(R.string.intercity_duration, route.duration)
        page.tvFareValue.text = CurrencyFormatter.format(route.currencyISO, route.pricePerSeat)
        page.tvFreeAllowance.text = getString(R.string.intercity_free_luggage, route.freeLuggage,
            CurrencyFormatter.format(route.currencyISO, route.luggageFee))
        page.tvMethod.setText(R.string.cash)
        page.tvChangeAddress.setOnClickListener { model.editPickup() }
        // Each control is paired with its model change. The shared listener runs the change and
        // then show, so the labels and total follow every click. The all-seats box passes its
        // state after the click has toggled it.
        mapOf(page.tvIncreaseSeat to { model.changeSeats(1) }, page.tvDecreaseSeat to { model.changeSeats(-1) },
            page.tvIncreaseLuggage to { model.changeLuggage(1) }, page.tvDecreaseLuggage to { model.changeLuggage(-1) },
            page.cbSeatMax to { model.takeAllSeats(page.cbSeatMax.isChecked) }).forEach { (control, change) ->
            control.setOnClickListener { change(); show(model) }
        }
        page.btnRequest.setOnClickListener { model.requestBooking() }
        // Any non-null booking result ends the activity.
        model.booked.observe(viewLifecycleOwner) { if (it != null) requireActivity().finish() }
        // Each message is cleared after it is shown so it does not come back.
        model.message.observe(viewLifecycleOwner) { it?.let { ViewUtils.showMessage(requireActivity(), it, true); model.message.clear() } }
        show(model)
    }

    private fun show(model: IntercityViewModel) {
        // Does nothing once there is no binding.
        val page = binding ?: return
        page.tvSeatValue.text = model.seats.toString()
        page.tvValueLuggage.text = model.luggage.toString()
        // Checked only when the seat count equals the route's seats. For example, 4 of 4 checks
        // it, 3 of 4 does not, and a missing route never matches.
        page.cbSeatMax.isChecked = model.seats == model.route.value?.seats
        page.tvTotal.text = CurrencyFormatter.format(model.route.value?.currencyISO, model.total())
    }
}
