package unnamed

import com.ralvalix.pegasus.BaseViewModel
import javax.inject.Inject

/** The view model of the deep-link screen, which only decides where a link goes. */
class DeepLinkViewModel @Inject constructor() : BaseViewModel()
