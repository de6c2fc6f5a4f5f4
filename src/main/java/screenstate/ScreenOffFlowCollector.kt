package screenstate

import android.content.Context
import android.content.Intent
import o7.c_2
import o7.h_2

class ScreenOffFlowCollector(private val context: Context) {

    suspend fun run(flow: h_2<Unit>) {
        // Only screen-off is registered, so the filter in ScreenOffFilter acts as a second check
        // on the action.
        val intentActions = arrayOf(Intent.ACTION_SCREEN_OFF)
        val registration = ReceiverRegistration(intentActions, context)
        // The receiver is registered only when the flow is collected and is unregistered when
        // collection ends.
        val receiverFlow = c_2 { registration.run(this) }
        receiverFlow.a(ScreenOffFilter(flow))
    }
}
