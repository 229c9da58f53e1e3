// Stand-in for kotlinx.coroutines' CancellableContinuationImpl under a minified name (job.CancellableTaskImpl): a
// cancellable step over a continuation that keeps the handlers to run when it is cancelled.
package job;

import java.util.ArrayList;
import java.util.List;

import coroutine.Continuation2;

public class CancellableTaskImpl<T> implements CancellableTask {
    public final Continuation2 delegate;
    public final int resumeMode;
    private final List<DisposeHandler> handlers = new ArrayList<>();
    private boolean cancelled;

    public CancellableTaskImpl(Continuation2 delegate, int resumeMode) {
        this.delegate = delegate;
        this.resumeMode = resumeMode;
    }

    /** Makes a reused task fresh again; false when it was cancelled and can't be reused. */
    public final synchronized boolean tryReset() {
        if (cancelled) {
            return false;
        }
        handlers.clear();
        return true;
    }

    /** Adds a handler to run on cancellation; runs it at once when the task is already cancelled. */
    public final void addHandler(DisposeHandler handler) {
        boolean now;
        synchronized (this) {
            now = cancelled;
            if (!now) {
                handlers.add(handler);
            }
        }
        if (now) {
            handler.invoke(null);
        }
    }
}
