package unnamed

/**
 * Compose runtime's AbstractListIterator under a renamed name: a list iterator over [size] positions.
 * a and b check that a next or previous element exists, c reads the position and f sets it.
 */
abstract class d2<E>(private var index: Int, private val size: Int) : ListIterator<E> {
    override fun hasNext() = index < size

    override fun hasPrevious() = index > 0

    override fun nextIndex() = index

    override fun previousIndex() = index - 1

    fun a() {
        if (!hasNext()) throw NoSuchElementException()
    }

    fun b() {
        if (!hasPrevious()) throw NoSuchElementException()
    }

    fun c() = index

    fun f(index: Int) {
        this.index = index
    }
}
