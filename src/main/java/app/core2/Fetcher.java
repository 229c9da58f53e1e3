package app.core2;

/** One source of request signals: its kind, and the future of its value. */
public interface Fetcher extends SignalTask {
    int getType();

    ListenableFuture fetch();

    @Override
    default int getTaskType() {
        return getType();
    }

    @Override
    default ListenableFuture buildTask() {
        return fetch();
    }
}
