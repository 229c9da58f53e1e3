package app.core2;

import android.content.Context;

/**
 * The ad size signal of a request: the requested size (or sizes), the screen's density and pixel size and the device
 * token, written by the AdSizeBundleWriter that ResultMapper makes. Nothing in the tree registers it: the request
 * graph that holds the other per-request signal tasks (AdLoaderComponent) is not in the tree.
 */
public final class SizeSignalSource implements SignalTask {
    public final Context context;
    public final AdRequestConfig request;
    public final EagerProvider settingsProvider;
    public final ListeningExecutorService executor;

    public SizeSignalSource(Context context, AdRequestConfig request, EagerProvider settingsProvider, ListeningExecutorService executor) {
        this.context = context;
        this.request = request;
        this.settingsProvider = settingsProvider;
        this.executor = executor;
    }

    // The task type can't be known from the code: one the other signal tasks don't use.
    @Override
    public final int getTaskType() {
        return 6;
    }

    @Override
    public final ListenableFuture buildTask() {
        return Futures.transform(Futures.immediateFuture(null), new ResultMapper(this, 1), this.executor);
    }
}
