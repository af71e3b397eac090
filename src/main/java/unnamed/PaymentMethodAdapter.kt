package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CheckedTextView

/**
 * The payment methods of a page, the one at selectedPosition checked: each shows its name and icon, the wallet
 * also its balance (currencyValue). A list that is not editable takes no choice.
 */
class PaymentMethodAdapter(
    context: Context,
    private val editable: Boolean,
    corporate: Boolean,
    prepaid: Boolean,
    private val transport: Boolean,
) : ArrayAdapter<PaymentMethod>(context, android.R.layout.simple_list_item_single_choice) {
    var selectedPosition = -1
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    var currencyValue: CurrencyValue? = null

    fun getSelectedMethod(): PaymentMethod? = if (selectedPosition in 0 until count) getItem(selectedPosition) else null

    override fun isEnabled(position: Int) = editable

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getView(position, convertView, parent) as CheckedTextView
        val method = getItem(position)
        PaymentMethod.Companion.bindToTextView(method, view, false, null, transport)
        // The short name tells cards apart by their masked number.
        view.text = PaymentMethod.Companion.getDisplayName(method, context, transport, true)
        val balance = currencyValue
        if (method?.type == PaymentMethod.WALLET && balance != null) view.append("  " + CurrencyFormatter.format(balance.currencyISO, balance.value))
        view.isChecked = position == selectedPosition
        return view
    }
}
