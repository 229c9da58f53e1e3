package app.core2;

/** A walk listener that also flushes what it gathered after each walk. */
public interface ViewTrackingCallback extends ViewTrackingListener {
    void flush();
}
