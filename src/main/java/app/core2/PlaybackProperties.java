package app.core2;

import android.net.Uri;

import java.util.List;

/** Where a media item plays from: its uri, the stream keys to play and its side-loaded subtitles. */
public class PlaybackProperties {
    public final Uri uri;
    public final List streamKeys;
    public final List subtitles;

    public PlaybackProperties(Uri uri, List streamKeys, List subtitles) {
        this.uri = uri;
        this.streamKeys = streamKeys;
        this.subtitles = subtitles;
    }
}
