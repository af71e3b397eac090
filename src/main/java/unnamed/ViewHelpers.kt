package unnamed

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.TextWatcher
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.Unit

// The screens' view helpers in Kotlin's top-level form.

fun show(view: View) = ViewUtils.show(view)

fun hide(view: View) = ViewUtils.hide(view)

fun View.setOnClick(action: (View) -> Unit) = setOnClickListener(action)

fun getColor(context: Context, id: Int) = ContextCompat.getColor(context, id)

fun resolveColor(context: Context, id: Int) = getColor(context, id)

/** The colour laid over white at the given strength (0 white, 1 the colour). */
fun blendColor(color: Int, ratio: Float): Int {
    fun mix(part: Int) = (255 + (part - 255) * ratio).toInt()
    return Color.rgb(mix(Color.red(color)), mix(Color.green(color)), mix(Color.blue(color)))
}

/** A rounded outline of the colour around the view. */
fun View.setBorder(color: Int, width: Int = 2) {
    background = GradientDrawable().apply {
        setStroke(width, color)
        cornerRadius = 8 * resources.displayMetrics.density
    }
}

fun createBottomSheet(context: Context) = BottomSheetDialog(context)

/** Runs the action once the fragment's view has been laid out. */
fun Fragment.runWhenReady(action: () -> Unit) {
    view?.post { if (isAdded) action() }
}

fun Fragment.runOnReady(action: () -> Unit) = runWhenReady(action)

/** Takes the fragment off its screen. */
fun Fragment.close() {
    parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
}

fun getCardIcon(cardType: String?, brand: Boolean) = ViewUtils.getCardIcon(cardType, brand)

/** The view helpers as Java calls them. */
object ViewExtensions {
    @JvmStatic fun show(view: View) = ViewUtils.show(view)

    @JvmStatic fun hide(view: View) = ViewUtils.hide(view)

    @JvmStatic fun gone(view: View) = ViewUtils.gone(view)

    @JvmStatic fun onClick(view: View, action: (View) -> Any?) = view.setOnClickListener { action(it) }

    /** The action gets the field's text after each change. */
    @JvmStatic fun onTextChanged(view: TextView, action: (String) -> Any?) = view.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(text: Editable?) { action(text.toString()) }
        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
    })
}

/** A pager adapter that keeps the pages it made, so a page can be asked for by its position. */
abstract class CachingFragmentPagerAdapter<F : Fragment>(manager: FragmentManager) :
    FragmentPagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val pages = SparseArray<F>()

    abstract fun createFragment(position: Int): F

    override fun getItem(position: Int): Fragment = createFragment(position)

    @Suppress("UNCHECKED_CAST")
    override fun instantiateItem(container: ViewGroup, position: Int): Any =
        super.instantiateItem(container, position).also { pages.put(position, it as F) }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        pages.remove(position)
        super.destroyItem(container, position, item)
    }

    fun getFragment(position: Int): F? = pages.get(position)
}
