package unnamed;

/** Compose runtime's value holder under a renamed name: ValueWrapper's base, with no members called. */
public interface ValueHolder<T> {
}
