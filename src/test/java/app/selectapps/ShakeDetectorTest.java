package app.selectapps;

import static org.junit.Assert.assertEquals;

import android.hardware.Sensor;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import events.EventProducer;
import support.ValueHolder;

@RunWith(RobolectricTestRunner.class)
public class ShakeDetectorTest {
    private final List<Object> shakes = new ArrayList<>();
    private final ShakeDetector detector = new ShakeDetector(new ValueHolder((EventProducer) shakes::add));

    @Before
    public void setUp() {
        // The rule counts from the wall clock, which starts near zero here.
        SystemClock.sleep(2000);
    }

    private void jolt(float x) {
        detector.onSensorChanged(SensorEventBuilder.newBuilder()
                .setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
                .setValues(new float[] {x, 0f, 9.81f}).build());
    }

    @Test
    public void twoJoltsInsideTheWindowMakeOneShake() {
        jolt(30f);
        assertEquals(0, shakes.size());
        SystemClock.sleep(100);
        jolt(30f);
        // Within 300 ms: the same jolt.
        assertEquals(0, shakes.size());
        SystemClock.sleep(400);
        jolt(20f); // gently is no jolt
        assertEquals(0, shakes.size());
        jolt(30f);
        assertEquals(1, shakes.size());
    }

    @Test
    public void joltsTooFarApartMakeNoShake() {
        jolt(30f);
        SystemClock.sleep(1300);
        jolt(30f);
        assertEquals(0, shakes.size());
    }
}
