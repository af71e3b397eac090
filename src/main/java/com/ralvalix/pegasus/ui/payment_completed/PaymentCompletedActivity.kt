/*
 * Takes its Args by injection, fills the header from them, then asks the view model for the
 * booking's ticket. When the ticket arrives, show fills the totals and payment lines and stores
 * the ticket in receipt, which the submit and detail buttons wait for. Submit sends the driver and
 * vehicle ratings, the comment and, when the fleet needs one, a tip computed from the fare; any
 * non-null rating result closes the screen. A ticket marked as rated hides every rating control.
 */
package com.ralvalix.pegasus.ui.payment_completed

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.google.android.gms.maps.model.LatLng
import com.qupworld.plush.R
import com.ralvalix.pegasus.AppActivity2
import com.ralvalix.pegasus.ui.receipt.ReceiptActivity
import java.io.Serializable
import javax.inject.Inject
import unnamed.CurrencyFormatter
import unnamed.PaymentCompletedBinding
import unnamed.PaymentCompletedViewModel
import unnamed.Receipt
import unnamed.ReceiptViews

/**
 * The end of a trip: what it cost and how it was paid (the booking's ticket, fetched by its id), then the driver's
 * and the vehicle's stars, a comment and a tip for the passenger to send; the detail opens the receipt, SOS sends
 * an alert from where the passenger is.
 */
class PaymentCompletedActivity : AppActivity2<PaymentCompletedViewModel>() {
    /** What opened the screen: the booking, whether it is a delivery (titled so), the push's message (shown), its kind and data. */
    data class Args(val isDelivery: Boolean, val bookId: String, val message: String?, val type: Int, val model: Serializable?)

    /**
     * createIntent and parseArgs must use the same extra keys; a null isDelivery is stored as
     * false.
     */
    companion object Companion {
        @JvmStatic
        @JvmOverloads
        fun createIntent(isDelivery: Boolean?, context: Context, bookId: String, message: String? = null, type: Int = 0,
                         model: Serializable? = null): Intent =
            Intent(context, PaymentCompletedActivity::class.java).putExtra("isDelivery", isDelivery == true).putExtra("bookId", bookId)
                .putExtra("message", message).putExtra("type", type).putExtra("model", model)

        /**
         * Missing extras fall back to false, an empty booking id, type 0 and null message and
         * model.
         */
        @JvmStatic
        fun parseArgs(intent: Intent) = Args(intent.getBooleanExtra("isDelivery", false), intent.getStringExtra("bookId").orEmpty(),
            intent.getStringExtra("message"), intent.getIntExtra("type", 0), intent.getSerializableExtra("model"))
    }

    /**
     * Supplied by injection; this class itself never calls parseArgs.
     */
    @Inject
    lateinit var args: Args
    private lateinit var binding: PaymentCompletedBinding
    /**
     * Null until the ticket is shown, so submit and detail do nothing before then.
     */
    private var receipt: Receipt? = null

    override val layoutRes: Int
        get() = R.layout.payment_completed_fragment

    override val viewModelClass: Class<PaymentCompletedViewModel>
        get() = PaymentCompletedViewModel::class.java

