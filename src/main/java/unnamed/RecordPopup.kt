/*
 * Shows a popup at the bottom of the anchor's window, sized to cover the soft keyboard, with
 * record, send and delete controls and an elapsed-time label for a recording of up to one minute.
 * A global layout listener on the anchor compares the visible frame with the screen height to
 * detect the keyboard. When the keyboard is detected, the listener resizes the popup to the
 * keyboard height and performs any show that was deferred. Click handlers pass an empty string to
 * the supplied callbacks and switch the UI between idle and recording states. The recording flag
 * and the timer are shared by these handlers and resetRecordingUi.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.CountDownTimer
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.qupworld.plush.R
import kotlin.Unit

class RecordPopup(
    private val anchorView: View,
    private val onRecord: (String) -> Unit,
    private val onSend: (String) -> Unit,
    private val onDelete: (String) -> Unit
) : PopupWindow(anchorView.context), ViewPager.OnPageChangeListener {

    /**
     * Last measured keyboard height in pixels, computed as display height minus visible frame
     * bottom, and also used as the popup height.
     */
    private var keyboardHeight: Int = 0

    private val context: Context = anchorView.context
    /**
     * Set by show() while the keyboard is hidden, and consumed once by the layout listener when
     * the keyboard is next detected.
     */
    private var pendingShow: Boolean = false
    private var keyboardVisible: Boolean = false

    private lateinit var imvDelete: ImageView
    private lateinit var imvSend: ImageView
    private lateinit var imvRecord: ImageView
    private lateinit var tvTime: TextView

    /**
     * False while idle; set to true only by the record click and cleared only by resetRecordingUi.
     */
    private var recording: Boolean = false

    /**
     * Replaced by each startTimer call, so only the latest timer can be cancelled from here.
     */
    private var timer: CountDownTimer? = null

    private var softKeyboardListener: SoftKeyboardListener? = null

    /**
     * Kept so registerLayoutListener can remove the previous listener before adding a new one, so
     * repeated calls never stack listeners.
     */
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    fun isKeyboardVisible(): Boolean {
        return keyboardVisible
    }

    @SuppressLint("InflateParams")
    fun createView(): View {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = layoutInflater.inflate(R.layout.messages_record_view, null, false)


        imvDelete = view.findViewById(R.id.imvDelete)
        imvSend = view.findViewById(R.id.imvSend)
        imvRecord = view.findViewById(R.id.imvRecord)
        tvTime = view.findViewById(R.id.tvTime)

        ViewUtils.setOnClick(imvDelete) {
            onDelete("")
            timer?.cancel()
            resetRecordingUi()
        }

        ViewUtils.setOnClick(imvSend) {
            onSend("")
            timer?.cancel()
            resetRecordingUi()
        }

        // Clicks while recording are ignored. updateRecordingUi runs before the flag flips, so it
        // still sees false and switches to the recording look.
        ViewUtils.setOnClick(imvRecord) {
            if (!recording) {
                onRecord("")
                updateRecordingUi()
                startTimer()
                recording = !recording
            }
        }

        return view
    }


    fun resetRecordingUi() {
        ViewUtils.hide(imvDelete)
        ViewUtils.hide(imvSend)
        tvTime.text = context.getText(R.string.record)
        tvTime.setTextColor(ViewUtils.getColor(context, R.color.red_3))

        imvRecord.setImageResource(R.drawable.ic_recorder)

        timer?.cancel()
        recording = false
    }


    /**
     * With the flag false, as at the record click, this shows delete and send, turns the label
     * blue and sets the recording icon; with the flag true it restores the idle look.
     */
    fun updateRecordingUi() {
        if (recording) {
            ViewUtils.hide(imvDelete)
            ViewUtils.hide(imvSend)
            tvTime.text = context.getString(R.string.record)
            tvTime.setTextColor(ViewUtils.getColor(context, R.color.red_3))
            imvRecord.setImageResource(R.drawable.ic_recorder)
        } else {
            ViewUtils.show(imvDelete)
            ViewUtils.show(imvSend)
            tvTime.setTextColor(ViewUtils.getColor(context, R.color.app_blue))
            imvRecord.setImageResource(R.drawable.ic_recording)
        }
    }

    fun getScreenHeight(): Int {
        val displayMetrics = DisplayMetrics()
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay?.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
    }

    fun setSoftKeyboardListener(listener: SoftKeyboardListener) {
        softKeyboardListener = listener
    }

    fun updateSize(width: Int, height: Int) {
        this.width = width
        this.height = height
    }

    fun registerLayoutListener() {
        layoutListener?.let { anchorView.viewTreeObserver.removeOnGlobalLayoutListener(it) }
        // Keyboard test: screen 2000 px and visible frame 0..1200 gives 800 > 100, so the keyboard
        // counts as open, and with a display size of 2000 the height becomes 800.
        layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            var point = Point()
            var windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            windowManager.defaultDisplay.getSize(point)

            val r = Rect()
            anchorView.getWindowVisibleDisplayFrame(r)
            val screenHeight = getScreenHeight()
            val keyboardHeight = screenHeight - (r.bottom - r.top) > 100

            if (keyboardHeight) {
                this.keyboardHeight = point.y - r.bottom
                updateSize(ViewGroup.LayoutParams.MATCH_PARENT, this.keyboardHeight)
                // onKeyboardOpened fires only on the hidden-to-shown transition, while
                // onKeyboardClosed below fires on every layout pass where no keyboard is detected.
                if (!keyboardVisible) {
                    softKeyboardListener?.onKeyboardOpened(this.keyboardHeight)
                }
                keyboardVisible = true
                if (pendingShow) {
                    showAtAnchor()
                    pendingShow = false
                }
            } else {
                keyboardVisible = false
                softKeyboardListener?.onKeyboardClosed()
            }
        }.also { anchorView.viewTreeObserver.addOnGlobalLayoutListener(it) }
    }

    fun showAtAnchor() {
        // Bottom gravity with zero offsets places the popup at the bottom edge of the anchor's
        // window, where the keyboard sits.
        showAtLocation(anchorView, Gravity.BOTTOM, 0, 0)
    }

    // method for showing PopupWindow
    fun show() {
        if (keyboardVisible) {
            showAtAnchor()
        } else {
            pendingShow = true
        }
    }

    fun startTimer() {
        // Counts down 60 s in 1 s ticks and shows the elapsed time, for example 45000 ms remaining
        // gives 15000 ms formatted as mm:ss. onFinish does nothing, so the recording flag stays
        // true until delete or send is clicked.
        timer = object : CountDownTimer(60 * 1000L, 1000) {
            override fun onFinish() {

            }

            override fun onTick(millisUntilFinished: Long) {
                val formattedDate = DurationFormatter.format(60 * 1000L - millisUntilFinished, "mm:ss")
                tvTime.text = formattedDate
            }
        }.start()
    }

    interface SoftKeyboardListener {
        fun onKeyboardOpened(keyboardHeight: Int)
        fun onKeyboardClosed()
    }

    init {
        // The content view is created first so the lateinit views are set before any click can
        // reach them.
        contentView = createView()
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
        // calculate size of PopupWindow depending on the keyboard height
        val displayHeight = context.resources.getDimension(R.dimen.keyboard_height).toInt()
        val displayWidth = ViewGroup.LayoutParams.MATCH_PARENT
        updateSize(displayWidth, displayHeight)
        setBackgroundDrawable(ColorDrawable(Color.WHITE))
    }
}
