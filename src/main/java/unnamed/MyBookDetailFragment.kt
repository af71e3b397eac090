package unnamed

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.format.DateFormat
import android.view.View
import android.widget.TextView
import com.qupworld.plush.R
import com.ralvalix.pegasus.ui.book.cancel.CancelActivity
import com.ralvalix.pegasus.ui.book.detail.location.BookLocationActivity
import com.ralvalix.pegasus.ui.book.document.DocumentDetailActivity
import com.ralvalix.pegasus.ui.book.update.BookUpdateActivity

/** A booking's state as the passenger reads it: canceled, the title an event gave it, else pending or in progress. */
fun statusText(context: Context, book: Booking): String =
    if (book.transactionStatus == Receipt.CANCELED) context.getString(R.string.canceled)
    else book.statusTitle ?: context.getString(if (book.status == 0) R.string.book_status_pending else R.string.book_status_active)

/**
 * Shows the booking in book_detail_frag: its state, a reservation's pick-up time (in the pick-up's time zone), addresses,
 * note, estimated fare and, once one accepts, the driver.
 */
fun showBooking(view: View, book: Booking) {
    view.findViewById<TextView>(R.id.tvStatus).text = statusText(view.context, book)
    view.findViewById<TextView>(R.id.tvPickupTime).text = book.pickUpTime?.takeIf { book.isReservation }?.let {
        view.context.getString(R.string.book_pickup_time, TimeFormatter.formatPickUpTime(it, book.pickup?.timezone, DateFormat.is24HourFormat(view.context)))
    }
    view.findViewById<TextView>(R.id.tvPickup).text = book.pickup?.address
    view.findViewById<TextView>(R.id.tvDestination).text = book.destination?.address
    view.findViewById<TextView>(R.id.tvNote).text = book.note
    view.findViewById<TextView>(R.id.tvFare).text = book.bookETA?.let { CurrencyFormatter.format(it.currencyISO, it.fare) }
    view.findViewById<TextView>(R.id.tvDriverName).text = book.driverFirstName?.let { name ->
        view.context.getString(R.string.book_driver, listOfNotNull(name, book.driverLastName).joinToString(" "), book.plateNumber,
            CurrencyFormatter.format(book.currencyISO ?: book.bookETA?.currencyISO, book.estimateValue))
    }
}

/**
 * The booking of MyBookDetailActivity ("bookId"), fetched again each time the screen shows: it opens on the map,
 * in the editor, in its trip activities, or to cancel it (after the passenger accepts the fee, when there is one).
 */
class MyBookDetailFragment : BaseFragment<MyBookDetailViewModel>() {
    private val bookId: String?
        get() = activity?.intent?.getStringExtra("bookId")

    override fun getLayoutId() = R.layout.book_detail_frag

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = viewModel ?: return
        model.booking.observe(viewLifecycleOwner) { showBooking(view, it) }
        model.cancelAmount.observe(viewLifecycleOwner) { fee ->
            if (fee == null) return@observe
            model.cancelAmount.clear()
            if (fee.amount <= 0) return@observe openCancel()
            ViewUtils.showConfirmDialog(requireActivity(), getString(R.string.cancel_fee_message, CurrencyFormatter.format(fee.currencyISO, fee.amount)),
                R.string.cancel, R.string.action_continue, true, null) { openCancel() }
        }
        val context = requireContext()
        view.findViewById<View>(R.id.btnMap).setOnClickListener { startActivity(BookLocationActivity.newIntent(context, bookId)) }
        view.findViewById<View>(R.id.btnEdit).setOnClickListener {
            startActivity(Intent(context, BookUpdateActivity::class.java).putExtra("bookId", bookId).putExtra("displayMode", 1))
        }
        view.findViewById<View>(R.id.btnActivities).setOnClickListener {
            startActivity(DocumentDetailActivity.createIntent(context, Document(bookId, getString(R.string.trip_activities)), true))
        }
        view.findViewById<View>(R.id.btnCancel).setOnClickListener { model.checkCancelAmount(bookId) }
    }

    override fun onResume() {
        super.onResume()
        viewModel?.reload(bookId)
    }

    private fun openCancel() = startActivity(Intent(context, CancelActivity::class.java).putExtra("bookId", bookId)
        .putExtra("isDelivery", viewModel?.booking?.value?.isDelivery == true))
}
