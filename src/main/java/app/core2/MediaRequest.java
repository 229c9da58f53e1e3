/*
 * Value object pairing a URI with a list of media items and an immutable track list, compared and
 * hashed on those three fields.
 */
package app.core2;

import android.net.Uri;

import java.util.List;

public class MediaRequest {
    public final Uri uri;
    public final List mediaItems;
    public final ImmutableList tracks;

    /**
     * The fields keep the references passed in; the lists are stored as given.
     */
    public MediaRequest(Uri uri, List list, ImmutableList immutableList) {
        this.uri = uri;
        this.mediaItems = list;
        this.tracks = immutableList;
        FrozenListBuilder builder = ImmutableList.builder();
        if (immutableList.size() > 0) {
            Sentinel first = (Sentinel) immutableList.get(0);
            throw null;
        }
        builder.build();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MediaRequest)) {
            return false;
        }
        MediaRequest mediaRequest = (MediaRequest) obj;
        // Of the instance fields, only uri, mediaItems and tracks are compared, the same three
        // hashCode uses, so equal requests hash alike.
        return this.uri.equals(mediaRequest.uri) && MediaUtil.areEqual(null, null) && MediaUtil.areEqual(null, null) && MediaUtil.areEqual(null, null) && this.mediaItems.equals(mediaRequest.mediaItems) && MediaUtil.areEqual(null, null) && this.tracks.equals(mediaRequest.tracks) && MediaUtil.areEqual(null, null);
    }

    @Override
    public final int hashCode() {
        // Equals 31 * (tracks + 961 * (mediaItems + 923521 * uri)) in wrapping int arithmetic,
        // where 961 is 31^2 and 923521 is 31^4; for example hashes 0, 1 and 2 for uri, items and
        // tracks give (2 + 961) * 31 = 29853.
        return (this.tracks.hashCode() + ((this.mediaItems.hashCode() + (this.uri.hashCode() * 923521)) * 961)) * 31;
    }
}
