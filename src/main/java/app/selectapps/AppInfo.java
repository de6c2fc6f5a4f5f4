/*
 * Holds one app as shown in the selection list: its display name, package, icon and a mutable
 * selected flag that the checkbox listener flips. Equality and hashing cover all four fields, so
 * an app stops comparing equal to an earlier copy once its flag changes.
 */
package app.selectapps;

import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

public final class AppInfo {
    public final String appName;
    public final String appPackage;
    public final Drawable appIcon;
    public boolean isSelected;

    public AppInfo(String appName, String appPackage, Drawable appIcon, boolean isSelected) {
        Intrinsics.checkNotNullParameter(appName, "appName");
        // appPackage is not checked, but hashCode dereferences it, so hashCode needs a non-null
        // package; equals copes with null through areEqual.
        Intrinsics.checkNotNullParameter(appIcon, "appIcon");
        this.appName = appName;
        this.appPackage = appPackage;
        this.appIcon = appIcon;
        this.isSelected = isSelected;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AppInfo)) {
            return false;
        }
        AppInfo that = (AppInfo) other;
        if (!Intrinsics.areEqual(this.appName, that.appName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appPackage, that.appPackage)) {
            return false;
        }
        return Intrinsics.areEqual(this.appIcon, that.appIcon) && this.isSelected == that.isSelected;
    }

    @Override
    public int hashCode() {
        int result = this.appName.hashCode();
        result = result * 31 + this.appPackage.hashCode();
        result = result * 31 + this.appIcon.hashCode();
        // Each field folds in with multiplier 31; a selected app adds 1 after the running sum is
        // multiplied by 31, an unselected one adds 0.
        result = result * 31 + (this.isSelected ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        String name = this.appName;
        String packageName = this.appPackage;
        Drawable icon = this.appIcon;
        boolean selected = this.isSelected;
        return "AppInfo(appName=" + name + ", appPackage=" + packageName + ", appIcon=" + icon + ", isSelected=" + selected + ")";
    }
}
