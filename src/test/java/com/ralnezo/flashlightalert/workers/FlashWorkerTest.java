/*
 * Runs FlashWorker on a test WorkManager with a fake torch and accelerometer. It checks blink
 * timing, the foreground notification, and two stop triggers: a screen-off broadcast and two
 * strong shakes. setUp builds camera "0", the sensor and a WorkManager with inline executors, and
 * sets the static FlashWorker.flashTiming to 200 ms on and 100 ms off. The worker runs on
 * WorkManager's own threads, so waitUntil pumps the main looper and sleeps until a condition
 * holds, while idleFor moves the looper clock by exact amounts. assertStopped expects the work
 * finished, the torch off for good and the sensor listener removed.
 */
package com.ralnezo.flashlightalert.workers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;

import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.WorkManagerImplExtKt;
import androidx.work.impl.foreground.SystemForegroundService;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import app.work.WorkRequests;
import belvenia.FlashTiming;

import java.time.Duration;
import java.util.Collections;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowCameraManager;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class FlashWorkerTest {
    private Application app;
    private CameraManager cameraManager;
    private SensorManager sensorManager;
    private Sensor accelerometer;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        cameraManager = app.getSystemService(CameraManager.class);
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(characteristics).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        shadowOf(cameraManager).addCamera("0", characteristics);
        cameraManager.setTorchMode("0", false);
        sensorManager = app.getSystemService(SensorManager.class);
        // The shake test waits for a listener on this sensor and feeds it events.
        accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensorManager).addSensor(accelerometer);
        // Robolectric runs no manifest provider: each test gets its own WorkManager, on WorkManager's
        // synchronous executors.
        Configuration configuration = new Configuration.Builder()
                .setExecutor(Runnable::run).setTaskExecutor(Runnable::run).build();
        // setDelegate makes WorkManager.getInstance return this instance; tearDown clears it.
        WorkManagerImpl.setDelegate(WorkManagerImplExtKt.createTestWorkManager(app, configuration,
                new WorkManagerTaskExecutor(configuration.getTaskExecutor())));
        // flashTiming is static, so each test sets it here; 200 ms on and 100 ms off give a 300 ms
        // blink period.
        FlashWorker.flashTiming = new FlashTiming(200, 100);
    }

    @After
    public void tearDown() {
        WorkManagerImpl.setDelegate(null);
    }

    @Test
    public void blinksTheCountAtTheStoredTimingWithItsNotification() throws Exception {
        // A request for three blinks.
        WorkRequest request = WorkRequests.create(3, null);
        WorkManager.getInstance(app).enqueue(Collections.singletonList(request));
        waitUntil(this::torchOn);
        // A non-empty set shows the worker registered a torch callback while flashing.
        assertFalse(torchCallbacks().isEmpty());

        // Blink k starts at 300k ms: the torch is on from 0 through 199 ms of it, off at 200 and
        // through 299, and the 1 ms step at the top of the next round reaches 300, the next on.
        for (int blink = 0; blink < 3; blink++) {
            if (blink > 0) {
                idleFor(1);
            }
            assertTrue(torchOn());
            idleFor(199);
            assertTrue(torchOn());
            idleFor(1);
            assertFalse(torchOn());
            idleFor(99);
            assertFalse(torchOn());
        }
        // The last off period ends at 900 ms.
        idleFor(1);
        // Success alone is not enough: the empty set shows the worker also unregistered its torch
        // callback.
        waitUntil(() -> state(request) == WorkInfo.State.SUCCEEDED && torchCallbacks().isEmpty());
        // A further second of looper time must bring no stray blink.
        idleFor(1000);
        assertFalse(torchOn());

        // WorkManager starts its foreground service with the worker's notification.
        Intent serviceIntent = shadowOf(app).getNextStartedService();
        assertEquals(SystemForegroundService.class.getName(), serviceIntent.getComponent().getClassName());
        ServiceController<SystemForegroundService> service =
                Robolectric.buildService(SystemForegroundService.class, serviceIntent).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        Notification notification = shadowOf(service.get()).getLastForegroundNotification();
        assertEquals("com.ralnezo.FlashLightService", notification.getChannelId());
        assertEquals("Flash alert is on", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Tap to stop flashing", notification.extras.getString(Notification.EXTRA_TEXT));
        // The channel must exist with the app's name, under the id the notification uses.
        assertEquals("Flashlight Alert", app.getSystemService(NotificationManager.class)
                .getNotificationChannel("com.ralnezo.FlashLightService").getName().toString());
    }

    @Test
    public void screenOffStopsTheFlashing() throws Exception {
        WorkRequest request = startLongFlash();
        // Waits until a receiver is registered for screen-off; a broadcast sent before that would
        // reach no one.
        waitUntil(() -> !shadowOf(app).getReceiversForIntent(new Intent(Intent.ACTION_SCREEN_OFF)).isEmpty());
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        assertStopped(request);
    }

    @Test
    public void twoStrongShakesStopTheFlashing() throws Exception {
        WorkRequest request = startLongFlash();
        // The worker's sensor listener must be in place before any jolt is sent.
        waitUntil(() -> !shadowOf(sensorManager).getListeners().isEmpty());
        jolt();
        idleFor(50);
        // One jolt alone leaves the flash running.
        assertTrue(torchOn());
        // The shake rule reads the real wall clock.
        Thread.sleep(450);
        // This second strong jolt, 450 ms of real time after the first, must end the work.
        jolt();
        assertStopped(request);
    }

    private WorkRequest startLongFlash() throws InterruptedException {
        // Twenty blinks take 20 × 300 = 6000 ms of looper time, and the looper only moves when a
        // test idles it, so the flash is still running when the stop trigger comes.
        WorkRequest request = WorkRequests.create(20, null);
        WorkManager.getInstance(app).enqueue(Collections.singletonList(request));
        waitUntil(this::torchOn);
        return request;
    }

    private void assertStopped(WorkRequest request) throws InterruptedException {
        waitUntil(() -> state(request).isFinished() && !torchOn());
        // Two more seconds of looper time must not switch the torch back on.
        idleFor(2000);
        assertFalse(torchOn());
        // Stopping must also unregister the shake listener.
        assertTrue(shadowOf(sensorManager).getListeners().isEmpty());
    }

    private void jolt() {
        // A reading of 30 on the x axis, with y and z at zero, is the strong jolt these tests use.
        shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[] {30f, 0f, 0f}).build());
    }

    private boolean torchOn() {
        return shadowOf(cameraManager).getTorchMode("0");
    }

    private static Set<?> torchCallbacks() {
        // Reads the static callback set of the camera shadow by reflection; it empties when the
        // worker unregisters its callback.
        return ReflectionHelpers.getStaticField(ShadowCameraManager.class, "torchCallbacks");
    }

    private WorkInfo.State state(WorkRequest request) {
        try {
            return WorkManager.getInstance(app).getWorkInfoById(request.getId()).get().getState();
        } catch (Exception e) {
            // Exceptions from the future are rethrown unchecked so this can sit inside a
            // BooleanSupplier.
            throw new AssertionError(e);
        }
    }

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The worker runs on WorkManager's coroutine threads: the main looper serves them until done. */
    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds, about five seconds of real time; the assert after the loop reports a
        // timeout.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }
}
