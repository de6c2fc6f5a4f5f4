package helpers;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.CoroutineScope;

/**
 * Permission and notification-access checks, and the coroutine scope of a lifecycle owner.
 */
public final class PermissionHelper {
    private PermissionHelper() {
    }

    /** True when this app's notification listener is enabled in the system settings. */
    public static boolean hasNotificationAccess(Context context) {
        // Matches on package name, so any enabled listener in this package counts.
        return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
    }

    public static boolean hasPermission(Context context, String permission) {
        // 0 is PackageManager.PERMISSION_GRANTED; a denied permission gives false.
        return ContextCompat.checkSelfPermission(context, permission) == 0;
    }

    public static CoroutineScope getLifecycleScope(LifecycleOwner owner) {
        // The scope is cancelled when the owner's lifecycle is destroyed.
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }
}
