package unnamed

/** ui-graphics' Outline under a renamed name: a is a path outline, b a rectangle, c a rounded rectangle (with its path when it has one). */
sealed class z65 {
    class a(private val path: pb5) : z65() {
        fun a() = path
    }

    class b(private val rect: o86) : z65() {
        fun a() = rect
    }

    class c(private val roundRect: ph6, private val path: pb5?) : z65() {
        fun a() = roundRect
        fun b() = path
    }
}
