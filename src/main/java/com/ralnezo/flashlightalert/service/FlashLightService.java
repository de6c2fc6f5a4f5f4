/*
 * Blinks the device's camera flash as an alert while running as a foreground service. onCreate
 * posts the notification, listens for the screen turning off, opens the legacy Camera when the
 * torch API path is not used, loads the on/off timings and builds the worker thread without
 * starting it. onStartCommand picks the cycle count from the "flash_for" extra and starts that
 * thread once; the thread alternates startFlashing and stopFlashing with sleeps, then stops the
 * service. onDestroy turns the torch off, interrupts the thread, releases the camera and
 * unregisters the receiver, with the torchOn field shared by the worker and main threads.
 */
package com.ralnezo.flashlightalert.service;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.ralnezo.flashlightalert.R;
import com.ralnezo.flashlightalert.AppPreferences;
import com.ralnezo.flashlightalert.AppUtils;

public class FlashLightService extends Service {

    private static final String TAG = FlashLightService.class.getSimpleName();
    /**
     * Legacy camera handle, opened only when supportsTorchMode is false and null otherwise or
     * after releaseCamera.
     */
    private Camera camera;
    private AppPreferences prefs;
    /**
     * Millisecond durations passed to Thread.sleep; read from preferences in onCreate and
     * overwritten by intent extras for the test case.
     */
    private int flashOnTime, flashOffTime;
    /**
     * Number of on/off cycles, set in onStartCommand before the thread starts; the loop reads it
     * on every iteration.
     */
    private int flashCount;
    /**
     * Tracks whether the light is currently lit so startFlashing and stopFlashing act only on a
     * state change, and so onDestroy knows whether to switch the torch off.
     */
    private boolean torchOn;

    /**
     * A Thread can be started only once, which is why onStartCommand checks for the NEW state.
     */
    private Thread flashThread;
    private BroadcastReceiver screenOffReceiver;
    /**
     * Gives the legacy camera a preview target so startPreview can run without any visible
     * surface.
     */
    private SurfaceTexture previewTexture;
    private Camera.Parameters cameraParameters;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        prefs = AppPreferences.getInstance();
        // Set true here and cleared in onDestroy, so the stored flag reflects whether the service
        // is alive.
        prefs.putBoolean("is_flash_service_running", true);
        startForegroundNotification();
        registerScreenOffReceiver();
        if (!supportsTorchMode()) {
            openCamera();
        }
        flashOnTime = prefs.getInt("flash_on_time");
        flashOffTime = prefs.getInt("flash_off_time");

