/*
 * Holds the views of the profile_persional_frag layout as properties, each found by id once when
 * the binding is constructed, so later reads need no lookup. inflate builds the layout with no
 * parent and without attaching it, so the caller adds getRoot to its container. Every property is
 * cast to its declared class (text views, text input layouts, image views, progress bars). A view
 * of another class under one of these ids therefore fails as the binding is built.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.textfield.TextInputLayout
import com.qupworld.plush.R

/** The views of the personal info (profile_persional_frag). */
class ProfilePersionalFragBinding(private val root: View) : ViewBinding {
    val tvFirstName: TextView = root.findViewById(R.id.tvFirstName)
    val tvLastName: TextView = root.findViewById(R.id.tvLastName)
    val tvEmail: TextView = root.findViewById(R.id.tvEmail)
    val tvPhone: TextView = root.findViewById(R.id.tvPhone)
    val tvGender: TextView = root.findViewById(R.id.tvGender)
    val tvDob: TextView = root.findViewById(R.id.tvDob)
    val tvSupportId: TextView = root.findViewById(R.id.tvSupportId)
    val tvNationalIC: TextView = root.findViewById(R.id.tvNationalIC)
    val tvPhoneVerify: TextView = root.findViewById(R.id.tvPhoneVerify)
    val tilPhone: TextInputLayout = root.findViewById(R.id.tilPhone)
    val tilNationalIC: TextInputLayout = root.findViewById(R.id.tilNationalIC)
    val imvAvatar: ImageView = root.findViewById(R.id.imvAvatar)
    val imvICImage: ImageView = root.findViewById(R.id.imvICImage)
    val imvCopy: ImageView = root.findViewById(R.id.imvCopy)
    val mProgressAvatar: ProgressBar = root.findViewById(R.id.mProgressAvatar)
    val mProgressIC: ProgressBar = root.findViewById(R.id.mProgressIC)
    val view4: View = root.findViewById(R.id.view4)

    override fun getRoot() = root

    companion object {
        /**
         * With a null parent, the root's layout parameters are not resolved against any container.
         */
        fun inflate(inflater: LayoutInflater) =
            ProfilePersionalFragBinding(inflater.inflate(R.layout.profile_persional_frag, null, false))
    }
}
