/*
 * Builds the permission list once at class load: READ_PHONE_STATE always, plus CAMERA only when
 * the device runs API level 23 exactly.
 */
package permission;

import android.os.Build;

import java.util.ArrayList;

public abstract class RequiredPermissions {
    public static final String[] permissions;

    static {
        ArrayList<String> list = new ArrayList<>();
        list.add("android.permission.READ_PHONE_STATE");
        if (Build.VERSION.SDK_INT == 23) {
            list.add("android.permission.CAMERA");
        }
        permissions = list.toArray(new String[0]);
    }
}
