package app.core2;

import android.content.pm.PackageInfo;


public final class PackageSignalTask implements SignalTask {
    public final n62 executor;
    public final Callback signalClock;
    public final PackageInfo packageInfo;
    public final app.util.PlaybackSession config;

    public PackageSignalTask(n62 executor, Callback callback, PackageInfo packageInfo, app.util.PlaybackSession playbackSession) {
        this.executor = executor;
        this.signalClock = callback;
        this.packageInfo = packageInfo;
        this.config = playbackSession;
    }

    @Override
    public final int getSignalId() {
        return 26;
    }

    @Override
    public final m62 fetchSignals() {
        return this.executor.f(new IndexedTask(this, 1));
    }
}
