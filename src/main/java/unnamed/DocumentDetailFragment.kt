/*
 * Shows one trip document passed in the activity's intent: its name as the title, its image from
 * url with pinch zoom, and optionally the trip's activities. The fragment observes
 * DocumentDetailViewModel.notes and then calls loadTrailNotes. The view model fills notes from the
 * repository's trail-notes request, and the fragment turns each note into a list row of formatted
 * time and content.
 */
package unnamed

import android.os.Bundle
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.ListView
import androidx.lifecycle.viewModelScope
import com.qupworld.plush.R
import com.ralvalix.pegasus.BaseViewModel
import java.io.Serializable
import javax.inject.Inject

/** A trip document that DocumentDetailActivity shows: its booking, title and, when it has one, its image. */
class Document(var bookId: String? = null, var name: String? = null, var url: String? = null) : Serializable

/** DocumentDetailActivity's view model: the trip's activities (booking/get_activities). */
class DocumentDetailViewModel @Inject constructor() : BaseViewModel() {
    /**
     * Set after each successful load; a null response becomes an empty list.
     */
    val notes = ObservableValue<List<TrailNotesResponse.Note>>()

    fun loadTrailNotes(bookId: String?) {
        showLoading()
        // A null bookId is sent as an empty string.
        viewModelScope.launchRequest({ repository.getTrailNotes(hashMapOf<String, Any>("bookId" to bookId.orEmpty())) }, {
            hideLoading()
            notes.value = it.response.orEmpty()
        }, onError = { showError() })
    }
}

/**
 * The document of DocumentDetailActivity ("Document"): its title, its image (pinched to zoom) and, with "trailNotes",
 * the trip's activities, each with its time.
 */
class DocumentDetailFragment @Inject constructor() : BaseFragment<DocumentDetailViewModel>() {
    private var image: ImageView? = null
    /**
     * Created on first use, since requireContext needs the fragment attached.
     */
    private val zoom by lazy {
        ScaleGestureDetector(requireContext(), object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            override fun onScale(detector: ScaleGestureDetector): Boolean {
                // Scale stays between 1 and 4 and is copied to both axes, so a 3x pinch at scale 2
                // stops at 4 rather than 6.
                image?.apply { scaleX = (scaleX * detector.scaleFactor).coerceIn(1f, 4f); scaleY = scaleX }
                return true
            }
        })
    }

    override fun getLayoutId() = R.layout.document_detail_frag

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without an activity intent, nothing on the screen is set up.
        val intent = activity?.intent ?: return
        val document = intent.getSerializableExtra("Document") as? Document
        setTitle(document?.name)
        image = view.findViewById<ImageView>(R.id.imvDocument).also { imageView ->
            document?.url?.let { ImageLoader.with(requireContext()).load(it).asBitmap().into(imageView) }
        }
        // Trail notes load only when the view model is present and the trailNotes extra is true;
        // otherwise only the title and image show.
        val model = viewModel ?: return
        if (!intent.getBooleanExtra("trailNotes", false)) return
        // Each new notes value replaces the list's adapter. A note without a time starts with
        // empty text before its content.
        model.notes.observe(viewLifecycleOwner) { notes ->
            view.findViewById<ListView>(R.id.noteList).adapter = ArrayAdapter(view.context, android.R.layout.simple_list_item_1,
                notes.map { "${it.time?.let(TimeFormatter::formatDateTime).orEmpty()}  ${it.content.orEmpty()}" })
        }
        model.loadTrailNotes(document?.bookId)
    }

    /**
     * No touches reach the detector from within this fragment, so pinch zoom works only for events
     * passed to this method.
     */
    fun handleTouchEvent(event: MotionEvent) = zoom.onTouchEvent(event)
}
