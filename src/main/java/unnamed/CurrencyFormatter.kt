package unnamed

import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Currency

/** Money as text in the currency named by its ISO code (the code itself stands in for an unknown currency). */
object CurrencyFormatter {
    @JvmStatic
    fun format(currencyISO: String?, amount: Double): String = try {
        NumberFormat.getCurrencyInstance().apply { currency = Currency.getInstance(currencyISO) }.format(amount)
    } catch (e: Exception) {
        (currencyISO.orEmpty() + " " + String.format("%.2f", amount)).trim()
    }

    fun formatCurrency(currencyISO: String?, amount: Double) = format(currencyISO, amount)

    fun formatAmount(currencyISO: String?, amount: Double) = format(currencyISO, amount)

    /** A number with at most two decimals, e.g. 6.21. */
    fun formatNumber(value: Double): String = DecimalFormat("0.##").format(value)

    /** A marked-up fare: the estimate and its marked-up amount, e.g. "$10.00 - $12.00". */
    fun formatMarkupFare(markupAmount: Double, fare: Double, currencyISO: String?) =
        format(currencyISO, fare) + " - " + format(currencyISO, markupAmount)
}
