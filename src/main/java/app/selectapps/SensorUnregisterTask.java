/*
 * A no-argument function that detaches the ShakeDetector from the SensorManager when invoked and
 * returns Unit. Any exception from unregisterListener is caught and wrapped by createFailure, and
 * that result is discarded, so invoke does not throw.
 */
package app.selectapps;

import android.hardware.SensorManager;

import kotlin.ResultKt;

import events.EventSink;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SensorUnregisterTask extends Lambda<Object> implements Function0<Object> {
    public final SensorManager sensorManager;
    public final ShakeDetector listener;

    public SensorUnregisterTask(SensorManager sensorManager, ShakeDetector shakeDetector, EventSink sink) {
        // Arity 0 for the Kotlin Lambda base, matching Function0.
        super(0);
        this.sensorManager = sensorManager;
        this.listener = shakeDetector;
    }

    @Override
    public final Object invoke() {
        SensorManager sensorManager = this.sensorManager;
        ShakeDetector shakeDetector = this.listener;
        try {
            sensorManager.unregisterListener(shakeDetector);
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
        return Unit.INSTANCE;
    }
}
