/*
 * Holds two untyped references and serves several callback interfaces, each casting them as it
 * needs. Success forwards the value to target as a ResultCallback8, completion removes the
 * TaskCompletionSource in target from the ResultTracker's set, and failure calls the
 * ResultFallback in listener. The constructor used decides what each field holds, so only the
 * matching callbacks work on a given instance.
 */
package app.core2;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import app.api.internal.ResultTracker;

public final class ResultForwarder implements OnCompleteListener, EventCallback, ResultCallback2 {
    public final Object target;
    public final Object listener;
    public ResultForwarder(Object listener, Object target) {
        // The first argument ends up in target and the second in listener.
        this.target = listener;
        this.listener = target;
    }
    @Override
    public final void onSuccess(Object param) {
        ((ResultCallback8) target).onResult(param);
    }
    /**
     * A Task invokes this on success and on failure alike, so the source leaves tracking either
     * way.
     */
    @Override
    public final void onComplete(Task completedTask) {
        ((ResultTracker)  listener).taskCompletions.remove(((TaskCompletionSource) target));
    }
    @Override
    public final void onFailure(Throwable  err) {
        ((ResultFallback) listener).handle();
    }
    @Override
    public final void onResult(Object  items) {
        LoadListener result = ((LoadListener) items);
    }
    /**
     * The first argument is ignored; the second goes to target and the third to listener.
     */
    public ResultForwarder(Object target , Object listener,Object listener2) {
        this.target = listener;
        this.listener = listener2;
    }
    public ResultForwarder(ResultTracker result, TaskCompletionSource taskCompletionSource) {
        this.listener = result;
        this.target = taskCompletionSource;
    }
}
