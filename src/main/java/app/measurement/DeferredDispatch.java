/*
 * Runnable that carries a PendingAction and a start/end pair. When run, it posts work to the task
 * executor of the dispatcher held as the action's target. It does no work itself; the
 * DispatchRunnable it posts receives this object and the selector 6.
 */
package app.measurement;

import app.core2.PendingAction;
import app.util.DispatchRunnable;

public final class DeferredDispatch implements Runnable {
    public final PendingAction pendingAction;
    public final long end;
    public final long start;

    /**
     * Parameters come in the order start, end, while the fields are declared as end, start.
     */
    public DeferredDispatch(PendingAction pendingAction, long start, long end) {
        this.pendingAction = pendingAction;
        this.start = start;
        this.end = end;
    }

    /**
     * Throws ClassCastException if the action's target is not a MainThreadDispatcher.
     */
    @Override
    public final void run() {
        ((MainThreadDispatcher) this.pendingAction.target).context.getTaskExecutor().post(new DispatchRunnable(this, 6));
    }
}
