/*
 * Binder callback that carries the TaskCompletionSource, which VelvoTorCallbackStub completes when
 * the service replies.
 */
package velvotor;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class VelvoTorCallback extends VelvoTorCallbackBase {
    public final TaskCompletionSource taskSource;

    public VelvoTorCallback(TaskCompletionSource setResult) {
        super();
        this.taskSource = setResult;
    }
}
