package helper;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function1;

/** Holds the callback of the permission settings dialog: it receives true when the user came back from settings. */
public final class PermissionHelper {
    /**
     * Static, so there is one pending callback at a time and a newer request replaces it.
     */
    public static Function1 callback;

    private PermissionHelper() {
    }

    public static boolean shouldShowRationale(Fragment fragment, String permission) {
        return fragment.shouldShowRequestPermissionRationale(permission);
    }
}
