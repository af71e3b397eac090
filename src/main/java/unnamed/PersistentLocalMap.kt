package unnamed

/** Compose runtime's persistent map of composition locals under a renamed name: a read-only map. */
class PersistentLocalMap<K, V>(entries: Map<K, V>) : Map<K, V> by entries
