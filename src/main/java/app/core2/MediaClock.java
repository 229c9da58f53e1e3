package app.core2;

/** What a renderer that keeps the playback time offers the player: its position and its playback speed. */
public interface MediaClock {
    long getPositionUs();

    PlaybackSpeed getPlaybackParameters();

    PlaybackSpeed setPlaybackParameters(PlaybackSpeed playbackParameters);
}
