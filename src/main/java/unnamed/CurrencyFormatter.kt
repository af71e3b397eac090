package unnamed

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
}
