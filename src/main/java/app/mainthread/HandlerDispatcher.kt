/*
 * Runs coroutines on the thread of an Android Handler. Dispatch posts the block, delays post a
 * resume runnable after a clamped wait, and timeouts post the block and return a handle that
 * removes it again. Whenever the Handler refuses a post, the coroutine's context is cancelled and
 * the block is handed to Dispatchers.IO instead. The immediate variant skips dispatch when the
 * caller is already on the handler's looper.
 */
package app.mainthread

import android.os.Handler
import android.os.Looper
import app.strings.StringTable
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.NonDisposableHandle
import kotlinx.coroutines.cancel
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

// Upper bound for delays handed to Handler.postDelayed.
private const val MAX_DELAY = Long.MAX_VALUE / 2

@OptIn(InternalCoroutinesApi::class)
internal class HandlerDispatcher(
    private val handler: Handler,
    private val name: String?,
    private val isImmediate: Boolean
) : DispatcherBase() {

    /**
     * Refers to the instance itself for an immediate dispatcher; a non-immediate one gets its
     * value when immediate is initialized.
     */
    @Volatile
    private var _immediate: HandlerDispatcher? = if (isImmediate) this else null

    /**
     * Builds one immediate twin that shares the handler and name; an immediate dispatcher returns
     * itself here.
     */
    override val immediate: HandlerDispatcher =
        _immediate ?: HandlerDispatcher(handler, name, true).also { _immediate = it }

    /**
     * Cancels the whole context so the coroutine stops, then still runs the refused block on
     * Dispatchers.IO rather than dropping it.
     */
    private fun reportRejected(context: CoroutineContext, block: Runnable) {
        context.cancel(CancellationException(StringTable.StringDecoder.decode("", "") + this + StringTable.StringDecoder.decode("", "")))
        Dispatchers.IO.dispatch(context, block)
    }

    private class ResumeRunnable(
        private val continuation: CancellableContinuation<Unit>,
        private val dispatcher: HandlerDispatcher
    ) : Runnable {
        override fun run() {
            // resumeUndispatched resumes the continuation directly on the handler thread, without
            // going through dispatch a second time.
            with(continuation) { dispatcher.resumeUndispatched(Unit) }
        }
    }

    override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>) {
        val block = ResumeRunnable(continuation, this)
        // Clamps the wait so that Handler adding it to the current uptime cannot overflow; for
        // example, Long.MAX_VALUE becomes Long.MAX_VALUE / 2.
        val delayMillis = timeMillis.coerceAtMost(MAX_DELAY)
        if (handler.postDelayed(block, delayMillis)) {
            // If the coroutine is cancelled before the delay ends, the pending resume is taken off
            // the queue.
            continuation.invokeOnCancellation { handler.removeCallbacks(block) }
        } else {
            reportRejected(continuation.context, block)
        }
    }

    override fun invokeOnTimeout(timeMillis: Long, block: Runnable, context: CoroutineContext): DisposableHandle {
        val delayMillis = timeMillis.coerceAtMost(MAX_DELAY)
        if (handler.postDelayed(block, delayMillis)) {
            return object : DisposableHandle {
                override fun dispose() {
                    handler.removeCallbacks(block)
                }
            }
        }
        reportRejected(context, block)
        return NonDisposableHandle
    }

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        if (!handler.post(block)) reportRejected(context, block)
    }

    override fun toString(): String = toStringInternalImpl() ?: (name ?: handler.toString()).let {
        if (isImmediate) it + StringTable.StringDecoder.decode("", "") else it
    }

    override fun isDispatchNeeded(context: CoroutineContext): Boolean {
        // Only the immediate dispatcher skips dispatch, and only when the current thread's looper
        // is the handler's.
        return !isImmediate || Looper.myLooper() != handler.looper
    }

    /**
     * Compares handlers by identity, so a dispatcher and its immediate twin are equal.
     */
    override fun equals(other: Any?): Boolean = other is HandlerDispatcher && other.handler === handler
    override fun hashCode(): Int = System.identityHashCode(handler)
}
