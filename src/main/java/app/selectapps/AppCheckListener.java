/*
 * Reacts to a row's checkbox toggle. It finds that row's AppInfo in the adapter's shared list by
 * the holder's current position and copies the new checked state into it. It then saves the choice
 * in the selected-apps preferences, where only checked packages are kept as keys.
 */
package app.selectapps;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;

public final class AppCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final AppViewHolder holder;
    public final AppListAdapter adapter;

    public AppCheckListener(AppListAdapter adapter, AppViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Position of the holder, or -1 when it is not bound to the RecyclerView's current adapter;
        // apps.get(-1) below then throws.
        int position = holder.getBindingAdapterPosition();

        AppInfo appInfo = (AppInfo) adapter.apps.get(position);
        appInfo.isSelected = isChecked;

        SelectedAppsStore store = adapter.store;
        String key = appInfo.appPackage;
        store.getClass();
        if (isChecked) {
            Intrinsics.checkNotNullParameter(key, "key");
            SharedPreferences.Editor editor = store.prefs.edit();
            editor.putBoolean(key, true);
            editor.apply();
        } else {
            Intrinsics.checkNotNullParameter(key, "key");
            SharedPreferences.Editor editor = store.prefs.edit();
            editor.remove(key);
            editor.apply();
        }
    }
}
