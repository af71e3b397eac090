package unnamed

/**
 * ui-geometry's RoundRect under a renamed name: e is its left, g its top, j its width, d its height;
 * b, c, i, h are its bottom-left, top-left, top-right and bottom-right corner radii (packed CornerRadius).
 */
class ph6(
    private val left: Float, private val top: Float, private val right: Float, private val bottom: Float,
    private val bottomLeft: Long, private val topLeft: Long, private val topRight: Long, private val bottomRight: Long,
) {
    fun e() = left
    fun g() = top
    fun j() = right - left
    fun d() = bottom - top
    fun b() = bottomLeft
    fun c() = topLeft
    fun i() = topRight
    fun h() = bottomRight
}
