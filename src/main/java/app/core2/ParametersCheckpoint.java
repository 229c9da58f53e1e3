package app.core2;

/** A playback speed the audio sink takes up once its output reaches a position, with the media time it starts at. */
public final class ParametersCheckpoint {
    public final PlaybackSpeed playbackParameters;
    public final long mediaTimeUs;
    public final long positionUs;

    public ParametersCheckpoint(PlaybackSpeed playbackParameters, long mediaTimeUs, long positionUs) {
        this.playbackParameters = playbackParameters;
        this.mediaTimeUs = mediaTimeUs;
        this.positionUs = positionUs;
    }
}
