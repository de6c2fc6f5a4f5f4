/*
 * Emits Unit each time ShakeDetector reports a shake from the accelerometer. Each collection runs
 * run inside a fresh callbackFlow, which registers a new listener at UI sensor rate and
 * unregisters it when the channel closes. Events are offered with trySend, so the sensor callback
 * never suspends, and an event is dropped if the buffer is full.
 */
package app.selectapps

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import androidx.core.content.ContextCompat
import events.EventProducer
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.callbackFlow
import support.ValueHolder

class ShakeFlow(private val context: Context) : Flow<Unit> {

    // The shake listener is registered only while the flow is collected.
    override suspend fun collect(collector: FlowCollector<Unit>) =
        callbackFlow<Unit> { run(this) }.collect(collector)

    suspend fun run(scope: ProducerScope<Unit>) {
        // The !! throws if the system returns no SensorManager.
        val sensorManager = ContextCompat.getSystemService(context.applicationContext, SensorManager::class.java)!!
        val accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        val sink = EventProducer { scope.trySend(Unit) }
        val listener = ShakeDetector(ValueHolder(sink))
        sensorManager.registerListener(
            listener, accelerometer, SensorManager.SENSOR_DELAY_UI
        )
        // Keeps the flow open until it is closed, then unregisters the listener.
        scope.awaitClose { SensorUnregisterTask(sensorManager, listener, sink).invoke() }
    }
}
