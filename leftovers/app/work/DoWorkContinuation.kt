/*
 * Runs the worker's suspending a() and passes its result to q.set, or any thrown Throwable to
 * q.setException.
 */
package app.work

import androidx.work.CoroutineWorker
import kotlinx.coroutines.CoroutineScope

class DoWorkContinuation(
    val worker: CoroutineWorker
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val w = worker
        try {
            val result = w.a()
            w.q.set(result)
        } catch (th: Throwable) {
            w.q.setException(th)
        }
    }
}
