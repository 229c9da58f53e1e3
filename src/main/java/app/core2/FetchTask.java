package app.core2;

import java.util.concurrent.Executor;

public final class FetchTask implements SignalTask {
    public final Executor executor;
    public final String url;

    public FetchTask(Executor executor, String url) {
        this.executor = executor;
        this.url = url;
    }

    @Override
    public final int getTaskType() {
        return 41;
    }

    @Override
    public final ListenableFuture buildTask() {
        ListenableFuture future  = Futures.immediateFuture(this.url);
        return Futures.catchingFallback(Futures.transform(future, (Mapper<String, StringFieldWriter>) StringFieldWriter::new, this.executor), Throwable.class, new StreamSourceMapper(this, 1), this.executor);
    }
}
