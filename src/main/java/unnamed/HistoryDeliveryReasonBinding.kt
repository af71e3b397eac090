/*
 * Inflates history_delivery_reason_frag with no parent. The root and four child views, found by
 * id, go to the constructor, which keeps them as public fields.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.qupworld.plush.R

/** The views of history_delivery_reason_frag: a drop-off's order, its reason and photo. */
class HistoryDeliveryReasonBinding(
    private val rootView: View,
    @JvmField val imvPhotoValue: ImageView,
    @JvmField val edtComment: TextView,
    @JvmField val tvComment: TextView,
    @JvmField val tvOrderId: TextView
) : ViewBinding {
    override fun getRoot() = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): HistoryDeliveryReasonBinding =
            inflater.inflate(R.layout.history_delivery_reason_frag, null, false).let {
                // Each view is looked up once here. A missing id passes null to a non-null
                // parameter, and the constructor call throws.
                HistoryDeliveryReasonBinding(it, it.findViewById(R.id.imvPhotoValue), it.findViewById(R.id.edtComment),
                    it.findViewById(R.id.tvComment), it.findViewById(R.id.tvOrderId))
            }
    }
}
