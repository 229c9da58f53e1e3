// Stand-in for the media player core's message of a new source state (PlayerEngine's engine posts it to
// PlayerEventHandler): the operations it acknowledges, the timeline, the manifest and the playback metadata.
package app.core2;

public final class SourceInfo {
    public final int ackCount;
    public final Timeline timeline;
    public final Object manifest;
    public final PlaybackMetadata playbackMetadata;

    public SourceInfo(int ackCount, Timeline timeline, Object manifest, PlaybackMetadata playbackMetadata) {
        this.ackCount = ackCount;
        this.timeline = timeline;
        this.manifest = manifest;
        this.playbackMetadata = playbackMetadata;
    }
}
