package unnamed

/**
 * ui's PointerInputChange under a renamed name, with the members OutOfBoundsKt reads: positions are packed
 * Offsets, type a PointerKind value.
 */
class PointerChange(
    val position: Long,
    val previousPosition: Long,
    val pressed: Boolean,
    val previousPressed: Boolean,
    val type: Int,
    val isConsumed: Boolean,
)
