/*
 * Robolectric tests that feed accelerometer events to the shake detector and count the shakes it
 * reports to a sink that appends to a list. Each jolt varies only x while z stays at gravity, and
 * spacing between jolts comes from real sleeps.
 */
package app.selectapps;

import static org.junit.Assert.assertEquals;

import android.hardware.Sensor;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import events.EventProducer;
import support.ValueHolder;

/** The detector reads the real wall clock: the gaps are real sleeps. */
@RunWith(RobolectricTestRunner.class)
public class ShakeDetectorTest {
    private final List<Object> shakes = new ArrayList<>();
    /**
     * The method reference is cast to EventProducer so ValueHolder holds a sink that adds each
     * reported event to shakes.
     */
    private final ShakeDetector detector = new ShakeDetector(new ValueHolder((EventProducer) shakes::add));

    private void jolt(float x) {
        detector.onSensorChanged(SensorEventBuilder.newBuilder()
                .setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
                .setValues(new float[] {x, 0f, 9.81f}).build());
    }

    @Test
    public void twoJoltsInsideTheWindowMakeOneShake() throws InterruptedException {
        // A single jolt reports nothing; a shake needs a second, separate jolt.
        jolt(30f);
        assertEquals(0, shakes.size());
        Thread.sleep(100);
        jolt(30f);
        // Within 300 ms: the same jolt.
        assertEquals(0, shakes.size());
        // 400 ms later the next hard jolt falls outside the 300 ms window and counts as a second
        // jolt, so one shake is reported.
        Thread.sleep(400);
        jolt(20f); // gently is no jolt
        assertEquals(0, shakes.size());
        jolt(30f);
        assertEquals(1, shakes.size());
    }

    @Test
    public void joltsTooFarApartMakeNoShake() throws InterruptedException {
        // After 1300 ms the first jolt no longer pairs with the next one, so no shake is reported.
        jolt(30f);
        Thread.sleep(1300);
        jolt(30f);
        assertEquals(0, shakes.size());
    }
}
