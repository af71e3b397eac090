/*
 * Shows the tickets held by PaymentPendingViewModel as one text row each and passes a tapped
 * ticket to its pay. The list comes from the activity's "OutStandingResponse" extra when that
 * holds a response, otherwise from load, and a false paid answer shows a message.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView
import com.qupworld.plush.R

/** Lists the tickets still to pay (those the screen was opened with, else the server's); a tap pays one. */
class PaymentPendingFragment : BaseFragment<PaymentPendingViewModel>() {
    override fun getLayoutId() = R.layout.payment_pending_frag

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(getString(R.string.outstanding_title))
        val model = viewModel!!
        val list = view.findViewById<ListView>(R.id.listView)
        model.tickets.observe(viewLifecycleOwner) { value ->
            val tickets = value.orEmpty()
            list.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, tickets.map {
                getString(R.string.outstanding_row, it.bookId, CurrencyFormatter.format(it.currencyISO, it.total))
            })
            // The listener captures this same list, so a tapped position always indexes the
            // tickets its rows were built from.
            list.setOnItemClickListener { _, _, position, _ -> model.pay(tickets[position]) }
        }
        model.paid.observe(viewLifecycleOwner) { if (it == false) ViewUtils.showMessage(requireActivity(), R.string.outstanding_not_paid, true) }
        @Suppress("DEPRECATION")
        val given = requireActivity().intent.getSerializableExtra("OutStandingResponse") as? OutstandingResponse
        // Skipped when the view model already holds tickets, as after a rotation, so no second
        // request is made.
        if (model.tickets.value == null) {
            if (given?.response != null) model.tickets.value = given.response else model.load()
        }
    }
}
