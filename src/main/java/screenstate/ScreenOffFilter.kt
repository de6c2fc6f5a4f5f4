/*
 * Passes Unit downstream only for ACTION_SCREEN_OFF intents and drops every other intent.
 */
package screenstate

import android.content.Intent
import kotlinx.coroutines.flow.FlowCollector

class ScreenOffFilter(private val downstream: FlowCollector<Unit>) : FlowCollector<Intent> {

    override suspend fun emit(value: Intent) {
        if (value.action != Intent.ACTION_SCREEN_OFF) return
        downstream.emit(Unit)
    }
}
