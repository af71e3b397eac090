/*
 * Fills the delivery-completed layout from a Receipt. createBinding keeps the binding that show
 * reads later, so it must run before show. Each money line goes through ReceiptViews.line with the
 * receipt's currency, while the total and payment method are set directly. The points row appears
 * only when points were earned, and the tip, waiting and second points views are always hidden.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import com.qupworld.plush.R

/** A food or mart order's receipt: the items' fare, fees, promo, total, how it was paid and the points earned. */
class FoodReceiptFragment : ReceiptPage() {
    private lateinit var binding: DeliveryCompletedBinding
    override val mailType = 2

    override fun getLayoutId() = R.layout.delivery_completed_fragment

    override fun createBinding(inflater: LayoutInflater) = DeliveryCompletedBinding.inflate(inflater).also { binding = it }

    override fun show(receipt: Receipt) = with(binding) {
        val currency = receipt.currencyISO
        header.setTitle(getString(R.string.receipt_book_id, receipt.bookId))
        ReceiptViews.line(currency, receipt.fare, tvFareValue, tvFare)
        ReceiptViews.line(currency, receipt.subTotal, tvSubTotalValue, tvSubTotal)
        ReceiptViews.line(currency, receipt.tax, tvTaxValue, tvTax)
        ReceiptViews.line(currency, receipt.techFee, tvTechFeeValue, tvTechFee)
        // The promo amount is negated so it shows as a deduction; a promoAmount of 5 is passed as
        // -5.
        ReceiptViews.line(currency, -receipt.promoAmount, tvPromoValue, tvPromo)
        // The total is formatted and set directly, whatever its amount, so its value is always
        // filled.
        tvTotalValue.text = CurrencyFormatter.format(currency, receipt.total)
        tvPaymentMethodValue.text = Receipt.Companion.getStatusText(requireContext(), receipt.transactionStatus, receipt.canceller,
            receipt.walletName, receipt.creditInfo?.cardMask, receipt.stripeMethod, receipt.paymentType)
        tvPointValue.text = receipt.pointsEarned.toString()
        // Points earned of 0 or fewer hide both the points label and its value.
        for (view in listOf(tvPoint, tvPointValue)) view.visibility = if (receipt.pointsEarned > 0) View.VISIBLE else View.GONE
        // These views belong to the shared layout but are always hidden for food and mart
        // receipts.
        for (view in listOf(tvPoint2, tvPointValue2, watting, viewAddTip.root)) view.visibility = View.GONE
    }
}
