package unnamed

/** Kotlin's list builders under a renamed name. */
object ListUtils {
    @JvmStatic
    fun <T> g(vararg items: T): ArrayList<T> = arrayListOf(*items)
}
