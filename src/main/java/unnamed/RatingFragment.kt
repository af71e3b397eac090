/*
 * Sends a star rating and an optional comment for a booking, then closes the screen. On submit the
 * fragment reads the bar and the text and hands them to RatingViewModel.rate. That method posts
 * them through launchRequest and sets rated to true on success, and the fragment finishes its
 * activity when it sees true.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import androidx.lifecycle.viewModelScope
import com.qupworld.plush.R
import com.ralvalix.pegasus.BaseViewModel
import javax.inject.Inject

/** Rates a finished booking (the screen's "bookId" extra): its stars and a comment go to the server. */
class RatingFragment @Inject constructor() : BaseFragment<RatingViewModel>() {
    override fun getLayoutId() = R.layout.rating_frag

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = presenter!!
        view.findViewById<View>(R.id.btnSubmit).setOnClickListener {
            // The bar's float value is truncated, so 3.5 stars are sent as 3. With zero stars
            // nothing is sent.
            val stars = view.findViewById<RatingBar>(R.id.rtbRating).rating.toInt()
            if (stars > 0) model.rate(requireActivity().intent.getStringExtra("bookId"), stars,
                view.findViewById<EditText>(R.id.edtComment).text.toString())
        }
        model.rated.observe(viewLifecycleOwner) { if (it == true) requireActivity().finish() }
    }
}

class RatingViewModel @Inject constructor() : BaseViewModel() {
    val rated = ObservableValue<Boolean>()

    fun rate(bookId: String?, stars: Int, comment: String) {
        showLoading()
        val rating = hashMapOf<String, Any>("bookId" to bookId.orEmpty(), "rating" to stars, "comment" to comment)
        // Any reply that returns without an exception counts as rated; its content is not checked.
        viewModelScope.launchRequest({ repository.rating(rating) }, {
            hideLoading()
            rated.value = true
        }, onError = { showError() })
    }
}
