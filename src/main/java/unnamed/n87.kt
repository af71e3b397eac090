package unnamed

/**
 * Compose runtime's iterator over a state map's entries under a renamed name: it reads one entry ahead.
 * g is the entry the next step returns (null at the end), c moves on by one.
 */
abstract class n87<K, V>(val map: f57<K, V>, private val iterator: Iterator<Map.Entry<K, V>>) {
    private var next: Map.Entry<K, V>? = null

    init {
        c()
    }

    fun hasNext() = next != null

    fun g() = next

    fun c() {
        next = if (iterator.hasNext()) iterator.next() else null
    }
}
