/*
 * Checks that posted notifications become torch flashes, queued as FlashWorker jobs on a test
 * WorkManager. Before the service is built, setUp does the following: it resets the shared
 * singletons and the service's last-notification time, fakes camera "0" with a flash, names a
 * default SMS package, marks one package as picked, and stores a 100 ms on, 500 ms off timing.
 * Each test posts through post(), which waits for the service's background work. It then reads
 * either how many flash jobs were queued or the torch sampled against the main looper clock. A
 * notification flashes only after a test turns its switch on.
 */
package com.ralnezo.flashlightalert.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import alerts.AlertManager;

import android.app.Application;
import android.app.Notification;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.Process;
import android.service.notification.StatusBarNotification;

import androidx.work.Configuration;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.WorkManagerImplExtKt;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import app.selectapps.AppSettings;
import app.selectapps.SelectedAppsStore;

import com.ralnezo.flashlightalert.workers.FlashWorker;

import concurrency.AppExecutors;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowTelephony;

@RunWith(RobolectricTestRunner.class)
// Instrumented, so the service reads the clock that the main looper advances.
@Config(instrumentedPackages = "com.ralnezo.flashlightalert.services")
public class NotificationListenerServiceTest {
    /**
     * SMS_APP is registered as the default SMS package in setUp and PICKED_APP is stored as a
     * picked app; the tests expect each to flash only while its own switch is on.
     */
    private static final String SMS_APP = "com.example.sms";
    private static final String PICKED_APP = "com.example.chat";
    private Application app;
    private NotificationListenerService service;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // These statics outlive a test, so they are cleared here and each singleton binds to this
        // test's application; lastNotificationTime goes back to 0 so a post from an earlier test
        // cannot hold back the first post of this one.
        AppSettings.instance = null;
        SelectedAppsStore.instance = null;
        AlertManager.instance = null;
        NotificationListenerService.lastNotificationTime = 0;
        // Camera "0" gets a flash unit and an explicit torch-off state, so torchOn() starts false
        // and its first true reading marks the start of a flash.
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(characteristics).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        shadowOf(app.getSystemService(CameraManager.class)).addCamera("0", characteristics);
        app.getSystemService(CameraManager.class).setTorchMode("0", false);
        shadowOf(app.getSystemService(BatteryManager.class)).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 80);
        // The default SMS package is what makes SMS_APP's notifications count as SMS in the first
        // test.
        ShadowTelephony.ShadowSms.setDefaultSmsPackage(SMS_APP);
        // Writes the picked flag straight into the store's preferences; apply() updates the
        // in-memory values at once, so later reads in this process see the flag.
        SelectedAppsStore.Companion.getInstance(app).prefs.edit().putBoolean(PICKED_APP, true).apply();
        // Inline executors run WorkManager's bookkeeping on the calling thread, so a request
        // enqueued during post() is visible to queuedFlashes() as soon as post() returns.
        Configuration configuration = new Configuration.Builder()
                .setExecutor(Runnable::run).setTaskExecutor(Runnable::run).build();
        // setDelegate makes WorkManager.getInstance return this test instance; tearDown clears it
        // again.
        WorkManagerImpl.setDelegate(WorkManagerImplExtKt.createTestWorkManager(app, configuration,
                new WorkManagerTaskExecutor(configuration.getTaskExecutor())));
        // These two values give the 100 ms and 500 ms lengths that torchSamples() turns into runs
        // of two and ten samples.
        AppSettings.getInstance(app).putValue(100, "flash_on_time");
        AppSettings.getInstance(app).putValue(500, "flash_off_time");
        service = Robolectric.setupService(NotificationListenerService.class);
    }

    @After
    public void tearDown() {
        // Clearing the delegate keeps a later test from reaching this test's WorkManager and its
        // queued work.
        WorkManagerImpl.setDelegate(null);
    }

    @Test
    public void smsNotificationFlashesTheSmsCount() throws Exception {
        // With only the SMS switch on and no stored SMS count, three pulses are expected; the gap
        // after the last one is trimmed as trailing zeros.
        AppSettings.getInstance(app).putValue(true, "flash_alert_switch_sms");
        post(SMS_APP);
        // The stored pattern: 100 ms on (two 50 ms samples), 500 ms off (ten samples).
        assertEquals("11" + "0000000000" + "11" + "0000000000" + "11", torchSamples());
    }

    @Test
    public void pickedAppNotificationFlashesTheNotificationCount() throws Exception {
        // Two pulses here against three for SMS, with no count stored for either.
        AppSettings.getInstance(app).putValue(true, "flash_alert_switch_notification_app");
        post(PICKED_APP);
        assertEquals("11" + "0000000000" + "11", torchSamples());
    }

    @Test
    public void switchesOffUnpickedAppsAndBurstsFlashNothingMore() throws Exception {
        // No switch is on yet, so neither an SMS nor a picked app queues anything.
        post(SMS_APP);
        assertEquals(0, queuedFlashes());
        // Each 1600 ms wait is long enough to clear the burst window, as the end of this test
        // shows, so the zero counts that follow come from the switches and the picked list, not
        // from timing.
        advance(1600);
        post(PICKED_APP);
        assertEquals(0, queuedFlashes());

        AppSettings.getInstance(app).putValue(true, "flash_alert_switch_notification_app");
        advance(1600);
        post("com.example.unpicked");
        assertEquals(0, queuedFlashes());
        // An unpicked app's notification does not hold back a picked app's one right after it.
        advance(100);
        // First accepted post at time t: one job queued.
        post(PICKED_APP);
        assertEquals(1, queuedFlashes());
        // At t + 1599 ms the post falls inside the window and is dropped.
        advance(1599);
        post(PICKED_APP);
        assertEquals(1, queuedFlashes());
        // At t + 1600 ms it is accepted; since the dropped post at t + 1599 ms did not restart the
        // window, the gap is measured from the last accepted post.
        advance(1);
        post(PICKED_APP);
        // The count includes earlier jobs whatever their state, so it rises from 1 to 2.
        assertEquals(2, queuedFlashes());
    }

    /** Posts a notification of the package and waits for the tasks it queued. */
    private void post(String packageName) throws Exception {
        Notification notification = new Notification();
        service.onNotificationPosted(new StatusBarNotification(packageName, packageName, 1, null, 0, 0,
                notification, Process.myUserHandle(), null, System.currentTimeMillis()));
        // Waiting on an empty task drains the work the service submitted before it, as long as
        // AppExecutors.executor runs tasks in the order they were submitted.
        AppExecutors.executor.submit(() -> { }).get();
    }

    private int queuedFlashes() throws Exception {
        // WorkManager tags each request with its worker's class name; the lookup returns jobs in
        // any state, so within a test the count only grows.
        return WorkManager.getInstance(app).getWorkInfosByTag(FlashWorker.class.getName()).get().size();
    }

    /**
     * Samples the torch every 50 ms from its first switch-on while the flash runs on the main looper
     * to its end: 1 on, 0 off, with the trailing offs dropped.
     */
    private String torchSamples() throws Exception {
        // The flash starts off the main thread, so this pumps the looper and sleeps until the
        // torch first comes on. It tries for up to 500 rounds, about five seconds of real time.
        for (int i = 0; i < 500 && !torchOn(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        StringBuilder samples = new StringBuilder();
        // 100 samples of 50 ms cover five seconds of looper time; the SMS pattern takes 100 + 500
        // + 100 + 500 + 100 = 1300 ms, leaving the rest as off samples.
        for (int step = 0; step < 100; step++) {
            samples.append(torchOn() ? '1' : '0');
            advance(50);
        }
        // The torch must be off by the end, so a flash that never stops fails here rather than in
        // the pattern.
        assertTrue(!torchOn());
        // Dropping trailing zeros makes the result end at the last on sample, whatever the
        // sampling length.
        return samples.toString().replaceAll("0+$", "");
    }

    private boolean torchOn() {
        return shadowOf(app.getSystemService(CameraManager.class)).getTorchMode("0");
    }

    private static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
