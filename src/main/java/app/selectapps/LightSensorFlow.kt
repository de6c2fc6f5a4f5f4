package app.selectapps

import adapters.CallbackAdapter
import android.content.Context
import android.hardware.SensorManager
import com.google.android.gms.internal.ads.zq0
import d0.g_2
import n7.q_2

class LightSensorFlow(private val context: Context) {

    suspend fun run(scope: q_2) {
        // The non-null assertion throws if the system has no SensorManager service.
        val sensorManager = g_2.d(context.applicationContext, SensorManager::class.java)!!
        // Sensor type 1 is the accelerometer in the Android Sensor constants, which is why the
        // listener is a shake detector.
        val lightSensor = sensorManager.getDefaultSensor(1)
        val listener = ShakeDetector(CallbackAdapter(2, scope))
        // Delay 2 is SENSOR_DELAY_UI.
        sensorManager.registerListener(
            listener, lightSensor, 2
        )
        // Keeps the flow open until it is closed, then unregisters the listener.
        zq0.e(scope, SensorUnregisterTask(sensorManager, listener, scope))
    }
}
