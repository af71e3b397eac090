package unnamed

// Creates an array of the same component type as reference, holding size null elements
@Suppress("UNCHECKED_CAST")
fun <T> arrayOfNulls(reference: Array<T>, size: Int): Array<T> {
    return java.lang.reflect.Array.newInstance(reference.javaClass.componentType, size) as Array<T>
}

/**
 * toIndex equal to size passes (exclusive end); size 5 rejects 6.
 */
fun checkToIndex(toIndex: Int, size: Int) {
    if (toIndex > size) throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
}
