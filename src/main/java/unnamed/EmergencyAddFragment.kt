/*
 * Edits one emergency contact, starting the form from the intent's contact. Save hands the trimmed
 * name and phone to EmergencyAddPresenter.save, and Delete hands the contact to remove. Once the
 * presenter's done becomes true, the activity finishes with RESULT_OK.
 */
package unnamed

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.EditText
import com.qupworld.plush.R
import javax.inject.Inject

/** A new emergency contact, or the one the screen was opened with ("contact"), which can be changed or removed. */
class EmergencyAddFragment @Inject constructor() : BaseFragment<EmergencyAddPresenter>() {
    override fun getLayoutId() = R.layout.emergency_add_frag

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws if the view model has not been set by this point.
        val model = viewModel!!
        val contact = requireActivity().intent.getSerializableExtra("contact") as EmergencyContact?
        val name = view.findViewById<EditText>(R.id.edtName)
        val phone = view.findViewById<EditText>(R.id.edtPhone)
        name.setText(contact?.name)
        phone.setText(contact?.phone)
        view.findViewById<View>(R.id.btnSave).setOnClickListener {
            model.save(contact, name.text.toString().trim(), phone.text.toString().trim())
        }
        val delete = view.findViewById<View>(R.id.btnDelete)
        // For a new contact Delete is hidden, as there is nothing to remove.
        if (contact == null) ViewUtils.hide(delete) else delete.setOnClickListener { model.remove(contact) }
        model.done.observe(viewLifecycleOwner) {
            // Only true finishes the screen; false or null values are ignored.
            if (it != true) return@observe
            requireActivity().setResult(Activity.RESULT_OK)
            requireActivity().finish()
        }
    }
}
