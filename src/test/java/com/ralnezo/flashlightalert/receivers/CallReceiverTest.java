/*
 * Robolectric tests that drive the call receiver with phone state broadcasts and watch two
 * results: the torch mode of a camera with a flash, and the states of work tagged with
 * FlashWorker's class name. setUp clears static state, adds the camera with its torch off, grants
 * the phone permission, sets the battery to 80% and installs a test WorkManager with synchronous
 * executors. Ringing must start flashing, while off-hook or idle must cancel the work and turn the
 * torch off. A switch that is off, vibrate ringer mode or a low battery must keep the torch off.
 */
package com.ralnezo.flashlightalert.receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import alerts.AlertManager;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.AudioManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.telephony.TelephonyManager;

import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.WorkManagerImplExtKt;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import app.selectapps.AppSettings;

import com.ralnezo.flashlightalert.workers.FlashWorker;

import concurrency.AppExecutors;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;

@RunWith(RobolectricTestRunner.class)
public class CallReceiverTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Statics outlive a single test in one process, so the settings, the alert manager and the
        // last call state are cleared here. 0 equals TelephonyManager.CALL_STATE_IDLE.
        AppSettings.instance = null;
        AlertManager.instance = null;
        CallReceiver.lastCallState = 0;
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        // FLASH_INFO_AVAILABLE set to true gives camera 0 a flash unit; torchOn reads the torch
        // mode of that same id.
        shadowOf(characteristics).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        shadowOf(app.getSystemService(CameraManager.class)).addCamera("0", characteristics);
        app.getSystemService(CameraManager.class).setTorchMode("0", false);
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // 80% is well above the 15% level the battery dialog shows by default.
        shadowOf(app.getSystemService(BatteryManager.class)).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 80);
        Configuration configuration = new Configuration.Builder()
                .setExecutor(Runnable::run).setTaskExecutor(Runnable::run).build();
        WorkManagerImpl.setDelegate(WorkManagerImplExtKt.createTestWorkManager(app, configuration,
                new WorkManagerTaskExecutor(configuration.getTaskExecutor())));
    }

    @After
    public void tearDown() {
        WorkManagerImpl.setDelegate(null);
    }

    @Test
    public void ringingFlashesUntilOffHookOrIdle() throws Exception {
        // The torch is switched on from work running off the test thread, so the test polls for it
        // rather than asserting at once.
        phoneState(TelephonyManager.CALL_STATE_RINGING);
        waitUntil(() -> torchOn());
        phoneState(TelephonyManager.CALL_STATE_OFFHOOK);
        // Off-hook cancels the single work item, and the torch goes off.
        waitUntil(() -> states().equals(List.of(WorkInfo.State.CANCELLED)) && !torchOn());

        // Going idle first ends the earlier call so the next ringing starts a new one. That adds a
        // second work item, and both items end cancelled.
        phoneState(TelephonyManager.CALL_STATE_IDLE);
        phoneState(TelephonyManager.CALL_STATE_RINGING);
        waitUntil(() -> torchOn());
        phoneState(TelephonyManager.CALL_STATE_IDLE);
        waitUntil(() -> states().equals(List.of(WorkInfo.State.CANCELLED, WorkInfo.State.CANCELLED)) && !torchOn());
    }

    @Test
    public void settingsThatForbidTheAlertKeepTheTorchOff() throws Exception {
        // Each case turns one setting against the alert, checks, then restores it, so only one
        // reason is in play at a time.
        AppSettings.getInstance(app).putValue(false, "flash_alert_switch_call");
        assertRingingDoesNotFlash();
        AppSettings.getInstance(app).putValue(true, "flash_alert_switch_call");

        // With the ringer on vibrate, the stored flash modes give no flash.
        app.getSystemService(AudioManager.class).setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
        assertRingingDoesNotFlash();
        app.getSystemService(AudioManager.class).setRingerMode(AudioManager.RINGER_MODE_NORMAL);

        // 14% is just below the 15% default level, so ringing must not flash.
        shadowOf(app.getSystemService(BatteryManager.class)).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 14);
        assertRingingDoesNotFlash();
    }

    /**
     * Ringing must queue no work and leave the torch off. Going idle afterwards ends the call
     * before the next case.
     */
    private void assertRingingDoesNotFlash() throws Exception {
        phoneState(TelephonyManager.CALL_STATE_RINGING);
        assertTrue(states().isEmpty());
        assertFalse(torchOn());
        phoneState(TelephonyManager.CALL_STATE_IDLE);
    }

    /** Sends PHONE_STATE as the system does and waits for the alert task it queued. */
    private void phoneState(int state) throws Exception {
        // The intent carries no state extra, so the receiver can only learn the state from what
        // the shadow reports.
        shadowOf(app.getSystemService(TelephonyManager.class)).setCallState(state);
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
        // Idling delivers the broadcast. Waiting on an empty task then blocks until that task has
        // run on the executor the receiver queues its alert task on.
        shadowOf(Looper.getMainLooper()).idle();
        AppExecutors.executor.submit(() -> { }).get();
    }

    /**
     * A lookup failure is rethrown as an AssertionError so the waitUntil lambdas need no checked
     * exception.
     */
    private List<WorkInfo.State> states() {
        try {
            return WorkManager.getInstance(app).getWorkInfosByTag(FlashWorker.class.getName()).get()
                    .stream().map(WorkInfo::getState).toList();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private boolean torchOn() {
        // Reads the torch mode the shadow camera manager holds for camera 0.
        return shadowOf(app.getSystemService(CameraManager.class)).getTorchMode("0");
    }

    /**
     * Polls up to 500 times, idling the main looper and sleeping 10 ms each time, about five
     * seconds in all. It then asserts the condition once more so a timeout fails the test.
     */
    private static void waitUntil(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(true, condition.getAsBoolean());
    }
}
