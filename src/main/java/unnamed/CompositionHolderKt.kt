package unnamed

/** Compose runtime's composition-context helpers under a renamed name. */
object CompositionHolderKt {
    @JvmStatic fun <K, V> emptyLocalMap() = PersistentLocalMap<K, V>(emptyMap())
}
