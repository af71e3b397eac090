package unnamed

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.qupworld.plush.R

/** What the receipt and the completed-trip screens show alike: fare lines, tips, ratings. */
object ReceiptViews {
    private val TIP_PERCENTS = doubleArrayOf(5.0, 10.0, 15.0)

    /** A fare line: its amount in the currency on the value, or the value and the line's views hidden when it is 0. */
    fun line(currency: String?, amount: Double, value: TextView, vararg views: View) {
        value.text = CurrencyFormatter.format(currency, amount)
        val visibility = if (amount != 0.0) View.VISIBLE else View.GONE
        value.visibility = visibility
        for (view in views) view.visibility = visibility
    }

    /** The three tip choices: the fleet's default percents of the fare (5, 10 and 15 when it sets none). */
    private fun percents(defaults: List<AppSettings.TipDefaultValue>?) =
        TIP_PERCENTS.mapIndexed { i, percent -> defaults?.getOrNull(i)?.valuePercent ?: percent }

    /** Labels the tip choices; the one chosen shows its amount of the fare. */
    fun setupTips(tips: TipsBinding, defaults: List<AppSettings.TipDefaultValue>?, currency: String?, fare: () -> Double) {
        listOf(tips.rdb5, tips.rdb10, tips.rdb15).zip(percents(defaults)) { button, percent -> button.text = "${CurrencyFormatter.formatNumber(percent)}%" }
        tips.rdbMore.visibility = View.GONE
        tips.rdgTips.setOnCheckedChangeListener { _, _ -> tips.tvTipChooses.text = CurrencyFormatter.format(currency, tip(tips, defaults, fare())) }
    }

    /** The tip chosen, as an amount of the fare (0 when none is chosen). */
    fun tip(tips: TipsBinding, defaults: List<AppSettings.TipDefaultValue>?, fare: Double): Double {
        val index = listOf(tips.rdb5.id, tips.rdb10.id, tips.rdb15.id).indexOf(tips.rdgTips.checkedRadioButtonId)
        return if (index < 0) 0.0 else Math.round(fare * percents(defaults)[index]) / 100.0
    }

    /** A rating of the booking: the driver's and the vehicle's stars, the comment and the tip. */
    fun rating(bookId: String?, driver: RatingBar, vehicle: RatingBar, comment: String, tip: Double) = hashMapOf<String, Any>(
        "bookId" to bookId.orEmpty(), "rating" to driver.rating.toInt(), "vehicleRating" to vehicle.rating.toInt(),
        "comment" to comment, "tip" to tip
    )
}

/**
 * A page of ReceiptActivity (a ride, delivery or food receipt). Report an issue asks for the email that the receipt
 * is sent to; the passenger replies to it with the issue.
 */
abstract class ReceiptPage : BaseFragment<ReceiptViewModel>() {
    /** The receipt kind the mail is sent as: 0 ride, 1 delivery, 2 food. */
    abstract val mailType: Int

    abstract fun show(receipt: Receipt)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = viewModel!!
        val receipt = model.getReceipt() ?: Receipt()
        show(receipt)
        model.getDialogShown().observe(viewLifecycleOwner) {
            if (it != true) return@observe
            model.getDialogShown().reset()
            val email = EditText(requireContext()).apply {
                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                setText(model.passengerAccount()?.email)
            }
            AlertDialog.Builder(requireContext()).setTitle(R.string.report_issues).setMessage(R.string.receipt_mail_message)
                .setView(email).setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.receipt_send) { _, _ ->
                    model.sendMailToServer(email.text.toString().trim(), receipt.bookId.orEmpty(), mailType)
                }.show()
        }
        model.getMailResult().observe(viewLifecycleOwner) {
            if (it != null) ViewUtils.showMessage(requireActivity(), if (it.returnCode == 200) R.string.receipt_mail_sent else R.string.error_server_unavailable, true)
        }
    }
}

/** A ride's receipt: the trip, its driver, each fare line the ticket holds and the total; a trip not yet rated can be. */
class ReceiptFragment : ReceiptPage() {
    private lateinit var binding: ReceiptDetailFragmentBinding
    override val mailType = 0

    override fun getLayoutId() = R.layout.receipt_detail_frag

    override fun createBinding(inflater: LayoutInflater) = ReceiptDetailFragmentBinding.inflate(inflater).also { binding = it }

    override fun show(receipt: Receipt) = with(binding) { showLines(receipt) }

