package unnamed

import com.ralvalix.pegasus.BaseViewModel
import javax.inject.Inject

/** The view model of ThirdPartyActivity, whose page works on its own. */
class ThirdPartyViewModel @Inject constructor() : BaseViewModel()
