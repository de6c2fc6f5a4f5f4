/*
 * A cold flow of screen-off events. Each collect registers a fresh receiver through
 * ReceiverRegistration, filters its intents with ScreenOffFilter, and unregisters when collection
 * ends.
 */
package screenstate

import android.content.Context
import android.content.Intent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.callbackFlow

class ScreenOffFlow(private val context: Context) : Flow<Unit> {

    override suspend fun collect(flow: FlowCollector<Unit>) {
        val intentActions = arrayOf(Intent.ACTION_SCREEN_OFF)
        val registration = ReceiverRegistration(intentActions, context)
        val receiverFlow = callbackFlow { registration.run(this) }
        receiverFlow.collect(ScreenOffFilter(flow))
    }
}