    override fun createBinding(inflater: LayoutInflater) = PaymentCompletedBinding.inflate(inflater).also { binding = it }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestType = args.type
        val model = viewModel!!
        // Read once here and passed to ReceiptViews.tip on submit; show reads the summaries again
        // for setupTips.
        val tips = model.getRideSummaries()
        binding.tvBookId.text = getString(R.string.receipt_book_id, args.bookId)
        binding.tvWarningBalance.text = args.message
        if (args.isDelivery) {
            setTitle(R.string.delivery_completed_title)
            binding.tvTitleRateRide.setText(R.string.rate_courier)
        }
        // Set once, at creation, from isTipRequired; show may still hide it for a rated ticket.
        binding.viewAddTip.root.visibility = if (model.isTipRequired()) View.VISIBLE else View.GONE
        model.getTicketDetailLiveData().observe(this) { it?.response?.let(::show) }
        // Any non-null rating result closes the screen, whatever it contains.
        model.getRatingLiveData().observe(this) { if (it != null) finish() }
        binding.btnSubmit.setOnClickListener {
            // Submit waits for the ticket, since the tip is computed from its total.
            val fare = receipt?.total ?: return@setOnClickListener
            // A driver rating under one star blocks submission, while the vehicle rating may stay
            // at zero.
            if (binding.rtbDriver.rating < 1) return@setOnClickListener
            model.callApiRating(ReceiptViews.rating(args.bookId, binding.rtbDriver, binding.rtbVehicle, binding.edtComment.text.toString(),
                if (model.isTipRequired()) ReceiptViews.tip(binding.viewAddTip, tips, fare) else 0.0))
        }
        binding.imvDetail.setOnClickListener { receipt?.let { startActivity(Intent(this, ReceiptActivity::class.java).putExtra("model", it)) } }
        binding.imvClose.setOnClickListener { finish() }
        binding.imvSOS.setOnClickListener {
            // getLastKnownLocation throws SecurityException without the location permission; that
            // case, like having no GPS fix, sends no alert and shows nothing.
            val location = try {
                (getSystemService(LOCATION_SERVICE) as LocationManager).getLastKnownLocation(LocationManager.GPS_PROVIDER)
            } catch (e: SecurityException) {
                null
            }
            if (location != null) model.callAPISOS(LatLng(location.latitude, location.longitude), null)
        }
        // Runs on every onCreate, so the ticket is fetched again after a configuration change.
        model.getTicketDetailFromServer(args.bookId)
    }

    /** The ticket: its total, the driver, how it was paid (or that it is pending), the wallet's share, earlier debt, points earned. */
    private fun show(ticket: Receipt) = with(binding) {
        receipt = ticket
        val currency = ticket.currencyISO
        // The waiting indicator stays up until a ticket arrives.
        imvWaiting.visibility = View.GONE
        tvWaiting.visibility = View.GONE
        tvTotalAmount.text = CurrencyFormatter.format(currency, ticket.total)
        tvDriverName.text = ticket.driverFirstOrFullName
        tvPaymentMethod.text = if (ticket.isPending) getString(R.string.pending_payment) else
            Receipt.Companion.getStatusText(this@PaymentCompletedActivity, ticket.transactionStatus, ticket.canceller,
            ticket.walletName, ticket.creditInfo?.cardMask, ticket.stripeMethod, ticket.paymentType)
        // With no split payment, paidByOtherMethod is null and the whole total shows here: a total
        // of 25.00 shows 25.00 on both lines.
        tvPaymentMethodAmount.text = CurrencyFormatter.format(currency, ticket.paidByOtherMethod ?: ticket.total)
        // A missing wallet share, like missing transferred change below, is passed as 0.0.
        ReceiptViews.line(currency, ticket.paidByWallet ?: 0.0, tvWalletValue, tvWalletName)
        ReceiptViews.line(currency, ticket.customerDebt, tvCustomerDebtAmount, tvCustomerDebt, vCustomerDebt)
        ReceiptViews.line(currency, ticket.transferredChangeByWallet ?: 0.0, tvTransferTo)
        tvPointValue.text = ticket.pointsEarned.toString()
        ReceiptViews.setupTips(viewAddTip, viewModel!!.getRideSummaries(), currency) { ticket.total }
        // Only hides: for an unrated ticket nothing is made visible here, so the tip section keeps
        // the visibility set in onCreate.
        for (view in listOf(rtbDriver, rtbVehicle, tvTitleRateRide, tvTitleRateVehicle, edtComment, btnSubmit, viewAddTip.root)) {
            if (ticket.rating) view.visibility = View.GONE
        }
    }
}
