package app.core2;

/** One source of request signals: its type number and the future that collects them. */
public interface SignalTask {
    ListenableFuture buildTask();

    int getTaskType();
}
