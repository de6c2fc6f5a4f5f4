/*
 * Switches the flashlight through CameraManager on the first listed camera id, and registers
 * itself as a torch callback when created. release unregisters it.
 */
package app.torch

import android.content.Context
import android.hardware.camera2.CameraManager

class TorchController(context: Context) : CameraManager.TorchCallback(), TorchControl {

    private val cameraManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager

    private lateinit var cameraId: String

    init {
        try {
            // An empty id list throws here, and the exception is only printed. cameraId then stays
            // unset, so the read in setEnabled throws, and its catch prints that too.
            cameraId = cameraManager.cameraIdList[0]

            cameraManager.registerTorchCallback(this, null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun release() {
        cameraManager.unregisterTorchCallback(this)
    }

    override fun setEnabled(enabled: Boolean) {
        try {
            cameraManager.setTorchMode(cameraId, enabled)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onTorchModeChanged(cameraId: String, enabled: Boolean) {
        super.onTorchModeChanged(cameraId, enabled)
    }

    override fun onTorchModeUnavailable(cameraId: String) {
        super.onTorchModeUnavailable(cameraId)
    }
}
