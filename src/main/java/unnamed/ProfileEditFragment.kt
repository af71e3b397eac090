/*
 * Fills the first name, last name and email fields from the stored account and, on save, passes
 * their trimmed text to ProfileEditViewModel.save. When saved turns true, it posts
 * ProfileChangedEvent, which lets ProfileMenuFragment redraw the name, and closes the activity.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.widget.EditText
import com.qupworld.plush.R
import javax.inject.Inject

/** Edits the passenger's names and email; once the server has them the screen closes. */
class ProfileEditFragment @Inject constructor() : BaseFragment<ProfileEditViewModel>() {
    override fun getLayoutId() = R.layout.profile_edit_frag

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = viewModel!!
        val fields = listOf(R.id.edtFirstName, R.id.edtLastName, R.id.edtEmail).map { view.findViewById<EditText>(it) }
        val account = model.repository.renderer
        // Values line up with fields by index; a missing account leaves every field empty.
        listOf(account?.firstName, account?.lastName, account?.email).forEachIndexed { i, value -> fields[i].setText(value) }
        view.findViewById<View>(R.id.btnSave).setOnClickListener {
            // Destructuring relies on fields keeping the order first, last, email.
            val (first, last, email) = fields.map { it.text.toString().trim() }
            model.save(first, last, email)
        }
        model.saved.observe(viewLifecycleOwner) {
            if (it != true) return@observe
            eventBus.post(ProfileChangedEvent())
            requireActivity().finish()
        }
    }
}
