/*
 * Shows the passenger's first and last name from ProfileViewModel and opens one activity per menu
 * button. The name is drawn when the view is created and again on each ProfileChangedEvent, such
 * as the one ProfileEditFragment posts after saving.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.qupworld.plush.R
import com.ralvalix.pegasus.ui.corporate.CorporateActivity
import com.ralvalix.pegasus.ui.emergency.EmergencyActivity
import com.ralvalix.pegasus.ui.profile.personal_info.PersonalInfoActivity
import com.squareup.otto.Subscribe
import javax.inject.Inject

/** The profile menu: the passenger's name and the screens of the profile (personal info, corporate, emergency contacts). */
class ProfileMenuFragment @Inject constructor() : BaseFragment<ProfileViewModel>() {
    override fun getLayoutId() = R.layout.profile_menu_frag

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindName()
        mapOf(R.id.btnPersonalInfo to PersonalInfoActivity::class.java, R.id.btnCorporate to CorporateActivity::class.java,
            R.id.btnEmergency to EmergencyActivity::class.java).forEach { (id, screen) ->
            view.findViewById<View>(id).setOnClickListener { startActivity(Intent(requireContext(), screen)) }
        }
    }

    /**
     * Otto calls this for each posted ProfileChangedEvent while the fragment is registered on the
     * bus.
     */
    @Subscribe
    fun onProfileChanged(event: ProfileChangedEvent) = bindName()

    private fun bindName() {
        val account = viewModel?.currentAccount()
        // Missing parts are dropped before joining, so a lone first name shows without a trailing
        // space; with no view, nothing is drawn.
        view?.findViewById<TextView>(R.id.tvName)?.text = listOfNotNull(account?.firstName, account?.lastName).joinToString(" ")
    }
}
