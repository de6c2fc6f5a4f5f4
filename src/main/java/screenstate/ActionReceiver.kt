package screenstate

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import n7.q_2

/**
 * Sends each received broadcast whose action is one of the given actions into the flow's scope.
 */
class ActionReceiver(private val actions: Array<String>, private val scope: q_2<Intent>) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action in actions) {
            scope.trySend(intent)
        }
    }
}
