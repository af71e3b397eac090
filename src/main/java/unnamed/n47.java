package unnamed;

/** Compose runtime's SnapshotIdSet under a renamed name: the snapshots a snapshot treats as invalid; only held here. */
public final class n47 {
}
