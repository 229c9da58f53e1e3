// Stands in for the ads SDK's session signal (type 9) that TaskDelegate collects on its executor.
// The ad service is absent here: the signal is not collected, so its value is none.
package app.core2;

import java.util.concurrent.Callable;

public final class TaskDelegateCallable implements Callable {
    public final TaskDelegate task;

    public TaskDelegateCallable(TaskDelegate task) {
        this.task = task;
    }

    @Override
    public final Object call() {
        return null;
    }
}
