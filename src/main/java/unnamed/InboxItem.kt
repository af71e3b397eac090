package unnamed

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A message in the passenger's inbox: its content (contentId) is loaded when it is opened, which marks it read. */
class InboxItem(
    var _id: String? = null,
    var contentId: String? = null,
    var subject: String? = null,
    var createdDate: String? = null,
    @SerializedName("read") var isRead: Boolean = false,
    /** A picture shown with its notification. */
    var image: String? = null
) : Serializable {
    /** Ticked in the list's selection mode. */
    @Transient
    var isChecked = false
}
