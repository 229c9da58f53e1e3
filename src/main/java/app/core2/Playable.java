/*
 * Contract for a ResultSink that exposes a TrackingWrapper, says whether it is live, and can be
 * released.
 */
package app.core2;

public interface Playable extends ResultSink {
    TrackingWrapper getPlayer();

    boolean isLive();

    void release();
}
