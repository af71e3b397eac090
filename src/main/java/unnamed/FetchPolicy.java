/*
 * Declares five constants with no fields or methods of their own.
 */
package unnamed;

public enum FetchPolicy {
    MISSING,
    ERROR,
    BUFFER,
    DROP,
    LATEST
}
