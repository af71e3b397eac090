/*
 * Lets the user type a server or pick one used before. Tapping a past server copies it into the
 * text field, and Save stores the trimmed address through the view model, which then looks up the
 * fleet. When fleetFound reports, the screen moves on and finishes itself.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ListView
import com.qupworld.plush.R
import com.ralvalix.pegasus.ui.fleet.FleetActivity
import com.ralvalix.pegasus.ui.sign.SignInActivity
import javax.inject.Inject

/** The server choice: type a server's address or pick one used before; sign-in follows once its fleet is found, else the fleet code. */
class ServerFragment @Inject constructor() : BaseFragment<ServerViewModel>() {
    override fun getLayoutId() = R.layout.server_frag

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = viewModel!!
        val edit = view.findViewById<EditText>(R.id.editServer)
        val servers = model.getServers()
        view.findViewById<ListView>(R.id.listServers).apply {
            adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, servers)
            setOnItemClickListener { _, _, position, _ -> edit.setText(servers[position]) }
        }
        view.findViewById<View>(R.id.btnSave).setOnClickListener {
            // Outer spaces and trailing slashes are cut, so a value typed with two slashes at its
            // end is saved without them. An empty result saves nothing.
            val url = edit.text.toString().trim().trimEnd('/')
            if (url.isNotEmpty()) model.saveServer(url)
        }
        // Only true goes to sign-in; false or null opens the fleet code screen.
        model.fleetFound.observe(viewLifecycleOwner) { found ->
            startActivity(if (found == true) SignInActivity.createIntent(requireContext()) else Intent(context, FleetActivity::class.java))
            requireActivity().finish()
        }
    }
}
