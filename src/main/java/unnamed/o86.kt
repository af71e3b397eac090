package unnamed

/** ui-geometry's Rect under another renamed name (o93 holds its members). */
class o86(left: Float, top: Float, right: Float, bottom: Float) : o93(left, top, right, bottom)
