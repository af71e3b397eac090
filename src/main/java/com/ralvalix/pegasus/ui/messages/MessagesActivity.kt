/*
 * Fills the chat list from the messages stored for the booking, then replaces its content with the
 * server's log once that is fetched and saved; after that, messages are only appended, either from
 * the bus or after the server confirms a send. Photos and voice recordings are written to files in
 * the cache directory and passed to the view model's processSaveImages, and its saveResult gives
 * back links that go through the same send path as typed text. One MediaRecorder at a time is kept
 * in recorder; the RecordPopup's callbacks start and stop it.
 */
package com.ralvalix.pegasus.ui.messages

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaRecorder
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import com.qupworld.plush.R
import com.ralvalix.pegasus.AppActivity2
import com.squareup.otto.Subscribe
import java.io.File
import org.json.JSONObject
import unnamed.NoteViewModel
import unnamed.ReceiveMessageEvent
import unnamed.RecordPopup
import unnamed.ViewUtils
import unnamed.launchRequest

/**
 * The chat of a booking with its driver: the messages kept for it (then the server's log), those that arrive while it
 * shows (on the bus), and what the passenger sends over the realtime channel: a text, or the link of an uploaded photo
 * or voice recording. A message that is a link opens on a tap.
 */
class MessagesActivity : AppActivity2<NoteViewModel>() {
    companion object {
        /**
         * Request code of the photo picker; onActivityResult ignores a result with any other code.
         */
        private const val PICK_PHOTO = 1

        @JvmStatic
        fun newIntent(context: Context, bookId: String?): Intent =
            Intent(context, MessagesActivity::class.java).putExtra("bookId", bookId)
    }

    override val layoutRes get() = R.layout.messages_act

    override val viewModelClass get() = NoteViewModel::class.java

