/*
 * HistoryPresenter fetches the first page of the passenger's intercity history and publishes it
 * through intercityTrips. HistoryFragment lists those trips and nests BookingHistoryFragment in
 * its bookingsFrame. Both lists are fetched again on every resume: the trips through the
 * presenter, and the bookings by the nested fragment with its own request. Tapping a booking hands
 * it to the repository's attachListener and opens its detail screen by bookId.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import com.qupworld.plush.R
import com.ralvalix.pegasus.BaseViewModel
import com.ralvalix.pegasus.ui.book.detail.MyBookDetailActivity
import javax.inject.Inject

/** HistoryActivityActivity's view model: the passenger's finished intercity trips and where their zone images are. */
class HistoryPresenter @Inject constructor() : BaseViewModel() {
    val intercityTrips = ObservableValue<List<Receipt>>()

    /**
     * Trailing slashes are trimmed and one is added back, so s1/api// and s1/api both give
     * s1/api/. With no server stored, the result is just a slash.
     */
    fun getBaseUrl() = repository.selectedServer.orEmpty().trimEnd('/') + "/"

    /**
     * Gives empty text when no renderer or fleet id is known, so the request still carries a
     * fleetId.
     */
    fun getFleetId() = repository.renderer?.fleetId.orEmpty()

    fun loadIntercityTrips() {
        viewModelScope.launchRequest({
            // Always asks for page 0 with intercity set, so only the first page is ever shown.
            repository.getListIntercityHistory(hashMapOf<String, Any>("fleetId" to getFleetId(), "intercity" to true, "page" to 0))
        }, { intercityTrips.value = it.list.orEmpty() }, onError = { showError() })
    }
}

/** The passenger's trips (HistoryActivityActivity): the bookings and, below them, the intercity trips with their routes. */
class HistoryFragment @Inject constructor() : BaseFragment<HistoryPresenter>() {
    override fun getLayoutId() = R.layout.history_frag

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = viewModel ?: return
        // The child is added only on first creation. After a restore the fragment manager brings
        // it back, and adding it again would stack a second copy.
        if (savedInstanceState == null) childFragmentManager.beginTransaction().add(R.id.bookingsFrame, BookingHistoryFragment()).commit()
        val adapter = IntercityHistoryAdapter(requireActivity(), model)
        view.findViewById<ListView>(R.id.intercityList).adapter = adapter
        model.intercityTrips.observe(viewLifecycleOwner) {
            // Clearing first makes a repeated load replace the rows rather than append to them.
            adapter.clear()
            adapter.addAll(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads each time the screen comes back.
        viewModel?.loadIntercityTrips()
    }
}

/** The passenger's open bookings as the server lists them, each with its addresses and state; a tap opens it. */
class BookingHistoryFragment : BaseFragment<BaseViewModel>() {
    /**
     * Set in onViewCreated; onResume reads it, and onResume runs after the view exists.
     */
    private lateinit var adapter: ArrayAdapter<Booking>

    override fun getLayoutId() = R.layout.booking_history_frag

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses the two-line system row: text1 gets the pickup and destination addresses through
        // book_route, and text2 gets the state text.
        adapter = object : ArrayAdapter<Booking>(view.context, android.R.layout.simple_list_item_2, android.R.id.text1) {
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
                super.getView(position, convertView, parent).apply {
                    // Here !! throws if the adapter has no item at this position.
                    val book = getItem(position)!!
                    findViewById<TextView>(android.R.id.text1).text = context.getString(R.string.book_route, book.pickup?.address, book.destination?.address)
                    findViewById<TextView>(android.R.id.text2).text = statusText(context, book)
                }
        }
        val list = view.findViewById<ListView>(R.id.bookingList)
        list.adapter = adapter
        list.setOnItemClickListener { _, _, position, _ ->
            val book = adapter.getItem(position) ?: return@setOnItemClickListener
            // The booking goes to the repository before the detail screen starts, because that
            // screen receives only its bookId.
            viewModel?.repository?.attachListener(book)
            startActivity(MyBookDetailActivity.newIntent(requireContext(), book.bookId))
        }
    }

    override fun onResume() {
        super.onResume()
        val model = viewModel ?: return
        // Each resume replaces the rows with the server's answer. A failure shows the error and
        // leaves the old rows in place.
        model.viewModelScope.launchRequest({ model.repository.getListBookings(0, 50) }, {
            adapter.clear()
            adapter.addAll(it)
        }, onError = { model.showError() })
    }
}
