package app.core2;

import com.google.android.gms.tasks.TaskCompletionSource;

/** A task a bound service's queue runs for one call; the call's result or failure finishes its TaskCompletionSource. */
public abstract class BoundServiceTask implements Runnable {
    public final TaskCompletionSource completion;

    public BoundServiceTask(TaskCompletionSource completion) {
        this.completion = completion;
    }
}
