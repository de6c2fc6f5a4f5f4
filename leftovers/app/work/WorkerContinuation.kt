/*
 * Suspending function object that stores the worker's b() result in the initial completer's
 * future; an exception from b() propagates out of invoke.
 */
package app.work

import androidx.work.CoroutineWorker
import kotlinx.coroutines.CoroutineScope

class WorkerContinuation(
    val initialCompleter: WorkerCompleter,
    val worker: CoroutineWorker
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        initialCompleter.future.set(worker.b())
    }
}
