package androidx.recyclerview.selection;

/**
 * Stand-in for androidx recyclerview-selection's ItemDetailsLookup (not served by the registry):
 * only the nested type of a list item that unnamed.ObserverHandle names.
 */
public abstract class ItemDetailsLookup<K> {
    public abstract static class ItemDetails<K> {
    }
}
