package unnamed

import com.ralvalix.pegasus.BaseViewModel
import javax.inject.Inject

/** The signed-in passenger's profile as stored (the profile menu and the personal info read it). */
open class ProfileViewModel @Inject constructor() : BaseViewModel() {
    fun currentAccount(): PaxConfig? = repository.renderer

    /** Images (avatar, ID document) are paths on the server. */
    fun imageBaseUrl(): String = repository.selectedServer.orEmpty()

    /** The fleet asks passengers for their national ID document. */
    fun isNationalIcEnabled(): Boolean = repository.generalSetting?.compulsoryNationalIcDocumentInPaxApp == true
}

/** The personal info screen works on the profile (its ProfileFragment takes a ProfileViewModel). */
class PersonalInfoViewModel @Inject constructor() : ProfileViewModel()

/** Posted on the bus when the stored profile changed. */
class ProfileChangedEvent