    private fun ReceiptDetailFragmentBinding.showLines(receipt: Receipt) {
        val currency = receipt.currencyISO
        bookId.text = getString(R.string.receipt_book_id, receipt.bookId)
        bookTime.text = receipt.completedTime
        pickup.text = receipt.pickup
        destination.text = receipt.destination
        extraDestination.visibility = View.GONE
        status.text = Receipt.Companion.getStatusText(requireContext(), receipt.transactionStatus, receipt.canceller,
            receipt.walletName, receipt.creditInfo?.cardMask, receipt.stripeMethod, receipt.paymentType)
        statusBook.text = receipt.bookingStatus
        name.text = receipt.driverFirstOrFullName
        // An hourly ride's package follows its vehicle type.
        carInfo.text = listOfNotNull(receipt.vehicleType, receipt.packageRateName?.ifEmpty { null }, receipt.plateNumber).joinToString(" · ")
        avatarProgress.visibility = View.GONE
        ReceiptViews.line(currency, receipt.subTotal, subTotalValue, titleSubTotal, subTotalView, subTotalImage)
        ReceiptViews.line(currency, receipt.tax, taxValue, titleTax, taxView)
        // A tip given after the trip stands in the tip and the total, when the ticket has one.
        ReceiptViews.line(currency, receipt.tipAfterCompleted.takeIf { it > 0 } ?: receipt.tip, tipValue, titleTip, tipView)
        ReceiptViews.line(currency, receipt.techFee, techFeeValue, titleTechFee, techFeeView)
        ReceiptViews.line(currency, receipt.tollFee, tollFeeValue, titleTollFee, tollFeeView)
        ReceiptViews.line(currency, receipt.parkingFee, parkingFeeValue, titleParkingFee, parkingFeeView)
        ReceiptViews.line(currency, receipt.gasFee, gasFeeValue, titleGasFee, gasFeeView)
        ReceiptViews.line(currency, receipt.airportSurcharge, airportValue, titleAirport, airportView)
        ReceiptViews.line(currency, receipt.meetDriverFee, meetDriverValue, titleMeetDriver, meetDriverView)
        ReceiptViews.line(currency, receipt.transactionFee, transactionFeeValue, transactionFee, transactionFeeView)
        ReceiptViews.line(currency, receipt.addOnPrice, additionalServicesValue, titleAdditionalServices, additionalView, additionalServicesImage)
        ReceiptViews.line(currency, -receipt.promoAmount, promoValue, promo, promoView)
        ReceiptViews.line(currency, 0.0, bookingFeeValue, titleBookingFee, bookingFeeView)
        ReceiptViews.line(currency, if (receipt.isMinimum() == 1) receipt.getMinimum() else 0.0, minimumFare, minimum)
        ReceiptViews.line(currency, receipt.customerDebt, customerDebtAmount, customerDebt, customerDebtView)
        ReceiptViews.line(currency, receipt.paidByWallet ?: 0.0, walletValue, walletName, walletView, walletLayout)
        ReceiptViews.line(currency, receipt.paidByOtherMethod ?: 0.0, paidPyValue, paidPy, otherMethodView)
        ReceiptViews.line(currency, receipt.transferredChangeByWallet ?: 0.0, transferTo)
        totalValue.text = CurrencyFormatter.format(currency, receipt.totalAfterCompleted.takeIf { it > 0 } ?: receipt.total)
        pointValue.text = receipt.pointsEarned.toString()
        rewardLayout.visibility = if (receipt.pointsEarned > 0) View.VISIBLE else View.GONE
        partialInfo.visibility = View.GONE
        val rated = receipt.rating
        driverRatingBar.rating = receipt.driverRate.toFloat()
        vehicleRatingBar.rating = receipt.vehicleRate.toFloat()
        driverRatingBar.setIsIndicator(rated)
        vehicleRatingBar.setIsIndicator(rated)
        comment.text = receipt.ratingComment
        for (view in listOf(submitLayout, submitButton, commentEdit, addTipBinding.root)) view.visibility = if (rated) View.GONE else View.VISIBLE
        if (rated) return
        val model = viewModel!!
        val tips = model.tipDefaultValues()
        ReceiptViews.setupTips(addTipBinding, tips, currency) { receipt.total }
        submitButton.setOnClickListener {
            if (driverRatingBar.rating < 1) return@setOnClickListener
            model.submitRating(ReceiptViews.rating(receipt.bookId, driverRatingBar, vehicleRatingBar, commentEdit.text.toString(),
                ReceiptViews.tip(addTipBinding, tips, receipt.total)))
        }
        model.getRatingResult().observe(viewLifecycleOwner) {
            if (it == null) return@observe
            receipt.rating = true
            receipt.driverRate = driverRatingBar.rating.toInt()
            receipt.vehicleRate = vehicleRatingBar.rating.toInt()
            receipt.ratingComment = commentEdit.text.toString()
            show(receipt)
        }
    }
}
