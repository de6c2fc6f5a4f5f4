/*
 * One-argument Kotlin predicate over a permission name, used to filter the dialog's requested
 * permissions. Mode 0 keeps names the app lists as requested in its package info. Any other mode
 * keeps names for which PermissionHelper.shouldShowRationale is false.
 */
package permission;

import android.content.Context;
import android.content.pm.PackageManager;

import kotlin.collections.ArraysKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import helper.PermissionHelper;

import kotlin.jvm.internal.Lambda;

public final class PermissionPredicate
        extends Lambda
        implements Function1 {

    public final PermissionSettingDialog dialog;
    public final int mode;

    public PermissionPredicate(PermissionSettingDialog dialog, int mode) {
        super(1);
        this.mode = mode;
        this.dialog = dialog;
    }

    public final Boolean invoke(String it) {
        try {
            switch (mode) {
                case 0: {
                    Context context = dialog.requireContext();
                    Intrinsics.checkNotNull(it);
                    String[] permissions = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
                    Intrinsics.checkNotNull(permissions);
                    return ArraysKt.contains(permissions, it);

                } default: {
                    Intrinsics.checkNotNull(it);
                    return Boolean.valueOf(!PermissionHelper.shouldShowRationale(dialog, it));
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // NameNotFoundException is checked, but Function1.invoke cannot declare it, so it is
            // rethrown unchanged.
            throw rethrowUnchecked(e);
        }
    }

    @Override
    public final Object invoke(Object o) {
        // Bridge for the erased Function1 signature; a non-String argument fails the cast.
        return invoke((String) o);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates; the declared return type
        // only lets callers write throw.
        throw (T) thrown;
    }
}
