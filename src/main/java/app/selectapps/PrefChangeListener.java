/*
 * Forwards the name of each changed preference key to an EventProducer sink; null keys, which
 * Android passes when preferences are cleared, are dropped.
 */
package app.selectapps;

import android.content.SharedPreferences;

import events.EventProducer;
import events.EventSink;

public final class PrefChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final EventSink callback;

    public PrefChangeListener(EventSink callback) {
        this.callback = callback;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (key != null) { ((EventProducer) this.callback).emit(key); }
    }
}
