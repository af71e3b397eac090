/*
 * Holds a single integer resource id constant; it cannot be instantiated.
 */
package unnamed;

public final class ResourceIds {
    public static final int resourceId = 2130968781;
    private ResourceIds() {}
}
