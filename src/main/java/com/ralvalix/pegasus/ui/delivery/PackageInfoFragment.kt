/*
 * Fills the form from item.packageInfo and saves through savePackage, which makes this the point's
 * only package, marks the point done and asks for the fare again.
 */
package com.ralvalix.pegasus.ui.delivery

import android.os.Bundle
import android.view.View
import android.widget.EditText
import com.qupworld.plush.R
import unnamed.BaseFragment
import unnamed.setOnClick

/** Step 2: what a recipient is sent (a description and how many); saving returns to the main screen. */
class PackageInfoFragment : BaseFragment<DeliveryViewModel>() {
    /**
     * Must be set before the view is created; when it is null, the form is neither filled nor
     * wired.
     */
    var item: DeliveryViewModel.Item? = null

    override fun getLayoutId() = R.layout.package_info_frag

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = viewModel!!
        val item = item ?: return
        val description = view.findViewById<EditText>(R.id.edtDescription).apply { setText(item.packageInfo?.get("description")?.toString()) }
        val quantity = view.findViewById<EditText>(R.id.edtQuantity).apply { setText(item.packageInfo?.get("quantity")?.toString() ?: "1") }
        view.findViewById<View>(R.id.btnSave).setOnClick {
            // A blank or non-whole quantity, such as 2.5, is saved as 1, the same default a new
            // package shows.
            model.savePackage(item, hashMapOf("description" to description.text.toString(), "quantity" to (quantity.text.toString().toIntOrNull() ?: 1)))
            (requireActivity() as DeliveryActivity).resetToDelivery()
        }
    }
}
