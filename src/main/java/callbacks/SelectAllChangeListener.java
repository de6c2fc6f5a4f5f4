package callbacks;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import app.selectapps.AppInfo;
import app.selectapps.AppListAdapter;
import app.selectapps.AppSettings;

import com.ralnezo.flashlightalert.ui.activities.NotificationActivity;

/**
 * Checked-change listener whose kind picks the action; kind 0 is the app picker's select-all
 * switch: every row takes its state, each package is stored or removed, and so is select_all.
 */
public final class SelectAllChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final Object target;
    public final int kind;

    public SelectAllChangeListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.kind) {
            case 0: {
                NotificationActivity activity = (NotificationActivity) this.target;
                AppListAdapter adapter = activity.adapter;
                // One editor for all rows, applied once, so the store gets a single asynchronous
                // write.
                SharedPreferences.Editor editor = adapter.store.prefs.edit();
                for (Object row : adapter.apps) {
                    AppInfo appInfo = (AppInfo) row;
                    appInfo.isSelected = isChecked;
                    // As for one row: selected packages are stored as true, others removed.
                    if (isChecked) {
                        // Every row the adapter holds is covered, including rows that were already
                        // in this state.
                        editor.putBoolean(appInfo.appPackage, true);
                    } else {
                        editor.remove(appInfo.appPackage);
                    }
                }
                editor.apply();
                // Redraws all rows after their flags changed.
                adapter.notifyDataSetChanged();
                AppSettings settings = AppSettings.Companion.getInstance(activity);
                // select_all goes to AppSettings, apart from the package store.
                settings.putValue(Boolean.valueOf(isChecked), "select_all");
                break;
            }
            // Other kinds ignore the change.
            default:
                break;
        }
    }
}
