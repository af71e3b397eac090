package unnamed

/** ui-geometry's Rect under a renamed name: i is its left, l its top, o its width, h its height. */
open class o93(private val left: Float, private val top: Float, private val right: Float, private val bottom: Float) {
    fun i() = left
    fun l() = top
    fun o() = right - left
    fun h() = bottom - top
}
