package unnamed;

import android.content.Context;

/** Stand-in for the app's analytics set-up: no analytics service exists here, so there is nothing to start. */
public final class AnalyticsInitializer {
    private AnalyticsInitializer() {
    }

    public static void init(Context context) {
    }
}
