package app.selectapps

import android.content.Context
import android.hardware.SensorManager
import androidx.core.content.ContextCompat
import com.google.android.gms.internal.ads.zq0
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import n7.q_2
import o7.c_2
import o7.h_2
import support.ValueHolder

class LightSensorFlow(private val context: Context) : Flow<Unit> {

    // The shake listener is registered only while the flow is collected.
    override suspend fun collect(collector: FlowCollector<Unit>) =
        c_2<Unit> { run(this) }.a(h_2 { collector.emit(it) })

    suspend fun run(scope: q_2<Unit>) {
        // The non-null assertion throws if the system has no SensorManager service.
        val sensorManager = ContextCompat.getSystemService(context.applicationContext, SensorManager::class.java)!!
        // Sensor type 1 is the accelerometer in the Android Sensor constants, which is why the
        // listener is a shake detector.
        val lightSensor = sensorManager.getDefaultSensor(1)
        val listener = ShakeDetector(ValueHolder(scope))
        // Delay 2 is SENSOR_DELAY_UI.
        sensorManager.registerListener(
            listener, lightSensor, 2
        )
        // Keeps the flow open until it is closed, then unregisters the listener.
        zq0.e(scope, SensorUnregisterTask(sensorManager, listener, scope))
    }
}
