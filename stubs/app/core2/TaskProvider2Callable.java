// Stands in for the ads SDK's request-config signal (type 21) that TaskProvider2 collects on its executor.
// The ad service is absent here: the signal is not collected, so its value is none.
package app.core2;

import java.util.concurrent.Callable;

public final class TaskProvider2Callable implements Callable {
    public final TaskProvider2 task;

    public TaskProvider2Callable(TaskProvider2 task) {
        this.task = task;
    }

    @Override
    public final Object call() {
        return null;
    }
}
