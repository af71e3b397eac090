package unnamed

/** material-ripple's RippleAlpha under a renamed name: a ripple's alpha in each interaction state. */
data class RippleAlpha(val draggedAlpha: Float, val focusedAlpha: Float, val hoveredAlpha: Float, val pressedAlpha: Float)
