/*
 * Runs one blinking session for the worker while watching shake and screen-off signals, either of
 * which ends it early.
 */
package belvenia

import com.ralnezo.flashlightalert.workers.FlashWorker
import flash.FlashController
import androidx.work.ListenableWorker.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext
import screenstate.ScreenOffFlow
import app.selectapps.ShakeFlow

suspend fun FlashWorker.flashSetup(): Result = coroutineScope {
    val screenOffFlow = ScreenOffFlow(applicationContext)
    val shakeFlow = ShakeFlow(applicationContext)

    val flows = arrayOf(shakeFlow, screenOffFlow)
    // An emission from either flow turns the torch off and ends the blinking.
    val job = merge(*flows)
        .onEach {
            stopFlashing()
            // Cancelling the whole scope also stops the blinking below, so coroutineScope ends
            // with a CancellationException.
            this@coroutineScope.cancel()
        }
        .launchIn(this)

    // Falls back to 10 blinks when the key is missing or not an Int.
    val repeatCount = (inputData.keyValueMap["const_1"] as? Int ?: 10)
    flashController = FlashController(applicationContext)
    withContext(Dispatchers.Main) {
        flashBlink(repeatCount)
    }
    // coroutineScope waits for its children, so the listener is cancelled before returning.
    job.cancel()
    Result.success()
}
