package app.core2;

import com.google.android.gms.tasks.TaskCompletionSource;

/** A step run on a service's thread; its task fails with the exception the step throws or is failed with. */
public abstract class PendingTask implements Runnable {
    public boolean done;
    public final TaskCompletionSource taskCompletionSource;

    public PendingTask(TaskCompletionSource taskCompletionSource) {
        this.taskCompletionSource = taskCompletionSource;
    }

    /** A step that no caller waits on. */
    public PendingTask() {
        this(null);
    }

    public abstract void execute();

    @Override
    public final void run() {
        try {
            execute();
        } catch (Exception e) {
            fail(e);
        }
    }

    public final void fail(Exception e) {
        if (taskCompletionSource != null) {
            taskCompletionSource.trySetException(e);
        }
    }
}
