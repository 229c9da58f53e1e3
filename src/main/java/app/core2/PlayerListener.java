/*
 * Declares the player and media-load callbacks every implementer must write, on top of
 * PlayerCallback's two events, whose defaults do nothing, so notifyAt and onStateChanged are
 * overridden only when needed.
 */
package app.core2;

import java.io.IOException;

/** Told of a player's state changes and of its media loads, as the analytics reporter hears them. */
public interface PlayerListener extends PlayerCallback {
    void onIdle();

    void onRepeatMode(int repeatMode);

    void onPlayerError(PlaybackError error);

    void onPlayerErrorChanged(PlaybackError error);

    void onPlaybackParametersChanged(IntPair pair);

    void onLoadingChanged(boolean isLoading);

    /**
     * The load callbacks for started, completed, canceled and error share the window index, media
     * period id and two LongConsumer arguments, so one handler can serve all four.
     */
    void onLoadStarted(int windowIndex, MediaPeriodId2 mediaPeriodId, LongConsumer loadData, LongConsumer loadConsumer);

    void onVolumeChanged(float volume);

    void onPeriodEvent(int windowIndex, MediaPeriodId2 mediaPeriodId, LongConsumer loadConsumer);

    void onIsPlayingChanged(boolean isPlaying);

    void onTracksChanged(TracksInfo tracks);

    void onLoadCompleted(int windowIndex, MediaPeriodId2 mediaPeriodId, LongConsumer loadData, LongConsumer loadConsumer);

    void onMediaItemTransition(int reason);

    void onPlayWhenReadyChanged(boolean playWhenReady, int reason);

    void onMetadata(MetadataInfo metadata);

    void onPlaybackStateChanged(int playbackState);

    void onVideoSizeChanged(int width, int height);

    void onPlaybackSuppressionReasonChanged(boolean playbackSuppressed, int playbackSuppressionReason);

    void onShuffleModeChanged(boolean shuffleModeEnabled);

    void onMediaItemChanged(MediaItem mediaItem, int reason);

    /**
     * Adds to the shared load arguments the IOException that ended the load and whether the load
     * was canceled.
     */
    void onLoadError(int windowIndex, MediaPeriodId2 mediaPeriodId, LongConsumer loadData, LongConsumer loadConsumer, IOException exception, boolean wasCanceled);

    void onDrmSessionReleased(int windowIndex, boolean wasCanceled);

    void onSeekProcessed(AdResponse adResponse);

    /**
     * Gets both the old and the new position as EventInfo, with the reason code for the jump
     * between them.
     */
    void onPositionDiscontinuity(EventInfo oldPosition, EventInfo newPosition, int reason);

    void onLoadCanceled(int windowIndex, MediaPeriodId2 mediaPeriodId, LongConsumer loadData, LongConsumer loadConsumer);

    void onAudioAttributesChanged(AudioInfo audioInfo);

    void onEvents(EnabledTypeSet events);
}
