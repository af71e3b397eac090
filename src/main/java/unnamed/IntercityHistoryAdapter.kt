/*
 * Builds the list rows for completed intercity trip receipts. getView inflates a row once and
 * caches its child views in a ViewHolder stored as the row's tag, so a recycled row skips the view
 * lookups. Each call then fills in the time, the fare, a colored status label, a destination zone
 * image and the route name.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView

import com.qupworld.plush.R

import java.util.Locale

/**
 * mContext must be an Activity, because getView casts it to reach the layout inflater. The
 * superclass gets 0 as its resource id because rows are inflated here.
 */
class IntercityHistoryAdapter(var mContext: Context,
                              val presenter: HistoryPresenter) : ArrayAdapter<Receipt>(mContext, 0) {
    /**
     * Holds the cached child views of one row. Every field is set before the holder is attached to
     * the row as its tag.
     */
    inner class ViewHolder {
        lateinit var statusView: TextView
        lateinit var fareView: TextView
        lateinit var timeView: TextView
        lateinit var routeNameView: TextView
        lateinit var mapImage: ImageView
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holder: ViewHolder
        val row: View
        if (convertView == null) {
            holder = ViewHolder()
            row = (mContext as Activity).layoutInflater.inflate(R.layout.intercity_history_item, parent, false)
            holder.statusView = row.findViewById(R.id.tvStatus)
            holder.fareView = row.findViewById(R.id.tvFare)
            holder.timeView = row.findViewById(R.id.tvTime)
            holder.routeNameView = row.findViewById(R.id.tvRouteName)
            holder.mapImage = row.findViewById(R.id.imvRoundMaps)
            row.tag = holder
        } else {
            // A recycled row carries the holder that was attached when it was first inflated, so
            // this cast holds for rows built here.
            holder = convertView.tag as ViewHolder
            row = convertView
        }
        // completedTime must be non-null, or the !! throws.
        val receipt = getItem(position)!!
        holder.timeView.text = TimeFormatter.formatDateTime(receipt.completedTime!!)
        // Both branches set the fare's visibility, because a recycled row may still show the
        // previous receipt's state.
        if (receipt.hideFare) {
            ViewUtils.hideView(holder.fareView)
        } else {
            ViewUtils.show(holder.fareView)
            holder.fareView.text = CurrencyFormatter.formatCurrency(receipt.currencyISOCharged, receipt.total)
        }
        val paymentStatus = receipt.paymentStatus
        // Payment status takes precedence over transaction status, so a pending or partial payment
        // shows even on a canceled trip.
        if ("pending" == paymentStatus) {
            holder.statusView.setTextColor(Color.parseColor("#de6c59"))
            holder.statusView.setText(R.string.pending_payment)
        } else if ("partial" == paymentStatus) {
            holder.statusView.setTextColor(Color.parseColor("#de6c59"))
            holder.statusView.setText(R.string.partial_payment)
        } else {
            // The comparison ignores case, so "Canceled" matches "canceled". A null or unknown
            // value shows as completed in green.
            when (receipt.transactionStatus?.lowercase(Locale.ROOT)) {
                "incident" -> {
                    holder.statusView.setTextColor(Color.parseColor("#EE6352"))
                    holder.statusView.setText(R.string.incident)
                }
                "canceled" -> {
                    holder.statusView.setTextColor(Color.parseColor("#EE6352"))
                    holder.statusView.setText(R.string.canceled)
                }
                "noshow" -> {
                    holder.statusView.setTextColor(Color.parseColor("#EE6352"))
                    holder.statusView.setText(R.string.noshow)
                }
                else -> {
                    holder.statusView.setTextColor(Color.parseColor("#4FAF4F"))
                    holder.statusView.setText(R.string.status_completed)
                }
            }
        }
        // Background image of the destination zone
        val imageUrl = "${presenter.getBaseUrl()}images/${presenter.getFleetId()}/zone/${receipt.routeToZoneId}.png"
        // "images/" is added straight after the base URL with no separator. The default city
        // drawable shows while the image loads and if loading fails.
        ImageLoader.with(context).load(imageUrl)
                .placeholder(R.drawable.bg_city_default)
                .error(R.drawable.bg_city_default)
                .into(holder.mapImage)

        // Joins the origin and destination zone names with a dash, for example "A - B".
        holder.routeNameView.text = String.format("%s - %s", receipt.routeFromZone, receipt.routeToZone)
        return row
    }

}
