/*
 * Wraps the APP_SETTINGS preferences file for typed reads and writes. Reads fall back to
 * DefaultSettings.DEFAULTS when a key has never been stored. Instances come from getInstance,
 * which delegates to the Companion factory.
 */
package app.selectapps;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

import common.InstanceFactory;

import java.util.HashMap;

public final class AppSettings {
    public static final InstanceFactory<AppSettings> Companion = new InstanceFactory<>(17);

    public static volatile AppSettings instance;
    public final HashMap defaults;
    public final SharedPreferences prefs;

    public AppSettings(Context context) {
        this.defaults = DefaultSettings.DEFAULTS;
        SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences("APP_SETTINGS", 0);
        this.prefs = sharedPreferences;
    }

    public static AppSettings getInstance(Context context) {
        return Companion.getInstance(context);
    }

    public final boolean getBoolean(String key) {
        // A stored key makes the fallback unused, so false is passed; otherwise the default counts
        // only when it is Boolean.TRUE, so a missing or non-boolean default reads as false.
        boolean fallback = this.prefs.contains(key) ? false : Boolean.TRUE.equals(this.defaults.get(key));
        SharedPreferences sharedPreferences = this.prefs;
        return sharedPreferences.getBoolean(key, fallback);
    }

    public final int getInt(String key) {
        int fallback = -1;
        // The -1 branch is boxed to an Integer but only matters for stored keys. An unset
        // flash_battery_level returns its default of 15, while an unset key with no Integer
        // default returns -1.
        Object stored = this.prefs.contains(key) ? -1 : this.defaults.get(key);
        Integer defaultValue = stored instanceof Integer ? (Integer) stored : null;
        if (defaultValue != null) {
            fallback = defaultValue.intValue();
        }
        return this.prefs.getInt(key, fallback);
    }

    public final void putValue(Object value, String key) {
        Intrinsics.checkNotNullParameter(value, "value");
        SharedPreferences prefs = this.prefs;
        SharedPreferences.Editor editor = prefs.edit();

        // Only String, Integer, Boolean, Float and Long are written; any other type throws before
        // apply, so nothing is saved.
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, ((Number) value).intValue());
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, ((Boolean) value).booleanValue());
        } else if (value instanceof Float) {
            editor.putFloat(key, ((Number) value).floatValue());
        }
        else if (value instanceof Long) {
            editor.putLong(key, ((Number) value).longValue());
        }
        else { throw new UnsupportedOperationException("Not yet implemented"); }

        editor.apply();
    }
}