        // Built here but started from onStartCommand, after flashCount is known; for example 3
        // cycles at 300 ms on and 300 ms off light for roughly 1.8 s before the service stops
        // itself.
        flashThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    for (int i = 0; i < flashCount; i++) {
                        startFlashing();
                        Thread.sleep(flashOnTime);
                        stopFlashing();
                        Thread.sleep(flashOffTime);
                    }
                } catch (InterruptedException e) {
                    stopFlashService();
                }
                stopFlashing();
                stopFlashService();
            }
        });
    }

    private void registerScreenOffReceiver() {
        final IntentFilter theFilter = new IntentFilter();
        theFilter.addAction(Intent.ACTION_SCREEN_OFF);

        // Turning the screen off ends the alert, because stopping the service runs onDestroy's
        // cleanup.
        screenOffReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                AppUtils.log(TAG, "Received Screen OFF Broadcast");
                stopFlashService();
            }
        };
        registerReceiver(screenOffReceiver, theFilter);
    }

    @TargetApi(26)
    private synchronized String createNotificationChannel() {
        String channelID = "com.ralnezo.FlashLightService";
        String channelName = getString(R.string.flashlight_alert);
        NotificationChannel chan = new NotificationChannel(channelID,
                channelName, NotificationManager.IMPORTANCE_LOW);

        NotificationManager manager = getSystemService(NotificationManager.class);
        if (manager != null) {
            manager.createNotificationChannel(chan);
        } else {
            stopFlashService();
        }
        return channelID;
    }

    @Override
    public void onDestroy() {
        // Only the torch path is switched off directly here; the legacy camera is handled by
        // releaseCamera below.
        if (supportsTorchMode() && torchOn) {
            turnTorchOffApi23();
        }
        // Interrupting wakes the worker from Thread.sleep so its loop ends instead of running out
        // its remaining cycles.
        if (!flashThread.isInterrupted()) {
            flashThread.interrupt();
        }
        releaseCamera();
        if (screenOffReceiver != null) {
            unregisterReceiver(screenOffReceiver);
            screenOffReceiver = null;
        }
        prefs.putBoolean("is_flash_service_running", false);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String action = intent.getAction();
            // This action arrives from the notification's PendingIntent, so tapping the
            // notification stops the alert.
            if ("action_stop_service_flash".equals(action)) {
                stopFlashService();
                return super.onStartCommand(intent, flags, startId);
            }
            String flashFor = intent.getStringExtra("flash_for");
            // Calls and tests use 1000 cycles, so at 300 ms on and 300 ms off the light blinks for
            // up to 600 s unless the service is stopped first.
            switch (flashFor) {
                case "flash_for_call":
                    flashCount = 1000;
                    break;
                case "flash_for_sms":
                    flashCount = prefs.getInt("sms_flash_count");
                    break;
                case "flash_for_apps":
                    flashCount = prefs.getInt("notification_flash_count");
                    break;
                case "flash_for_test":
                    flashCount = 1000;
                    flashOnTime = intent.getIntExtra("flash_on_time", 300);
                    flashOffTime = intent.getIntExtra("flash_off_time", 300);
                    break;
                default:
                    stopFlashService();
            }

            // Later intents that arrive while the thread is running only update the count and
            // timing fields, because starting the same thread again would throw
            // IllegalThreadStateException.
            if (flashThread.getState() == Thread.State.NEW) {
                flashThread.start();
            }
        }

        return super.onStartCommand(intent, flags, startId);
    }

    private void openCamera() {
        // Drops any earlier handle first so the camera is never held twice.
        releaseCamera();
        try {
            camera = Camera.open();
            cameraParameters = camera.getParameters();

            previewTexture = new SurfaceTexture(0);
            camera.setPreviewTexture(previewTexture);
            camera.startPreview();
            AppUtils.log(TAG, "openCamera: Camera opened successfully.");
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.log(TAG, "openCamera: Unable to open camera, closing this service.");
            stopFlashService();
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.setPreviewCallback(null);
            camera.release();
            camera = null;
            AppUtils.log(TAG, "releaseCamera: cameraReleased");
        }
        if (previewTexture != null) {
            previewTexture.release();
            previewTexture = null;
        }
    }

    private void startForegroundNotification() {
        int notificationId = 3;
        String channelID = "";
        // Notification channels exist only from API 26; below that the builder receives an empty
        // id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channelID = createNotificationChannel();
        }

        Intent intent = new Intent(getApplicationContext(), FlashLightService.class);
        intent.setAction("action_stop_service_flash");
        // FLAG_CANCEL_CURRENT replaces any earlier PendingIntent that uses the same request code
        // and intent.
        PendingIntent pIntent = PendingIntent.getService(this, 3, intent, PendingIntent.FLAG_CANCEL_CURRENT);

        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(this, channelID)
                        .setContentTitle(getString(R.string.notification_title_flash))
                        .setContentText(getString(R.string.notification_subtitle))
                        .setSmallIcon(R.drawable.ic_notification_flash)
                        .setColor(ContextCompat.getColor(this, R.color.flashActivityColor))
                        .setWhen(System.currentTimeMillis())
                        .setContentIntent(pIntent);

        startForeground(notificationId, builder.build());
    }

    private void stopFlashService() {
        stopSelf();
    }

    private void turnFlashOffLegacy() {
        try {
            cameraParameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(cameraParameters);
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.log(TAG, "Unable to turn on flash.");
            stopFlashService();
        }
    }

    private void stopFlashing() {
        // The torchOn guard makes repeated calls harmless and skips the camera calls when the
        // light is already off.
        if (torchOn) {
            if (supportsTorchMode()) {
                turnTorchOffApi23();
            } else {
                turnFlashOffLegacy();
            }
            torchOn = false;
        }
    }

    private void turnFlashOnLegacy() {
        try {
            cameraParameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            camera.setParameters(cameraParameters);
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.log(TAG, "Unable to turn on flash.");
            stopFlashService();
        }
    }

    private void startFlashing() {
        // The flag is set after the on call even if that call failed; in that case the service has
        // already been asked to stop.
        if (!torchOn) {
            if (supportsTorchMode()) {
                turnTorchOnApi23();
            } else {
                turnFlashOnLegacy();
            }
            torchOn = true;
        }
    }

    /**
     * The check is strictly greater than M, so API 24 and above use CameraManager, while API 23
     * and below take the legacy Camera path.
     */
    public boolean supportsTorchMode() {
        return (Build.VERSION.SDK_INT > Build.VERSION_CODES.M);
    }

    @SuppressLint("NewApi")
    public void turnTorchOnApi23() {
        CameraManager camManager;
        try {
            camManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
            // Takes the first camera id the system reports and toggles its torch; the off method
            // below selects the same id.
            String cameraId = camManager.getCameraIdList()[0];
            camManager.setTorchMode(cameraId, true);
        } catch (CameraAccessException e) {
            e.printStackTrace();
            stopFlashService();
        }
    }

    @SuppressLint("NewApi")
    public void turnTorchOffApi23() {
        CameraManager camManager;

        try {
            camManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
            String cameraId = camManager.getCameraIdList()[0];
            camManager.setTorchMode(cameraId, false);
        } catch (CameraAccessException e) {
            e.printStackTrace();
            stopFlashService();
        }
    }
}
