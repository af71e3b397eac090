/*
 * Reads the SearchRequest from the activity's searchCase extra and starts the view model with it.
 * It then binds the search box to the result list, and finishes the activity with the picked place
 * once picked emits.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.qupworld.plush.R

/** Searches an address for the activity's SearchRequest; the pick returns as "location", with the request. */
class Location2Fragment : BaseFragment<Location2ViewModel>() {
    override fun getLayoutId() = R.layout.location_search

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = viewModel!!
        // A missing extra, or one of another type, throws here, before the view model starts.
        val request = requireActivity().intent.getSerializableExtra("searchCase") as SearchRequest
        model.start(request)
        PlaceListUtil.bindSearch(view.findViewById(R.id.edtSearch), view.findViewById(R.id.lvResults), model, viewLifecycleOwner)
        model.picked.observe(viewLifecycleOwner) {
            requireActivity().run { setResult(Activity.RESULT_OK, Intent().putExtra("location", it).putExtra("searchCase", request)); finish() }
        }
    }
}
