/*
 * Edits the copy that setPlace put in secondaryWaypoints and hands the typed contact to savePoint,
 * whose answer picks the next screen.
 */
package com.ralvalix.pegasus.ui.delivery

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.qupworld.plush.R
import unnamed.BaseFragment
import unnamed.setOnClick

/** Step 1: the contact and note of the point whose place was picked; saving goes on to its package or back. */
class LocationDetailsFragment : BaseFragment<DeliveryViewModel>() {
    /**
     * Must be set before the view is created; without it, or without a pending place for it, the
     * form stays unfilled and save does nothing.
     */
    var item: DeliveryViewModel.Item? = null

    override fun getLayoutId() = R.layout.location_details_frag

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = viewModel!!
        val item = item ?: return
        val point = model.secondaryWaypoints[item.index] ?: return
        val name = view.findViewById<EditText>(R.id.edtName).apply { setText(point.name) }
        val phone = view.findViewById<EditText>(R.id.edtPhone).apply { setText(point.phone) }
        val note = view.findViewById<EditText>(R.id.edtNote).apply { setText(point.note) }
        view.findViewById<TextView>(R.id.tvAddress).text = point.place.address
        view.findViewById<View>(R.id.btnSave).setOnClick {
            // True for the sender, or for a recipient that already has its package: back to the
            // main screen; otherwise on to step 2.
            if (model.savePoint(item, name.text.toString(), phone.text.toString(), note.text.toString())) (requireActivity() as DeliveryActivity).resetToDelivery()
            else model.setItemState(item, 2)
        }
    }
}
