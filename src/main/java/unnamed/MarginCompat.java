/*
 * Static helpers that read and write the start and end margins of a MarginLayoutParams. Each outer
 * method forwards to MarginCompatImpl, which calls the platform methods directly. Start and end
 * follow layout direction, so in a right-to-left layout the start margin is the right side and the
 * end margin the left.
 */
package unnamed;

import android.view.ViewGroup;
import android.view.ViewGroup.MarginLayoutParams;

public final class MarginCompat {

    private MarginCompat() {}

    public static int getMarginEnd(ViewGroup.MarginLayoutParams marginLayoutParams) {
        return MarginCompat.MarginCompatImpl.getMarginEnd(marginLayoutParams);
    }

    public static int getMarginStart(MarginLayoutParams marginLayoutParams) {
        return MarginCompat.MarginCompatImpl.getMarginStart(marginLayoutParams);
    }

    public static void setMarginEnd(ViewGroup.MarginLayoutParams marginLayoutParams, int i) {
        MarginCompat.MarginCompatImpl.setMarginEnd(marginLayoutParams, i);
    }

    public static void setMarginStart(MarginLayoutParams marginLayoutParams, int i) {
        MarginCompat.MarginCompatImpl.setMarginStart(marginLayoutParams, i);
    }

    /**
     * Holds the direct platform calls, plus layout-direction and relative-margin methods that the
     * outer class does not forward.
     */
    public static class MarginCompatImpl {

        private MarginCompatImpl() {}

        public static int getLayoutDirection(MarginLayoutParams marginLayoutParams) {
            return marginLayoutParams.getLayoutDirection();
        }

        public static int getMarginEnd(MarginLayoutParams marginLayoutParams) {
            return marginLayoutParams.getMarginEnd();
        }

        public static int getMarginStart(MarginLayoutParams marginLayoutParams) {
            return marginLayoutParams.getMarginStart();
        }

        /**
         * True when a start or end margin has been set, as opposed to only left and right.
         */
        public static boolean isMarginRelative(MarginLayoutParams marginLayoutParams) {
            return marginLayoutParams.isMarginRelative();
        }

        /**
         * Maps the start and end margins onto left and right for the given direction.
         */
        public static void resolveLayoutDirection(MarginLayoutParams marginLayoutParams, int i) {
            marginLayoutParams.resolveLayoutDirection(i);
        }

        public static void setLayoutDirection(MarginLayoutParams marginLayoutParams, int i) {
            marginLayoutParams.setLayoutDirection(i);
        }

        public static void setMarginEnd(MarginLayoutParams marginLayoutParams, int i) {
            marginLayoutParams.setMarginEnd(i);
        }

        public static void setMarginStart(MarginLayoutParams marginLayoutParams, int i) {
            marginLayoutParams.setMarginStart(i);
        }
    }

}
