package unnamed;

import java.util.LinkedHashMap;

/** Compose runtime's SnapshotStateMap under a renamed name: here a map kept in insertion order. */
public class f57<K, V> extends LinkedHashMap<K, V> {
}
