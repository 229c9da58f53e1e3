/*
 * Holds a cache service answer that cannot change: the constructor sets every field once, and each
 * getter only reads one back.
 */
package app.core2;

import android.os.ParcelFileDescriptor;

/** The cache service's answer to a stream request: the entry's stream (if it has one) and what is known of it. */
public final class CacheEntryResponse {
    public final ParcelFileDescriptor streamDescriptor;
    public final boolean cached;
    public final boolean preferred;
    public final long contentLength;
    public final boolean complete;

    public CacheEntryResponse(ParcelFileDescriptor streamDescriptor, boolean cached, boolean preferred, long contentLength, boolean complete) {
        this.streamDescriptor = streamDescriptor;
        this.cached = cached;
        this.preferred = preferred;
        this.contentLength = contentLength;
        this.complete = complete;
    }

    /**
     * True exactly when a descriptor was passed in. The other flags are stored independently of
     * it, so getStreamDescriptor can return null.
     */
    public final boolean hasStream() {
        return this.streamDescriptor != null;
    }

    public final ParcelFileDescriptor getStreamDescriptor() {
        return this.streamDescriptor;
    }

    public final boolean isCached() {
        return this.cached;
    }

    public final boolean isPreferred() {
        return this.preferred;
    }

    public final long getContentLength() {
        return this.contentLength;
    }

    public final boolean isComplete() {
        return this.complete;
    }
}
