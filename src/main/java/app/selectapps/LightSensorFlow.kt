package app.selectapps

import android.content.Context
import android.hardware.SensorManager
import androidx.core.content.ContextCompat
import kotlinx.coroutines.flow.Flow
import events.EventProducer
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.callbackFlow
import support.ValueHolder

class LightSensorFlow(private val context: Context) : Flow<Unit> {

    // The shake listener is registered only while the flow is collected.
    override suspend fun collect(collector: FlowCollector<Unit>) =
        callbackFlow<Unit> { run(this) }.collect(collector)

    suspend fun run(scope: ProducerScope<Unit>) {
        // The non-null assertion throws if the system has no SensorManager service.
        val sensorManager = ContextCompat.getSystemService(context.applicationContext, SensorManager::class.java)!!
        // Sensor type 1 is the accelerometer in the Android Sensor constants, which is why the
        // listener is a shake detector.
        val lightSensor = sensorManager.getDefaultSensor(1)
        val sink = EventProducer { scope.trySend(Unit) }
        val listener = ShakeDetector(ValueHolder(sink))
        // Delay 2 is SENSOR_DELAY_UI.
        sensorManager.registerListener(
            listener, lightSensor, 2
        )
        // Keeps the flow open until it is closed, then unregisters the listener.
        scope.awaitClose { SensorUnregisterTask(sensorManager, listener, sink).invoke() }
    }
}
