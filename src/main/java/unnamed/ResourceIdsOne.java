/*
 * Copies three view ids from the generated R class into constants; the private constructor
 * prevents instances.
 */
package unnamed;

import com.qupworld.plush.R;

public final class ResourceIdsOne {

    public static final int first = R.id.first;
    public static final int second = R.id.second;
    public static final int third = R.id.third;

    private ResourceIdsOne() {
    }
}
