package app.selectapps

import android.content.Context
import callbacks.PrefUnregisterBlock
import com.google.android.gms.internal.ads.zq0
import n7.q_2
import o7.c_2
import o7.h_2

/**
 * Registers a preferences listener that forwards changes into the given scope and removes it when
 * that scope's flow closes.
 */
class PreferenceWatcherJob(private val context: Context) {

    suspend fun run(scope: q_2<String>) {

        val appSettings = AppSettings.getInstance(context)
        val listener = PrefChangeListener(scope)
        // The listener must be registered before suspending, or changes made while waiting would
        // be missed.
        appSettings.prefs.registerOnSharedPreferenceChangeListener(listener)
        // Keeps the flow open until it is closed, then unregisters the listener.
        zq0.e(scope, PrefUnregisterBlock(appSettings, 1, listener))
    }

    /** Hands each changed key to the action until the caller's coroutine is cancelled. */
    suspend fun collect(action: suspend (String) -> Unit) {
        c_2<String> { run(this) }.a(object : h_2<String> {
            override suspend fun b(value: String) = action(value)
        })
    }

}
