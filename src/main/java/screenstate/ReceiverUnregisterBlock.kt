package screenstate

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import kotlinx.coroutines.channels.ProducerScope

/**
 * Runs when the receiver's flow is closed: unregisters the receiver.
 */
class ReceiverUnregisterBlock(
    private val context: Context,
    private val receiver: BroadcastReceiver,
    scope: ProducerScope<Intent>,
    actions: Array<String>
) : () -> Unit {

    override fun invoke() {
        // Unregistering a receiver that is not registered throws IllegalArgumentException, so this
        // must run once per registration.
        context.unregisterReceiver(receiver)
    }
}
