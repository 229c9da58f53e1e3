/*
 * Contract that turns a Uri and a map into MediaTrack arrays.
 */
package app.core2;

import android.net.Uri;

import java.util.Map;

public interface TrackLoader {
    int EMPTY = 0;

    MediaTrack[] loadTracks(Uri uri, Map map);
}
