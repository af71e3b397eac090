/*
 * Extends ValueHolder without adding any members of its own.
 */
package unnamed;

public interface ValueWrapper<T> extends ValueHolder<T> {
}
