package unnamed;

import android.content.Context;

import androidx.multidex.MultiDex;

/** androidx.multidex's MultiDex under its renamed name. */
public final class MultiDexInstaller {
    private MultiDexInstaller() {
    }

    public static void install(Context context) {
        MultiDex.install(context);
    }
}