    /**
     * Read from the intent on every access; a missing extra gives the empty string, not null.
     */
    private val bookId get() = intent.getStringExtra("bookId").orEmpty()
    /**
     * Starts from the list getBookMessages returns at creation; after that it changes only through
     * clear, add and addAll here.
     */
    private lateinit var adapter: ArrayAdapter<ReceiveMessageEvent>
    private var recordPopup: RecordPopup? = null
    /**
     * Non-null only between a successful startRecording and the next stopRecording.
     */
    private var recorder: MediaRecorder? = null
    /**
     * A fixed name, so each recording overwrites the one before it.
     */
    private val voiceFile get() = File(cacheDir, "voice.m4a")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val model = viewModel!!
        val repository = model.repository
        // The stock single-line item layout has a TextView as its root, which is why getView casts
        // its result.
        adapter = object : ArrayAdapter<ReceiveMessageEvent>(this, android.R.layout.simple_list_item_1, repository.getBookMessages(bookId)) {
            override fun getView(position: Int, convertView: View?, parent: ViewGroup) =
                (super.getView(position, convertView, parent) as TextView).apply {
                    text = getItem(position)?.message
                    // The driver's messages (type 3) on the left, the passenger's on the right.
                    gravity = if (getItem(position)?.type == 3) Gravity.START else Gravity.END
                }
        }
        val list = findViewById<ListView>(R.id.lvMessages)
        list.adapter = adapter
        list.setOnItemClickListener { _, _, position, _ ->
            val link = adapter.getItem(position)?.message?.takeIf { it.startsWith("http") } ?: return@setOnItemClickListener
            // When no app can open the link, the tap is ignored rather than crashing the screen.
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
            } catch (e: ActivityNotFoundException) {
            }
        }
        // Each logged message gets this booking's id before it is saved, so the getBookMessages
        // call that follows reads it back with the rest.
        model.viewModelScope.launchRequest({ repository.getPassengerList(bookId) }, onSuccess = { log ->
            repository.saveMessages(log.onEach { it.bookId = bookId })
            adapter.clear()
            adapter.addAll(repository.getBookMessages(bookId))
        })
        val input = findViewById<EditText>(R.id.edtMessage)
        // Trimmed text that is empty is not sent; the field is cleared only in the success
        // callback, after the server accepts the message.
        ViewUtils.setOnClick(findViewById(R.id.btnSend)) {
            val text = input.text.toString().trim()
            if (text.isNotEmpty()) send(text) { input.setText("") }
        }
        ViewUtils.setOnClick(findViewById(R.id.btnPhoto)) {
            startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_PHOTO)
        }
        ViewUtils.setOnClick(findViewById(R.id.btnVoice)) {
            // Without the microphone permission, this tap only asks for it and records nothing;
            // recording needs another tap.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.RECORD_AUDIO), 0)
            } else {
                // The recorder shows in the keyboard's place, once the keyboard is up.
                input.requestFocus()
                (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(input, 0)
                // voicePopup gives back the same popup on every call after the first.
                voicePopup().show()
            }
        }
        // What the uploads give: their links go out as messages.
        model.saveResult.observe(this) { (failed, links) ->
            if (failed) model.showError()
            // Each link goes out as its own message; the links are sent even when failed is true.
            links.forEach { send(it) }
        }
    }

    /** Sends the message over the realtime channel; the server's copy is kept and shown. */
    private fun send(text: String, sent: () -> kotlin.Unit = {}) {
        val model = viewModel!!
        val body = JSONObject().put("bookId", bookId).put("message", text)
        // An answer without an id counts as a failure: nothing is saved or added, and sent is not
        // called.
        model.viewModelScope.launchRequest({ model.repository.getMessages(body) }, onSuccess = { message ->
            if (message.id == null) return@launchRequest model.showError()
            model.repository.saveMessage(message, bookId)
            adapter.add(message)
            sent()
        }, onError = { model.showError() })
    }

    /**
     * The bus delivers messages of any booking; only those whose bookId matches this screen's are
     * appended.
     */
    @Subscribe
    fun onMessageReceived(message: ReceiveMessageEvent) {
        if (message.bookId == bookId) adapter.add(message)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        if (requestCode != PICK_PHOTO || resultCode != RESULT_OK || uri == null) return
        // A timestamped name, so a second photo picked before the first upload ends does not
        // overwrite its file.
        val file = File(cacheDir, "chat-${System.currentTimeMillis()}.png")
        // The picked content is copied byte for byte into the cache file.
        contentResolver.openInputStream(uri)?.use { photo -> file.outputStream().use { photo.copyTo(it) } }
        viewModel!!.processSaveImages(arrayListOf(file))
    }

    /**
     * Built on first use and kept in recordPopup; its callbacks start a recording, stop it and
     * upload the file, or stop it and delete the file.
     */
    private fun voicePopup() = recordPopup ?: RecordPopup(findViewById(R.id.contentFrame), { startRecording() },
        { stopRecording()?.let { viewModel!!.processSaveImages(arrayListOf(it)) } }, { stopRecording()?.delete() })
        .also { it.registerLayoutListener(); recordPopup = it }

    private fun startRecording() {
        // Kept outside the apply so that the catch block can release a recorder whose setup failed
        // partway.
        var created: MediaRecorder? = null
        // Any failure in setup, prepare or start leaves recorder null, so a later stop returns
        // null and uploads nothing.
        recorder = try {
            @Suppress("DEPRECATION")
            MediaRecorder().apply {
                created = this
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                setOutputFile(voiceFile.path)
                prepare()
                start()
            }
        } catch (e: Exception) {
            created?.release()
            null
        }
    }

    /** The recording, or null when none was made. */
    private fun stopRecording(): File? {
        val recorder = recorder ?: return null
        // Cleared before stopping, so a second call, as from onDestroy after the popup stopped it,
        // returns null instead of stopping twice.
        this.recorder = null
        return try {
            // stop throws a RuntimeException when no valid audio was captured, as when stopped
            // right after start; then null is returned.
            recorder.stop()
            voiceFile
        } catch (e: RuntimeException) {
            null
        } finally {
            // Released in every case, so the microphone is freed whether or not stop succeeded.
            recorder.release()
        }
    }

    override fun onDestroy() {
        recordPopup?.dismiss()
        // A recording still in progress is stopped and released here, but its file is neither
        // uploaded nor deleted.
        stopRecording()
        super.onDestroy()
    }
}
