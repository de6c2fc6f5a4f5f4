package screenstate

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import kotlinx.coroutines.channels.ProducerScope

/**
 * Sends each received broadcast whose action is one of the given actions into the flow's scope.
 */
class ActionReceiver(private val actions: Array<String>, private val scope: ProducerScope<Intent>) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // A broadcast with a null action matches nothing and is dropped.
        if (intent.action in actions) {
            // trySend never blocks onReceive. If the channel is closed or full, the intent is
            // dropped.
            scope.trySend(intent)
        }
    }
}
