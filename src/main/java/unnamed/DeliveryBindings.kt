package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.qupworld.plush.R

/** The delivery screen (delivery_act): the main fragment's frame and the bottom sheet of the steps (cdt_delivery). */
class DeliveryBinding(private val root: View) : ViewBinding {
    @JvmField val cdtDelivery: FrameLayout = root.findViewById(R.id.cdt_delivery)

    override fun getRoot() = root

    companion object {
        @JvmStatic fun inflate(inflater: LayoutInflater) = DeliveryBinding(inflater.inflate(R.layout.delivery_act, null, false))
    }
}

/** A vehicle type in the delivery's picker (vehicle_item): its icon and name. */
class VehicleItemBinding(private val root: LinearLayout) : androidx.viewbinding.ViewBinding {
    @JvmField val imvVehicle: ImageView = root.findViewById(R.id.imvVehicle)
    @JvmField val vehicleName: TextView = root.findViewById(R.id.vehicleName)

    override fun getRoot() = root

    companion object {
        @JvmStatic fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            VehicleItemBinding(inflater.inflate(R.layout.vehicle_item, parent, false) as LinearLayout).also { if (attach) parent?.addView(it.root) }
    }
}
