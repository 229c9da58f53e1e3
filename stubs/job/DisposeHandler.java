// Stand-in for kotlinx.coroutines' dispose-on-cancel handler under a minified name (job.DisposeHandler): releases
// its handle when the task it is added to ends by cancellation.
package job;

public final class DisposeHandler {
    public final Disposable handle;

    public DisposeHandler(Disposable handle) {
        this.handle = handle;
    }

    public void invoke(Throwable cause) {
        handle.dispose();
    }
}
