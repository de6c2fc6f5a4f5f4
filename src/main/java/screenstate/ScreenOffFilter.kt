package screenstate

import android.content.Intent
import kotlinx.coroutines.flow.FlowCollector
import o7.h_2

/**
 * Passes a Unit downstream only for screen-off intents and drops every other action.
 */
class ScreenOffFilter(private val downstream: FlowCollector<Unit>) : h_2<Intent> {

    override suspend fun b(value: Intent) {
        if (value.action != Intent.ACTION_SCREEN_OFF) return
        downstream.emit(Unit)
    }
}
