/*
 * Binds each inflated ride and payment layout to typed fields. A companion inflate() inflates the
 * layout through the shared layout() helper, and the binding's constructor then finds every view
 * by id from that root in one pass. LayoutViews supplies getRoot for all of them, and the
 * @JvmField fields and @JvmStatic inflate methods let Java and Kotlin callers use these like
 * generated view bindings. The root comes back unattached, so the caller adds it to its own
 * container or sets it as content.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.qupworld.plush.R

/** The views of an inflated layout by id, as a generated view binding holds them. */
abstract class LayoutViews(private val root: View) : ViewBinding {
    /**
     * Returns the view the binding was built on, which for every binding here is the inflated
     * layout's root.
     */
    override fun getRoot() = root
}

/**
 * Inflates with no parent and without attaching, so the root's own layout_ attributes are not
 * applied until a caller adds it to a parent with parameters of its own.
 */
private fun LayoutInflater.layout(id: Int) = inflate(id, null, false)

/** The ride screen (transport_act): its back button and the status bar's room. */
class TransportBinding(root: View) : LayoutViews(root) {
    // Each lookup runs in the constructor, and the fields are declared non-null, so a layout that
    // lacks one of these ids makes the binding fail when it is built rather than when the view is
    // used.
    @JvmField val imvBackTop: ImageView = root.findViewById(R.id.imvBackTop)
    @JvmField val v1: View = root.findViewById(R.id.v1)

    companion object {
        // The inflater's context decides the theme and resources of the inflated views.
        @JvmStatic fun inflate(inflater: LayoutInflater) = TransportBinding(inflater.layout(R.layout.transport_act))
    }
}

/** The vehicle tabs (vehicle_frag) above the list's frame. */
class VehicleFragmentBinding(root: View) : LayoutViews(root) {
    @JvmField val tabLayout: TabLayout = root.findViewById(R.id.tabLayout)
    @JvmField val v1: View = root.findViewById(R.id.v1)
    /**
     * Kept as a plain ViewGroup, so any container type in the layout fits as long as it carries
     * this id.
     */
    @JvmField val content: ViewGroup = root.findViewById(R.id.content)

    companion object {
        @JvmStatic fun inflate(inflater: LayoutInflater) = VehicleFragmentBinding(inflater.layout(R.layout.vehicle_frag))
    }
}

/** The vehicle list (vehicle_list_frag) in its scroll view. */
class VehicleListBinding(root: View) : LayoutViews(root) {
    /**
     * The list sits inside this scroll view, so scrolling the list may need the scroll view rather
     * than the RecyclerView alone.
     */
    @JvmField val scrollVehicle: NestedScrollView = root.findViewById(R.id.scrollVehicle)
    @JvmField val rcvVehicle: RecyclerView = root.findViewById(R.id.rcvVehicle)

    companion object {
        @JvmStatic fun inflate(inflater: LayoutInflater) = VehicleListBinding(inflater.layout(R.layout.vehicle_list_frag))
    }
}

/** A vehicle type's details and fare rows (vehicle_detail_item_frag). */
class FragmentVehicleDetailBinding(root: View) : LayoutViews(root) {
    @JvmField val tvVehicleName: TextView = root.findViewById(R.id.tvVehicleName)
    @JvmField val tvSeat: TextView = root.findViewById(R.id.tvSeat)
    @JvmField val tvLuggage: TextView = root.findViewById(R.id.tvLuggage)
    @JvmField val tvDescription: TextView = root.findViewById(R.id.tvDescription)
    @JvmField val tvPackageName: TextView = root.findViewById(R.id.tvPackageName)
    @JvmField val ivVehicle: ImageView = root.findViewById(R.id.ivVehicle)
    /**
     * A LinearLayout, so rows added to it stack in the order they are added.
     */
    @JvmField val cstFareInfo: LinearLayout = root.findViewById(R.id.cstFareInfo)

    companion object {
        @JvmStatic fun inflate(inflater: LayoutInflater) = FragmentVehicleDetailBinding(inflater.layout(R.layout.vehicle_detail_item_frag))
    }
}

/** One fare row (item_fare_info). */
class ItemFareInfoBinding(root: View) : LayoutViews(root) {
    @JvmField val tvTitle: TextView = root.findViewById(R.id.tvTitle)
    /**
     * The value sits beside its title. Each row needs its own inflate call, since one binding
     * holds a single root.
     */
    @JvmField val tvValue: TextView = root.findViewById(R.id.tvValue)

    companion object {
        @JvmStatic fun inflate(inflater: LayoutInflater) = ItemFareInfoBinding(inflater.layout(R.layout.item_fare_info))
    }
}

/** The payment choice (payment_frag): personal and business pages, trip code, wallet split and the buttons. */
class PaymentBinding(root: View) : LayoutViews(root) {
    @JvmField val tabLayout: TabLayout = root.findViewById(R.id.tabLayout)
    /**
     * A ViewPager paired with tabLayout. The pages come from whatever adapter the caller sets; the
     * binding sets none.
     */
    @JvmField val viewPager: ViewPager = root.findViewById(R.id.viewPager)
    @JvmField val btnApply: Button = root.findViewById(R.id.btnApply)
    @JvmField val btnCancel: Button = root.findViewById(R.id.btnCancel)
    @JvmField val tvAddCard: TextView = root.findViewById(R.id.tvAddCard)
    @JvmField val edtTripCode: EditText = root.findViewById(R.id.edtTripCode)
    @JvmField val edtTripDescription: EditText = root.findViewById(R.id.edtTripDescription)
    /**
     * The checkbox and the wallet views after it share one layout, so showing or hiding
     * llWalletPartial is up to the caller.
     */
    @JvmField val splitCheckBox: CheckBox = root.findViewById(R.id.splitCheckBox)
    @JvmField val llWalletPartial: LinearLayout = root.findViewById(R.id.llWalletPartial)
    @JvmField val tvWalletDescription: TextView = root.findViewById(R.id.tvWalletDescription)
    @JvmField val cardIcon: ImageView = root.findViewById(R.id.cardIcon)
    @JvmField val walletName: TextView = root.findViewById(R.id.walletName)
    @JvmField val walletAmount: TextView = root.findViewById(R.id.walletAmount)

    companion object {
        // Each call inflates a fresh payment_frag with its own views, so two calls give two
        // independent screens.
        @JvmStatic fun inflate(inflater: LayoutInflater) = PaymentBinding(inflater.layout(R.layout.payment_frag))
    }
}

/** A page of payment methods (payment_item_frag). */
class PaymentItemFragBinding(root: View) : LayoutViews(root) {
    @JvmField val listView: ListView = root.findViewById(R.id.listView)

    companion object {
        // One binding per page: each call gives a new root and a new ListView, so pages never
        // share a list.
        @JvmStatic fun inflate(inflater: LayoutInflater) = PaymentItemFragBinding(inflater.layout(R.layout.payment_item_frag))
    }
}
