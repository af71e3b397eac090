package unnamed

/** ui-graphics' Color under another renamed name (Color holds its members). */
class ColorUtil private constructor() : Color(Unspecified)
