/*
 * Route search: the two trimmed zone texts go to searchRoutes. Each new routes value rebuilds the
 * list adapter with the route name and formatted seat price. A tap selects the route at that
 * position from the same routes value.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ListView
import com.qupworld.plush.R

/** Intercity step 0: the routes between a departure and an arrival zone, each with its seat price; one is chosen. */
class StepThreeFragment : BaseFragment<IntercityViewModel>() {
    override fun getLayoutId() = R.layout.intercity_search_frag

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = viewModel!!
        val departure = view.findViewById<EditText>(R.id.edtDeparture)
        val arrival = view.findViewById<EditText>(R.id.edtArrival)
        val list = view.findViewById<ListView>(R.id.lvRoutes)
        // Fills the departure only while the field is empty, so the model never overwrites what
        // was typed.
        model.departure.observe(viewLifecycleOwner) { if (departure.text.isEmpty()) departure.setText(it) }
        view.findViewById<View>(R.id.btnSearch).setOnClickListener {
            model.searchRoutes(departure.text.toString().trim(), arrival.text.toString().trim())
        }
        model.routes.observe(viewLifecycleOwner) { routes ->
            list.emptyView = view.findViewById(R.id.tvEmpty)
            list.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1,
                routes.map { "${it.routeName}  ${CurrencyFormatter.format(it.currencyISO, it.pricePerSeat)}" })
        }
        // The position matches the list the adapter was built from, since both come from
        // model.routes.
        list.setOnItemClickListener { _, _, position, _ -> model.routes.value?.get(position)?.let(model::selectRoute) }
    }
}
