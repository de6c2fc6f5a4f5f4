/*
 * Lazily creates and caches one of two settings stores in its class's static instance field. The
 * kind chosen at construction picks which store getInstance returns.
 */
package common;

import android.content.Context;

import app.selectapps.AppSettings;
import app.selectapps.SelectedAppsStore;

/**
 * Companion of the app's settings stores: kind 17 hands out the one AppSettings, kind 18 the one
 * SelectedAppsStore, each built on first use with the application context.
 */
public final class InstanceFactory<T> {
    /**
     * 17 selects AppSettings; any other value falls to the SelectedAppsStore branch.
     */
    public final int kind;

    public InstanceFactory(int kind) {
        this.kind = kind;
    }

    @SuppressWarnings("unchecked")
    public final T getInstance(Context context) {
        // Each branch uses double-checked locking on this factory. It reads the static field,
        // locks, reads it again, and builds the store only if both reads give null.
        switch (this.kind) {
            case 17: {
                AppSettings settings = AppSettings.instance;
                if (settings == null) {
                    synchronized (this) {
                        settings = AppSettings.instance;
                        if (settings == null) {
                            settings = new AppSettings(context);
                            AppSettings.instance = settings;
                        }
                    }
                }
                return (T) settings;
            }
            // Any kind except 17, not only 18, lands here.
            default: {
                SelectedAppsStore store = SelectedAppsStore.instance;
                if (store == null) {
                    synchronized (this) {
                        store = SelectedAppsStore.instance;
                        if (store == null) {
                            store = new SelectedAppsStore(context);
                            SelectedAppsStore.instance = store;
                        }
                    }
                }
                return (T) store;
            }
        }
    }
}
