package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/** Puts a fragment into a container of a screen. */
public final class FragmentUtil {
    private FragmentUtil() {
    }

    public static void addFragment(FragmentActivity activity, Fragment fragment, int containerId) {
        activity.getSupportFragmentManager().beginTransaction().add(containerId, fragment).commit();
    }

    public static void add(FragmentActivity activity, Fragment fragment, int containerId) {
        addFragment(activity, fragment, containerId);
    }

    /** The fragment takes the place of what the container holds. */
    public static void replaceFragment(FragmentActivity activity, Fragment fragment, int containerId) {
        activity.getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commit();
    }

    public static void showFragment(FragmentActivity activity, Fragment fragment, int containerId) {
        replaceFragment(activity, fragment, containerId);
    }
}
