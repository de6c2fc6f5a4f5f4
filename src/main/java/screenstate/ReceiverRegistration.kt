/*
 * Registers one broadcast receiver covering all the given actions and forwards its intents into
 * the producer scope through ActionReceiver. The receiver stays registered until the channel
 * closes.
 */
package screenstate

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class ReceiverRegistration(private val actions: Array<String>, private val context: Context) {

    suspend fun run(scope: ProducerScope<Intent>) {
        // With no actions, nothing is registered.
        if (actions.isEmpty()) return
        val receiver = ActionReceiver(actions, scope)
        val intentFilter = IntentFilter().apply { actions.forEach { action -> addAction(action) } }
        context.registerReceiver(receiver, intentFilter)
        // Keeps the flow open until it is closed, then unregisters the receiver.
        scope.awaitClose(ReceiverUnregisterBlock(context, receiver, scope, actions))
    }
}
