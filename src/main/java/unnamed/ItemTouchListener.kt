/*
 * Feeds every touch the list sees to a GestureDetector. A single tap reports a click on the row
 * under the finger, and a long press reports a long click on the row under it.
 */
package unnamed

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Hands taps and long presses on a list's rows to the listener, with the row's position (-1: none). */
class ItemTouchListener(context: Context, private val listener: OnItemClickListener, private val list: RecyclerView) :
    RecyclerView.SimpleOnItemTouchListener() {
    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
        fun onItemLongClick(view: View, position: Int)
    }

    private val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // Returning true makes onTouchEvent report the tap-up, which onInterceptTouchEvent turns
        // into a click.
        override fun onSingleTapUp(e: MotionEvent) = true

        override fun onLongPress(e: MotionEvent) {
            list.findChildViewUnder(e.x, e.y)?.let { listener.onItemLongClick(it, list.getChildAdapterPosition(it)) }
        }
    })

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        val row = rv.findChildViewUnder(e.x, e.y)
        if (detector.onTouchEvent(e) && row != null) listener.onItemClick(row, rv.getChildAdapterPosition(row))
        // Never intercepts, so the rows still receive their own touch events.
        return false
    }
}
