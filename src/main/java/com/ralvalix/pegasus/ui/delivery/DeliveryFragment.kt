/*
 * Binds DeliveryViewModel's observables to the screen and sends taps back to it. Each point row
 * starts the place screen with the point's index as request code, and onActivityResult maps that
 * code back to its item for setPlace. Point changes redraw the rows and recompute whether the
 * request button is enabled. The first vehicle list builds the picker, the fare fills its label,
 * and a created booking closes the activity.
 */
package com.ralvalix.pegasus.ui.delivery

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import com.qupworld.plush.R
import com.ralvalix.pegasus.ui.location.LocationActivity
import unnamed.BaseFragment
import unnamed.CurrencyFormatter
import unnamed.FeedDestination
import unnamed.PaymentMethod
import unnamed.VehicleInfo
import unnamed.VehicleTypeGroup
import unnamed.ViewUtils
import unnamed.setOnClick

/**
 * The delivery's main screen: its points (each picked on the place screen, then detailed in the sheet's steps), the
 * packages' details, the vehicle types, the fare, the payment (cash by the sender or the recipient) and the request.
 */
class DeliveryFragment : BaseFragment<DeliveryViewModel>() {
    /**
     * Built from the first non-null vehicle list only; later lists are ignored while it is set.
     */
    private var vehicleGroup: VehicleTypeGroup? = null

    override fun getLayoutId() = R.layout.delivery_frag

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = viewModel!!
        val request = view.findViewById<Button>(R.id.btnRequest)
        view.findViewById<View>(R.id.tvPackageDetails).setOnClick { model.step.value = 3 }
        // Any choice other than the recipient button means cash by sender, which is also the
        // model's starting payment.
        view.findViewById<RadioGroup>(R.id.rgPayment).setOnCheckedChangeListener { _, id ->
            model.payment = if (id == R.id.rdbRecipient) PaymentMethod.Companion.createCashByRecipient() else PaymentMethod.Companion.createCashBySender()
        }
        request.setOnClick { model.requestDelivery() }
        model.changed.observe(viewLifecycleOwner) {
            showPoints(view.findViewById(R.id.llPoints), model)
            request.isEnabled = model.isReady()
        }
        // Setting changed once here draws the rows and disables the button before any point is
        // picked.
        model.changed.value = model
        model.vehicles.observe(viewLifecycleOwner) { list ->
            if (list == null || vehicleGroup != null) return@observe
            vehicleGroup = VehicleTypeGroup(requireContext()).apply {
                orientation = LinearLayout.HORIZONTAL
                listener = { model.selectVehicle(it) }
                view.findViewById<ViewGroup>(R.id.flVehicles).addView(this)
                populateVehicles(list, model)
            }
            // loadVehicles sets the chosen type before it posts the list, so the button may become
            // enabled here.
            request.isEnabled = model.isReady()
        }
        model.fare.observe(viewLifecycleOwner) {
            // A cleared fare, as after choosing another vehicle type, empties the label.
            view.findViewById<TextView>(R.id.tvFare).text = it?.let { CurrencyFormatter.format(it.currencyISO, it.fare) }
        }
        model.booked.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            ViewUtils.showToast(requireContext(), R.string.delivery_created, false)
            requireActivity().finish()
        }
    }

    /** A row a point:: what it is and its place (and contact), or the invitation to choose one; a tap picks its place. */
    private fun showPoints(rows: LinearLayout, model: DeliveryViewModel) {
        rows.removeAllViews()
        for (item in model.items) {
            // Rows show saved points only: a place just picked but not yet saved in step 1 still
            // reads as the invitation to choose one.
            val point = model.waypoints[item.index]
            val label = getString(if (item.typeLocation == 0) R.string.sender else R.string.recipient)
            // For example, address A and name B give "A · B"; an empty name or a missing address
            // is left out.
            val place = point?.let { listOfNotNull(it.place.address, it.name?.ifEmpty { null }).joinToString(" · ") } ?: getString(R.string.choose_place)
            rows.addView(TextView(requireContext()).apply {
                text = "$label: $place"
                setPadding(0, 24, 0, 24)
                setOnClick { pick(item, point?.place) }
            })
        }
    }

    private fun pick(item: DeliveryViewModel.Item, current: FeedDestination?) {
        val type = if (item.typeLocation == 0) LocationActivity.LocationType.FROM else LocationActivity.LocationType.TO
        startActivityForResult(LocationActivity.createIntent(requireContext(), type, current, isDelivery = true), item.index)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        @Suppress("DEPRECATION")
        val place = data?.getSerializableExtra("location") as? FeedDestination
        val model = viewModel ?: return
        // getOrNull ignores request codes that are not a point index; a cancelled pick or a result
        // without a location changes nothing.
        if (resultCode == Activity.RESULT_OK && place != null) model.items.getOrNull(requestCode)?.let { model.setPlace(it, place) }
    }
}
