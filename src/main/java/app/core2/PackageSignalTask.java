/*
 * Signal task that reports a fixed task type of 26 and builds its work by submitting an
 * IndexedTask, wrapping this instance with index 1, to the given executor.
 */
package app.core2;

import android.content.pm.PackageInfo;


public final class PackageSignalTask implements SignalTask {
    public final ListeningExecutorService executor;
    public final AdRequestConfig signalClock;
    public final PackageInfo packageInfo;
    public final app.util.PlaybackSession config;

    public PackageSignalTask(ListeningExecutorService executor, AdRequestConfig callback, PackageInfo packageInfo, app.util.PlaybackSession playbackSession) {
        this.executor = executor;
        this.signalClock = callback;
        this.packageInfo = packageInfo;
        this.config = playbackSession;
    }

    @Override
    public final int getTaskType() {
        return 26;
    }

    @Override
    public final ListenableFuture buildTask() {
        // Each call submits a new task and returns a fresh future; nothing is cached between
        // calls.
        return this.executor.submitTask(new IndexedTask(this, 1));
    }
}
