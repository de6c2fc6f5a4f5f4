/*
 * Builds values on request for three kinds: a torch object chosen by API level, a
 * SelectedAppsStore's prefs, or a map from Android permission names to localized group labels. On
 * older devices the torch path opens the first back-facing camera and starts a preview before
 * returning a LegacyTorch.
 */
package androidx.lifecycle;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Build;
import android.util.Log;
import com.ralnezo.flashlightalert.R;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import permission.PermissionSettingDialog;
import app.selectapps.SelectedAppsStore;
import torch.LegacyTorch;
import app.torch.TorchController;

/**
 * One function object serving several suppliers: kind picks the branch and arg is that branch's
 * argument, cast to whatever type the branch expects. Any other kind returns arg unchanged.
 */
public final class LazyValueSupplier extends Lambda<Object> implements Function0<Object> {

    /**
     * Only 4, 5 and 6 have their own branch in invoke; every other value falls to default.
     */
    public final int kind;

    public final Object arg;

    public LazyValueSupplier(int kind, Object arg) {
        // Arity 0 tells the Kotlin Lambda base that invoke takes no arguments.
        super(0);
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final Object invoke() {
        Object obj = this.arg;
        switch (this.kind) {
            case 4: {
                // SDK_INT 24 and up uses TorchController with arg as the Context; SDK_INT 23 and
                // below opens the camera through the legacy Camera API here.
                if (Build.VERSION.SDK_INT > 23) {
                    return new TorchController((Context) obj);
                }
                LegacyTorch legacyTorch = new LegacyTorch();
                legacyTorch.prepare();
                try {
                    // Scans ids 0 to numberOfCameras-1; with two cameras where id 1 faces back,
                    // the loop stops at 1, and if none faces back, id 0 is used.
                    int numberOfCameras = Camera.getNumberOfCameras();
                    int cameraId = 0;
                    while (true) {
                        if (cameraId >= numberOfCameras) {
                            // no back-facing camera found, fall back to the first one
                            cameraId = 0;
                            break;
                        }
                        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
                        Camera.getCameraInfo(cameraId, cameraInfo);
                        // The first back-facing camera wins.
                        if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                            break;
                        }
                        cameraId++;
                    }
                    // Camera.open throws a RuntimeException when the camera cannot be opened,
                    // which the catch below logs instead of rethrowing.
                    legacyTorch.camera = Camera.open(cameraId);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    Log.e("javaClass", "init:  Failed to open the camera");
                }
                try {
                    Camera camera = legacyTorch.camera;
                    // Preview setup is skipped when no camera is held, so a failed open leaves the
                    // parameters and surface texture unset here.
                    if (camera != null) {
                        // An offscreen texture gives setPreviewTexture and startPreview a target
                        // without a visible view.
                        legacyTorch.surfaceTexture = new SurfaceTexture(0);
                        legacyTorch.parameters = camera.getParameters();
                        camera.setPreviewTexture(legacyTorch.surfaceTexture);
                        camera.startPreview();
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                    Log.e("javaClass", "Failed to initiate Camera");
                }
                // Returned even if either try block failed; failures only reach the log.
                return legacyTorch;
            }
            case 5:
                // Hands out the store's prefs field as it is.
                return ((SelectedAppsStore) obj).prefs;
            case 6:
                // Fourteen permissions map to localized group labels via l on the dialog; related
                // permissions share a label, e.g. READ_SMS, SEND_SMS and RECEIVE_SMS all map to
                // the sms string.
                return MapsKt.mapOf(new Pair<String, String>("android.permission.READ_CONTACTS", ((PermissionSettingDialog) obj).l(R.string.contacts)), new Pair<String, String>("android.permission.WRITE_CONTACTS", ((PermissionSettingDialog) obj).l(R.string.contacts)), new Pair<String, String>("android.permission.READ_PHONE_STATE", ((PermissionSettingDialog) obj).l(R.string.phone)), new Pair<String, String>("android.permission.CALL_PHONE", ((PermissionSettingDialog) obj).l(R.string.phone)), new Pair<String, String>("android.permission.READ_CALL_LOG", ((PermissionSettingDialog) obj).l(R.string.call_log)), new Pair<String, String>("android.permission.WRITE_CALL_LOG", ((PermissionSettingDialog) obj).l(R.string.call_log)), new Pair<String, String>("android.permission.CAMERA", ((PermissionSettingDialog) obj).l(R.string.camera)), new Pair<String, String>("android.permission.ACCESS_COARSE_LOCATION", ((PermissionSettingDialog) obj).l(R.string.location)), new Pair<String, String>("android.permission.ACCESS_FINE_LOCATION", ((PermissionSettingDialog) obj).l(R.string.location)), new Pair<String, String>("android.permission.READ_SMS", ((PermissionSettingDialog) obj).l(R.string.sms)), new Pair<String, String>("android.permission.SEND_SMS", ((PermissionSettingDialog) obj).l(R.string.sms)), new Pair<String, String>("android.permission.RECEIVE_SMS", ((PermissionSettingDialog) obj).l(R.string.sms)), new Pair<String, String>("android.permission.READ_EXTERNAL_STORAGE", ((PermissionSettingDialog) obj).l(R.string.storage)), new Pair<String, String>("android.permission.WRITE_EXTERNAL_STORAGE", ((PermissionSettingDialog) obj).l(R.string.storage)));
            default:
                return obj;
        }
    }
}
