/*
 * Fills four text views once, when the view is created, from the company and traveller the view
 * model holds; nothing updates them afterwards.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.qupworld.plush.R
import javax.inject.Inject

/** The corporate details: the company (name, phone, email) and the passenger's corporate ID as its traveller. */
class CorporateInfoFragment @Inject constructor() : BaseFragment<CorporateInfoViewModel>() {
    override fun getLayoutId() = R.layout.corporate_info_frag

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = viewModel!!
        val company = model.company
        // Each id is paired with its value so one loop sets them all; a null company, traveller or
        // response leaves that view blank.
        mapOf(R.id.tvCompany to company?.name, R.id.tvCorporateId to model.traveler?.response?.corporateId,
            R.id.tvPhone to company?.phone, R.id.tvEmail to company?.email).forEach { (id, value) ->
            view.findViewById<TextView>(id).text = value
        }
    }
}
