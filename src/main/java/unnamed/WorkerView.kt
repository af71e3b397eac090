/*
 * Edits a booking's note: the fragment takes the booking id from the activity's intent and fills
 * the field from the stored booking. On save, the view model sends the note to the server and
 * stores it locally on success. It then sets saved, and the fragment answers by returning
 * RESULT_OK and finishing.
 */
package unnamed

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.lifecycle.viewModelScope
import com.qupworld.plush.R
import com.ralvalix.pegasus.BaseViewModel
import javax.inject.Inject
import org.json.JSONObject

/** BookUpdateActivity's view model: the note of a booking, changed on the server and then in the store. */
class BookUpdateViewModel @Inject constructor() : BaseViewModel() {
    val saved = ObservableValue<Boolean>()

    fun findBook(bookId: String?): Booking? = repository.findListener(bookId)

    fun updateNote(bookId: String?, note: String) {
        showLoading()
        viewModelScope.launchRequest({ repository.updateNote(JSONObject().put("bookId", bookId).put("note", note)) }, {
            // Any reply code but 200 shows the error and returns before the store is touched, so
            // the local note changes only after the server accepts it.
            if (it.returnCode != 200) return@launchRequest showError()
            hideLoading()
            repository.saveNote(bookId, note)
            saved.value = true
        }, onError = { showError() })
    }
}

/** BookUpdateActivity's editor of the booking ("bookId"): its note, saved on the server; the screen then closes. */
class WorkerView : BaseFragment<BookUpdateViewModel>() {
    override fun getLayoutId() = R.layout.book_update_frag

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = viewModel ?: return
        val bookId = activity?.intent?.getStringExtra("bookId")
        val note = view.findViewById<EditText>(R.id.edtNote)
        // The field is filled only on first creation, so text typed before a rotation is kept.
        if (savedInstanceState == null) note.setText(model.findBook(bookId)?.note)
        model.saved.observe(viewLifecycleOwner) {
            if (it == true) activity?.run { setResult(Activity.RESULT_OK); finish() }
        }
        view.findViewById<View>(R.id.btnSave).setOnClickListener { model.updateNote(bookId, note.text.toString()) }
    }
}
