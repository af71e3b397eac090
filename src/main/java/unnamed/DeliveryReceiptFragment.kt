/*
 * Fills the delivery receipt layout from a Receipt. createBinding inflates the binding and keeps
 * it, and show then writes each field into it, so show relies on createBinding having run first.
 * Fare lines go through ReceiptViews.line with the receipt's currency, and the total goes through
 * CurrencyFormatter. When a recipient has finishedInfo, a DeliveryReasonFragment for that
 * recipient is added once into frPackageInfo.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import com.qupworld.plush.R

/** A delivery's receipt: its orders, driver, fare lines and total; how a drop-off finished shows below. */
class DeliveryReceiptFragment : ReceiptPage() {
    /**
     * Assigned only in createBinding; being lateinit, reading it in show before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ReceiptDeliveryDetailBinding
    override val mailType = 1

    override fun getLayoutId() = R.layout.receipt_delivery_detail_frag

    override fun createBinding(inflater: LayoutInflater) = ReceiptDeliveryDetailBinding.inflate(inflater).also { binding = it }

    override fun show(receipt: Receipt) = with(binding) {
        val currency = receipt.currencyISO
        val recipients = receipt.deliveryInfo?.recipients.orEmpty()
        // Joins the order ids of the recipients that have one, e.g. A1 and A2 give "A1, A2". With
        // no ids it falls back to the booking id, and to empty text when that is null too.
        tvOrderId.text = recipients.mapNotNull { it.orderId }.ifEmpty { listOfNotNull(receipt.bookId) }.joinToString(", ")
        tvTime.text = receipt.completedTime
        tvName.text = receipt.driverFirstOrFullName
        tvCarInfo.text = receipt.vehicleType
        tvLicensePlate.text = receipt.plateNumber
        rtbDriver2.rating = receipt.driverRate.toFloat()
        tvComment.text = receipt.ratingComment
        tvPaymentMethod.text = Receipt.Companion.getStatusText(requireContext(), receipt.transactionStatus, receipt.canceller,
            receipt.walletName, receipt.creditInfo?.cardMask, receipt.stripeMethod, receipt.paymentType)
        pgAvatarDriver1.visibility = View.GONE
        viewAddTip.root.visibility = View.GONE
        ReceiptViews.line(currency, receipt.fare, tvFareValue, tvFare)
        ReceiptViews.line(currency, receipt.tax, tvTaxValue, tvTax)
        ReceiptViews.line(currency, receipt.techFee, tvTechFeeValue, tvTechFee)
        // The promotion is passed negated, so a 3.0 promo goes in as -3.0.
        ReceiptViews.line(currency, -receipt.promoAmount, tvPromoValue, tvPromo)
        // A null wallet payment is passed as 0.0.
        ReceiptViews.line(currency, receipt.paidByWallet ?: 0.0, tvPartialPayment)
        root.findViewById<android.widget.TextView>(R.id.tvTotalValue).text = CurrencyFormatter.format(currency, receipt.total)
        tvPointValue.text = receipt.pointsEarned.toString()
        // With 0 points earned, all three point views are hidden.
        for (view in listOf(tvPoint, tvPointValue, viewPoint)) view.visibility = if (receipt.pointsEarned > 0) View.VISIBLE else View.GONE
        val finished = recipients.firstOrNull { it.finishedInfo != null }
        frPackageInfo.visibility = if (finished != null) View.VISIBLE else View.GONE
        // Only the first recipient with finishedInfo is shown. The findFragmentById check keeps a
        // second reason fragment from being added when show runs again or the child fragments were
        // restored.
        if (finished != null && childFragmentManager.findFragmentById(R.id.frPackageInfo) == null) {
            childFragmentManager.beginTransaction().add(R.id.frPackageInfo, DeliveryReasonFragment().apply { setOrderInfo(finished) }).commit()
        }
    }
}
