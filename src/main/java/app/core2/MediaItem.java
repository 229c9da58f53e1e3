package app.core2;

/** A piece of media a timeline window plays: its id, clipping, where it plays from, live settings and metadata. */
public class MediaItem {
    public final String mediaId;
    public final ClippingProperties clippingProperties;
    public final PlaybackProperties playbackProperties;
    public final TimeKey liveConfiguration;
    public final MediaMetadata mediaMetadata;

    public MediaItem(String mediaId, ClippingProperties clippingProperties, PlaybackProperties playbackProperties,
            TimeKey liveConfiguration, MediaMetadata mediaMetadata) {
        this.mediaId = mediaId;
        this.clippingProperties = clippingProperties;
        this.playbackProperties = playbackProperties;
        this.liveConfiguration = liveConfiguration;
        this.mediaMetadata = mediaMetadata;
    }
}
