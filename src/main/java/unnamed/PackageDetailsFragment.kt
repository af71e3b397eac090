/*
 * Lists each delivery item that has package info as one line of recipient, description and
 * quantity, and shows the cash-on-delivery choice from the shared DeliveryViewModel. On Done it
 * writes the check box back to the model, then calls the activity's resetToDelivery.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.qupworld.plush.R
import com.ralvalix.pegasus.ui.delivery.DeliveryActivity
import com.ralvalix.pegasus.ui.delivery.DeliveryViewModel

/** Step 3: the packages of the delivery, by recipient, and whether the recipients pay for them on delivery. */
class PackageDetailsFragment : BaseFragment<DeliveryViewModel>() {
    override fun getLayoutId() = R.layout.package_details_frag

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = viewModel!!
        // Items without packageInfo are skipped, and a null waypoint at item.index gives an empty
        // name, e.g. ": Books × 2".
        view.findViewById<TextView>(R.id.tvPackages).text = model.items.mapNotNull { item ->
            val info = item.packageInfo ?: return@mapNotNull null
            "${model.waypoints[item.index]?.name.orEmpty()}: ${info["description"]} × ${info["quantity"]}"
        }.joinToString("\n")
        val cash = view.findViewById<CheckBox>(R.id.chkCashOnDelivery).apply { isChecked = model.cashOnDelivery }
        view.findViewById<View>(R.id.btnDone).setOnClick {
            model.cashOnDelivery = cash.isChecked
            (requireActivity() as DeliveryActivity).resetToDelivery()
        }
    }
}
