package app.core2;

/** The device facts CachedInfoLoader last read for a context, with the time they were cached. */
public final class CachedSnapshot {
    public final long timestamp;
    public final DeviceSnapshot snapshot;

    public CachedSnapshot(DeviceSnapshot snapshot) {
        this.timestamp = ads.webview.AdServices.INSTANCE.clock.currentTimeMillis();
        this.snapshot = snapshot;
    }
}
