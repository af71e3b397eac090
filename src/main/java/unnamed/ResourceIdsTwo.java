/*
 * Copies two view ids from the generated R class into constants, with no instances.
 */
package unnamed;

import com.qupworld.plush.R;

public final class ResourceIdsTwo {

    public static final int first = R.id.firstTwo;
    public static final int second = R.id.secondTwo;

    private ResourceIdsTwo() {
    }
}
