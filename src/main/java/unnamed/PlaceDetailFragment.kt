/*
 * Edits one saved place held by PlaceDetailViewModel: the name field, and an address chosen by
 * starting LocationActivity for a result. A returned location replaces the place's position
 * through setLocation, and the address line is redrawn. Saving refuses a place without geo and
 * otherwise hands the typed name to save. The model's saved signal ends the activity with
 * RESULT_OK.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.qupworld.plush.R
import com.ralvalix.pegasus.ui.location.LocationActivity
import javax.inject.Inject

/** A saved place's name and address (picked on LocationActivity); saving returns RESULT_OK to the list. */
class PlaceDetailFragment @Inject constructor() : BaseFragment<PlaceDetailViewModel>() {
    override fun getLayoutId() = R.layout.place_detail_frag

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = viewModel!!
        val name = view.findViewById<EditText>(R.id.edtName)
        // Filled only on first creation; after recreation the EditText restores what the user had
        // typed.
        if (savedInstanceState == null) name.setText(model.place.name)
        showAddress()
        view.findViewById<View>(R.id.tvAddress).setOnClickListener {
            startActivityForResult(LocationActivity.createIntent(requireContext(), LocationActivity.LocationType.PLACE), PICK_ADDRESS)
        }
        view.findViewById<View>(R.id.btnSave).setOnClickListener {
            if (model.place.geo == null) ViewUtils.showMessage(requireActivity(), R.string.error_place_address, true)
            else model.save(name.text.toString())
        }
        model.saved.observe(viewLifecycleOwner) { requireActivity().run { setResult(Activity.RESULT_OK); finish() } }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val location = data?.getSerializableExtra("location") as? FeedDestination
        // Results of other requests, cancellations and a missing or mistyped location all leave
        // the place unchanged.
        if (requestCode != PICK_ADDRESS || resultCode != Activity.RESULT_OK || location == null) return
        viewModel!!.setLocation(location)
        showAddress()
    }

    private fun showAddress() {
        requireView().findViewById<TextView>(R.id.tvAddress).text = viewModel!!.place.address
    }

    private companion object {
        /**
         * Tags the address pick so onActivityResult can tell its result apart.
         */
        const val PICK_ADDRESS = 113
    }
}
