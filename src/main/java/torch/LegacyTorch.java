package torch;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;

import app.torch.TorchControl;

/**
 * The torch below API 24: the legacy Camera drives the flash while a preview runs on an off-screen
 * texture. androidx.lifecycle.LazyValueSupplier opens the camera and starts the preview.
 */
public final class LegacyTorch implements TorchControl {
    public Camera camera;
    public SurfaceTexture surfaceTexture;
    public Camera.Parameters parameters;

    /**
     * Releases any earlier camera and texture first so a repeated open does not leak the hardware lock.
     */
    public void prepare() {
        release();
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Before the camera is opened, or after release, this does nothing.
        if (camera == null || parameters == null) {
            return;
        }
        try {
            parameters.setFlashMode(enabled ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
            // The flash mode takes effect only once the parameters are set back on the camera.
            camera.setParameters(parameters);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void release() {
        if (camera != null) {
            // The preview is stopped before release.
            camera.stopPreview();
            // Clearing the callback keeps frames from arriving after release.
            camera.setPreviewCallback(null);
            camera.release();
            // Nulling the field makes release repeatable and makes setEnabled a no-op.
            camera = null;
        }
        if (surfaceTexture != null) {
            surfaceTexture.release();
            surfaceTexture = null;
        }
    }
}
