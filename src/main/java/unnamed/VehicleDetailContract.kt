package unnamed

import com.ralvalix.pegasus.BaseViewModel
import javax.inject.Inject

/** The view model of the ride booking screens, which the single-menu screens (inbox...) also use as theirs. */
open class VehicleDetailContract @Inject constructor() : BaseViewModel()
