package app.tasks

import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Awaits for completion of the task without blocking a thread.
 *
 * This suspending function is cancellable.
 * If the current coroutine is cancelled while this suspending function is waiting, this function
 * resumes with [CancellationException].
 */
suspend fun <T> Task<T>.await(): T = awaitInternal(null)


private suspend fun <T> Task<T>.awaitInternal(
        cancellationTokenSource: CancellationTokenSource?
): T {
    // fast path
    if (isComplete) {
        // The exception is checked before isCanceled, so a failed task rethrows its own error.
        val e = exception
        return if (e == null) {
            if (isCanceled) {
                throw CancellationException("Task $this was cancelled normally.")
            } else {
                result
            }
        } else {
            throw e
        }
    }

    return suspendCancellableCoroutine { cont ->
        addOnCompleteListener(
                DirectExecutor,
                OnCompleteListener {
                    val e = it.exception
                    if (e == null) {
                        if (it.isCanceled) {
                            // A task that was canceled without an exception cancels the caller,
                            // matching the fast path's CancellationException.
                            cont.cancel()
                        } else {
                            cont.resume(it.result)
                        }
                    } else {
                        cont.resumeWithException(e)
                    }
                }
        )
        // await passes null here, so cancelling the coroutine does not cancel the underlying task.
        cancellationTokenSource?.let { cts ->
            cont.invokeOnCancellation { cts.cancel() }
        }
    }
}
