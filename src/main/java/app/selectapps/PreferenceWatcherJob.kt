package app.selectapps

import android.content.Context
import callbacks.PrefUnregisterBlock
import events.EventProducer
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow

/**
 * Registers a preferences listener that forwards changes into the given scope and removes it when
 * that scope's flow closes.
 */
class PreferenceWatcherJob(private val context: Context) {

    suspend fun run(scope: ProducerScope<String>) {

        val appSettings = AppSettings.getInstance(context)
        val listener = PrefChangeListener(EventProducer { scope.trySend(it as String) })
        // The listener must be registered before suspending, or changes made while waiting would
        // be missed.
        appSettings.prefs.registerOnSharedPreferenceChangeListener(listener)
        // Keeps the flow open until it is closed, then unregisters the listener.
        scope.awaitClose(PrefUnregisterBlock(appSettings, 1, listener))
    }

    /** Hands each changed key to the action until the caller's coroutine is cancelled. */
    suspend fun collect(action: suspend (String) -> Unit) {
        callbackFlow<String> { run(this) }.collect { action(it) }
    }

}
