package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.qupworld.plush.R
import com.ralvalix.pegasus.BaseViewModel
import java.io.Serializable
import javax.inject.Inject

/** What is shared from the feed detail: a subject and its text (a link). */
class ShareModel(var subject: String? = null, var text: String? = null) : Serializable

/** FeedDetailActivity's view model: whether it shows a shared fare (its "hydra" extra), the booking, and sharing. */
class FeedDetailPresenter @Inject constructor() : BaseViewModel() {
    private var hydra = false
    val booking = ObservableValue<Booking>()

    override fun onAttach(context: Context) {
        hydra = (context as? Activity)?.intent?.getBooleanExtra("hydra", false) == true
    }

    fun isHydra() = hydra

    fun loadBook(bookId: String?) = fetchBooking(repository.renderer?.userId, bookId, booking)

    /** Offers the share to the apps that send text. */
    fun handleShare(shareModel: ShareModel, activity: Activity) = activity.startActivity(Intent.createChooser(
        Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_SUBJECT, shareModel.subject)
            .putExtra(Intent.EXTRA_TEXT, shareModel.text), null))
}

/** The shared-fare booking of FeedDetailActivity ("bookId", or the one openBook names): its state, addresses and fare. */
class FeedDetailFragment @Inject constructor() : BaseFragment<FeedDetailPresenter>() {
    override fun getLayoutId() = R.layout.book_detail_frag

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewUtils.gone(view.findViewById(R.id.actions))
        viewModel?.booking?.observe(viewLifecycleOwner) { showBooking(view, it) }
        openBook(activity?.intent?.getStringExtra("bookId"))
    }

    fun openBook(bookId: String?) {
        viewModel?.loadBook(bookId)
    }
}
