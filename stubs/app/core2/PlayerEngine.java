// Stand-in for an engine of the media player core (app.core2.PlayerEngine, the player whose internal thread posts
// its messages to PlayerEventHandler), which the first commit doesn't hold. It plays nothing: it holds the state
// fields its handler sets from those messages (none come, so it stays idle with no timeline) and its listeners.
package app.core2;

import java.util.concurrent.CopyOnWriteArraySet;

public final class PlayerEngine {
    public final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet();
    public int reportedErrorCode;
    public boolean isReady;
    public int maskingWindowIndex;
    public boolean tracksInfo;
    public Object lastLoadParams;
    public Object trackInfo;
    public SparseStateHolder trackSelector;
    public int pendingOperationAcks;
    public PlaybackMetadata playbackMetadata;
    public Timeline timeline = Timeline.EMPTY_VALUE;
    public Object manifest;
    public PlaybackSpeed playbackState = PlaybackSpeed.DEFAULT;

    /** Nothing plays and there is no timeline, so there is nothing to seek in: the position stays 0. */
    public void seek(boolean force, long timeMillis) {
    }
}
