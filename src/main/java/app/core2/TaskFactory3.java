package app.core2;

import java.util.Collections;
import java.util.concurrent.Callable;

public final class TaskFactory3 {

    public static final TaskResult fromCallable(Callable callable,
        ListeningExecutorService executorService, Object errorHandler,
        TaskDescriptor errorFactory) {
        return new TaskResult(errorFactory, errorHandler, TaskDescriptor.NULL_FUTURE,
            Collections.emptyList(), executorService.submitTask(callable));
    }

    public static final TaskResult fromSource(PendingTask future,
        Object errorHandler, TaskDescriptor errorFactory) {
        return new TaskResult(errorFactory, errorHandler, TaskDescriptor.NULL_FUTURE,
            Collections.emptyList(), future);
    }

    public static final TaskResult fromRequest(ThrowingRunnable callables,
        ListeningExecutorService executorService, Object errorHandler,
        TaskDescriptor errorFactory) {
        return fromCallable(new RunnableAdapter(callables, 2), executorService,
            errorHandler, errorFactory);
    }


}
