/*
 * Lists vehicle types as rows, putting a group-name row before each run of types that share a
 * parent type. Rows are rebuilt from vehicleNears on every read, so callers change the list and
 * then notify. Group rows use view type 0 with the section header layout, vehicle rows the vehicle
 * row layout.
 */
package unnamed

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.qupworld.plush.R

/**
 * The vehicle types near the pickup (vehicleNears; a group's types follow its name). A row shows the type, its
 * fare estimate (showFare; label until it has one) and, with showDetails, a button to its details. A tap chooses
 * the type for the booking (the booking state's vehicleType) and publishes it to chosen.
 */
@SuppressLint("NotifyDataSetChanged")
class VehicleAdapter(
    private val activity: FragmentActivity,
    private val type: Int,
    private val booking: RideViewModel,
    private val horizontal: Boolean,
    private val showDetails: Boolean,
    private val showFare: Boolean,
    private val label: String?,
    private val chosen: ObservableValue<VehicleInfo>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val vehicleNears = ArrayList<VehicleInfo>()

    private val rows: List<Any>
        get() = ArrayList<Any>().also { rows ->
            vehicleNears.forEachIndexed { i, car ->
                val group = car.parentVehicleType
                // A name row is added only when the group differs from the previous vehicle's, so
                // groups A, A, B, A give rows A, v1, v2, B, v3, A, v4; the first grouped vehicle
                // always gets one.
                if (group != null && group != vehicleNears.getOrNull(i - 1)?.parentVehicleType) rows.add(group)
                rows.add(car)
            }
        }

    /** The row's vehicle type, or a group's name. */
    fun getItem(position: Int): Any = rows[position]

    /**
     * A null vehicle, or one not among the rows (index -1), gives null.
     */
    fun positionOf(vehicle: VehicleInfo?): Int? = vehicle?.let { rows.indexOf(it) }?.takeIf { it >= 0 }

    /**
     * The estimate's own vehicle wins over the passed one when the estimate has it.
     */
    fun positionOfPackage(rate: PriceEstimate?, vehicle: VehicleInfo?) = positionOf(rate?.vehicleNear ?: vehicle)

    /** The index in vehicleNears of the type the estimate is for. */
    fun positionOfEta(vehicle: VehicleInfo, info: BookEtaInfo) = vehicleNears.indexOf(vehicle)

    override fun getItemCount() = rows.size

    /**
     * Vehicle row types are offset by one so the group rows keep type 0.
     */
    override fun getItemViewType(position: Int) = if (getItem(position) is String) 0 else 1 + type

    /**
     * Ids come from the vehicle type's hash, falling back to the item's own hash for a group name
     * or a vehicle without a type.
     */
    override fun getItemId(position: Int) = getItem(position).let { (it as? VehicleInfo)?.vehicleType ?: it }.hashCode().toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = if (viewType == 0) VehicleSectionHeaderBinding.inflate(inflater, parent, false).root
        else inflater.inflate(R.layout.vehicle_row, parent, false)
        // Horizontal rows take two fifths of the screen width, so a 1080-pixel screen gives 432.
        if (horizontal) view.layoutParams.width = parent.resources.displayMetrics.widthPixels * 2 / 5
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        val view = holder.itemView
        // A group row only shows its name.
        if (item !is VehicleInfo) return VehicleSectionHeaderBinding.bind(view).primaryText.setText(item.toString())
        view.findViewById<TextView>(R.id.tvVehicleName).text = item.displayName
        // Without showFare the fare is blank; otherwise the formatted estimate, or the label while
        // none exists.
        view.findViewById<TextView>(R.id.tvFare).text = if (!showFare) null
        else item.bookETA?.let { CurrencyFormatter.format(it.currencyISO, it.fare) } ?: label
        view.isSelected = item.vehicleType == booking.vehicleType
        view.setOnClick {
            booking.vehicleType = item.vehicleType
            chosen.value = item
            // Every row is redrawn so the previously chosen row loses its selected state.
            notifyDataSetChanged()
        }
        view.findViewById<View>(R.id.tvInfo).apply {
            visibility = if (showDetails) View.VISIBLE else View.GONE
            setOnClick { showDetails(item) }
        }
    }

    private fun showDetails(vehicle: VehicleInfo) {
        val details = VehicleDetailFragment()
        details.setVehicle(vehicle)
        details.setFareJson(booking.estimateLiveData.value?.fareInfo)
        // The details open in the sheet frame on the back stack, so Back removes them.
        activity.supportFragmentManager.beginTransaction().add(R.id.sheetFrame, details).addToBackStack(null).commit()
    }
}
