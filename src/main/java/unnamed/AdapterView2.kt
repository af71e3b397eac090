/*
 * Follows the view model's traveler to switch between two states: with a company, its name and the
 * info button; without one, the ID field and the join button. Join passes the trimmed ID to the
 * view model, and a true companyMissing shows a not-found message once before it is cleared.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.qupworld.plush.R
import com.ralvalix.pegasus.ui.corporate.info.CorporateInfoActivity
import javax.inject.Inject

/** The corporate screen: the passenger's company, whose details open CorporateInfoActivity; with none, joining one by its ID. */
class AdapterView2 @Inject constructor() : BaseFragment<CorporateViewModel>() {
    override fun getLayoutId() = R.layout.corporate_frag

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = viewModel!!
        val companyId = view.findViewById<EditText>(R.id.edtCompanyId)
        val join = view.findViewById<View>(R.id.btnJoin)
        val info = view.findViewById<View>(R.id.btnInfo)
        // Only trimmed here; an empty ID is still sent to join.
        join.setOnClickListener { model.join(companyId.text.toString().trim()) }
        model.traveler.observe(viewLifecycleOwner) { traveler ->
            val company = traveler?.response?.company
            view.findViewById<TextView>(R.id.tvCompany).text = company?.name ?: getString(R.string.corporate_none)
            // A null traveler or response counts as having no company, so the join controls show.
            for (v in listOf(companyId, join)) v.visibility = if (company == null) View.VISIBLE else View.GONE
            info.visibility = if (company == null) View.GONE else View.VISIBLE
            // Set again on every update, so the button opens the latest traveler and company.
            info.setOnClickListener { startActivity(CorporateInfoActivity.createIntent(requireContext(), traveler, company)) }
        }
        model.companyMissing.observe(viewLifecycleOwner) {
            if (it != true) return@observe
            ViewUtils.showMessage(requireActivity(), R.string.corporate_not_found, true)
            // Cleared after showing, so the message does not come back when the view observes
            // again.
            model.companyMissing.clear()
        }
    }
}
