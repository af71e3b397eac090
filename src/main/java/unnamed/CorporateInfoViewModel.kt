package unnamed

import android.app.Activity
import android.content.Context
import com.ralvalix.pegasus.BaseViewModel
import javax.inject.Inject

/** What CorporateInfoActivity was opened with: the traveller and the company (either may be null). */
class CorporateInfoViewModel @Inject constructor() : BaseViewModel() {
    var traveler: TravelerInfoResponse? = null
    var company: CompanyResponse? = null

    override fun onAttach(context: Context) {
        val intent = (context as Activity).intent
        traveler = intent.getSerializableExtra("TravelerInfoResponse") as TravelerInfoResponse?
        company = intent.getSerializableExtra("CompanyResponse") as CompanyResponse?
    }
}
