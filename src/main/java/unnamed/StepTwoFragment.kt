/*
 * Keeps the pickup field and model.currentInput in step in both directions. The route label,
 * location picker and next button are handed to the model.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import com.qupworld.plush.R

/** Intercity step 1: the pickup, picked through LocationActivity and written out as the driver is to read it. */
class StepTwoFragment : BaseFragment<IntercityViewModel>() {
    override fun getLayoutId() = R.layout.intercity_pickup_frag

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = viewModel!!
        val route = model.route.value
        // Without a route, the format receives null for both the name and the time.
        view.findViewById<TextView>(R.id.tvRoute).text = getString(R.string.intercity_route_at, route?.routeName, route?.departureTime)
        val pickup = view.findViewById<EditText>(R.id.edtPickup)
        // Typing writes currentInput, which fires this observer. Skipping setText when the texts
        // match stops a loop with doAfterTextChanged.
        model.currentInput.observe(viewLifecycleOwner) { if (it != pickup.text.toString()) pickup.setText(it) }
        pickup.doAfterTextChanged { model.currentInput.value = it.toString() }
        view.findViewById<View>(R.id.btnChoosePickup).setOnClickListener { model.pickLocation() }
        view.findViewById<View>(R.id.btnNext).setOnClickListener { model.confirmPickup() }
        // Each message is shown once and then cleared.
        model.message.observe(viewLifecycleOwner) { it?.let { ViewUtils.showMessage(requireActivity(), it, true); model.message.clear() } }
    }
}
