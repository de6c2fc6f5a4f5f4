/*
 * Turns accelerometer readings into shake events. A reading above 2.51 g counts as a shake, and
 * two counted shakes close together emit Unit to the EventProducer held in callback. shakeCount
 * and lastShakeTime carry state from one sensor callback to the next.
 */
package app.selectapps;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import kotlin.jvm.internal.Intrinsics;

import events.EventProducer;

import kotlin.Unit;

import support.ValueHolder;

public final class ShakeDetector implements SensorEventListener {
    public final ValueHolder callback;
    public int shakeCount;
    public long lastShakeTime;

    public ShakeDetector(ValueHolder callback) {
        this.callback = callback;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
        Intrinsics.checkNotNullParameter(sensor, "sensor");
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        Intrinsics.checkNotNullParameter(sensorEvent, "event");
        float x = sensorEvent.values[0];
        float y = sensorEvent.values[1];
        float z = sensorEvent.values[2];
        // Acceleration on each axis in units of g.
        double gX = x / SensorManager.GRAVITY_EARTH;
        double gY = y / SensorManager.GRAVITY_EARTH;
        double gZ = z / SensorManager.GRAVITY_EARTH;
        // Total magnitude in g; a device at rest reads about 1, so passing 2.51 needs a sharp
        // movement.
        float gForce = (float) Math.sqrt(gZ * gZ + (gY * gY + gX * gX));
        if (gForce > 2.51F) {
            long now = System.currentTimeMillis();
            // Readings within 300 ms of the last counted shake are ignored, so one jolt is not
            // counted twice.
            if (this.lastShakeTime + 300 > now) {
                return;
            }
            // A gap over 1250 ms restarts the count. For example, shakes at 0 and 800 ms emit, but
            // shakes at 0 and 1500 ms do not; the first shake also resets, since lastShakeTime
            // starts at 0.
            if (this.lastShakeTime + 1250 < now) {
                this.shakeCount = 0;
            }
            this.lastShakeTime = now;
            int count = this.shakeCount + 1;
            this.shakeCount = count;
            if (count >= 2) {
                ((EventProducer) this.callback.value).emit(Unit.INSTANCE);
                this.shakeCount = 0;
            }
        }
    }
}
