package unnamed

/** foundation's TextSelectionColors under a renamed name: the selection handles' colour and the selection background. */
data class TextSelectionColors(val handleColor: Long, val backgroundColor: Long) {
    constructor(handleColor: Long, backgroundColor: Long, marker: Any?) : this(handleColor, backgroundColor)
}
