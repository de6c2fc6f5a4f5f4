/*
 * Owns the preferences file that records selected app packages as keys, shared by the adapter and
 * the checkbox listener through the Companion factory. selectedFlow is built lazily from this
 * store the first time it is read.
 */
package app.selectapps;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.LazyValueSupplier;

import common.InstanceFactory;

public final class SelectedAppsStore {
    public static final InstanceFactory<SelectedAppsStore> Companion = new InstanceFactory<>(18);

    public static volatile SelectedAppsStore instance;
    public final SharedPreferences prefs;
    public final kotlin.Lazy selectedFlow;

    public SelectedAppsStore(Context context) {
        SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences("com.backtracking.notification.app.selected", 0);
        this.prefs = sharedPreferences;
        this.selectedFlow = kotlin.LazyKt.lazy(new LazyValueSupplier(5, this));
    }
}
