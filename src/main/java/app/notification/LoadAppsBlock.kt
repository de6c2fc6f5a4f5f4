package app.notification

import android.content.Intent
import app.selectapps.AppInfo
import app.selectapps.AppListAdapter
import app.selectapps.AppNameComparator
import app.selectapps.SelectedAppsStore
import com.ralnezo.flashlightalert.ui.activities.NotificationActivity

/**
 * Builds the picker's rows from the launchable apps (one per package), each marked selected when
 * its package is in the SelectedAppsStore, sorted by name, and hands the adapter to the activity.
 * Runs off the main thread.
 */
class LoadAppsBlock(val activity: NotificationActivity) {
    fun loadApps() {
        val packageManager = activity.packageManager
        val store = SelectedAppsStore.Companion.getInstance(activity)
        // Only launcher activities are listed, so an app with no launcher entry can't be picked.
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val apps = ArrayList<AppInfo>()
        // The first activity of each package is kept, so an app with two launcher entries appears
        // once, with that entry's label and icon.
        for (info in packageManager.queryIntentActivities(launcher, 0).distinctBy { it.activityInfo.packageName }) {
            val packageName = info.activityInfo.packageName
            // A package is unselected unless the store holds true for it.
            apps.add(AppInfo(info.loadLabel(packageManager).toString(), packageName, info.loadIcon(packageManager), store.prefs.getBoolean(packageName, false)))
        }
        apps.sortWith(AppNameComparator(String.CASE_INSENSITIVE_ORDER, 0))
        activity.adapter = AppListAdapter(activity, apps)
    }
}
