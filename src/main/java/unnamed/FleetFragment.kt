/*
 * Takes the fleet code that the passenger types and asks the presenter to check it. It then reacts
 * to the presenter's fleetFound value: a found fleet opens sign-in and ends this screen, and any
 * other value shows a not-found message.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.widget.EditText
import com.qupworld.plush.R
import com.ralvalix.pegasus.ui.sign.SignInActivity
import javax.inject.Inject

/** The fleet code: the fleet the server finds for it is stored and sign-in follows; an unknown code is refused. */
class FleetFragment @Inject constructor() : BaseFragment<FleetPresenter>() {
    override fun getLayoutId() = R.layout.fleet_frag

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter must exist by now; if it is null, !! throws at once.
        val presenter = presenter!!
        val edit = view.findViewById<EditText>(R.id.editFleetCode)
        view.findViewById<View>(R.id.btnCheck).setOnClickListener {
            // Surrounding spaces are trimmed, so a blank code sends no request at all.
            val code = edit.text.toString().trim()
            if (code.isNotEmpty()) presenter.checkFleetCode(code)
        }
        // Both null and false count as not found.
        presenter.fleetFound.observe(viewLifecycleOwner) { found ->
            if (found != true) return@observe ViewUtils.showMessage(requireActivity(), R.string.fleet_not_found, true)
            startActivity(SignInActivity.createIntent(requireContext()))
            // Finishing this activity takes it off the back stack, so going back from sign-in does
            // not return to the code screen.
            requireActivity().finish()
        }
    }
}
