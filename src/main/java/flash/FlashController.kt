package flash

import android.content.Context
import androidx.lifecycle.LazyValueSupplier
import app.torch.TorchControl

/**
 * Holds the torch of one flash run. The torch is built on first use: the camera2 torch above API 23,
 * the legacy Camera torch below.
 */
class FlashController(context: Context) {
    /**
     * Kotlin's lazy is synchronized by default, so only one torch is built even with concurrent
     * first use.
     */
    val torch: Lazy<TorchControl> = lazy { LazyValueSupplier(4, context).invoke() as TorchControl }
}
