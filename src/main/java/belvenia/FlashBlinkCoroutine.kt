/*
 * Blinks the torch repeatCount times, each cycle holding it on for onMillis and then off for
 * offMillis.
 */
package belvenia

import com.ralnezo.flashlightalert.workers.FlashWorker
import kotlinx.coroutines.delay

suspend fun FlashWorker.flashBlink(repeatCount: Int) {
    repeat(repeatCount) {
        flashController.torch.value.setEnabled(true)
        delay(FlashWorker.flashTiming.onMillis)
        flashController.torch.value.setEnabled(false)
        delay(FlashWorker.flashTiming.offMillis)
    }
}
