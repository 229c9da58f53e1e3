/*
 * Forwards outcomes from a stored source, with the role set by how the instance is used. As an
 * observer it casts source to Function1 and passes it with each value to f1_2.b. As a Task
 * continuation it casts source to a TaskCompletionSource and copies the finished task's result or
 * exception onto it.
 */
package app.clean;

import com.applovin.exoplayer2.callbacks.f1_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.ixratec.skyclean.clean.ResultActivity;
import com.ixratec.skyclean.sky.at.vpn.VpnActivity;

import java.util.Objects;
import java.util.concurrent.ExecutorService;

public final class TaskCompletionForwarder implements androidx.lifecycle.Observer, Continuation {

    public final int type;
    public final Object source;

    public TaskCompletionForwarder(Object source, int type) {
        this.type = type;
        this.source = source;
    }

    @Override
    public final void onChanged(Object value) {
        switch (type) {
          case 0:
            int requestCode = ResultActivity.REQUEST_NONE;
            f1_2.b("", "", (kotlin.jvm.functions.Function1) this.source, value);
            break;
          default:
            int state = VpnActivity.DEFAULT_STATE;
            f1_2.b("", "", (kotlin.jvm.functions.Function1) this.source, value);
            break;
        }
    }

    @Override
    public final Object then(final Task task) {
        final TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.source;
        ExecutorService executor = ma.n0_2.a;
        if (task.isSuccessful()) {
            // trySetResult and trySetException do not throw if the source is already complete.
            // Whichever outcome is set first stays.
            taskCompletionSource.trySetResult(task.getResult());
        } else {
            final Exception value = task.getException();
            // A failed task must carry an exception; a null here throws NullPointerException and
            // the source is not completed.
            Objects.requireNonNull(value);
            taskCompletionSource.trySetException(value);
        }
        // The outcome travels through the completion source, so the continuation itself returns
        // null.
        return null;
    }

}
