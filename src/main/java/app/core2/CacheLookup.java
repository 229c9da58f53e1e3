package app.core2;

import java.io.InputStream;

/** What a lookup in the ad cache found for a media request: whether and how much it holds, and its stream. */
public class CacheLookup {
    public final boolean fromCache;
    public final boolean fullyCached;
    public final boolean dirtyFlag;
    public final long bytesRead;
    public final InputStream stream;

    public CacheLookup(boolean fromCache, boolean fullyCached, boolean dirtyFlag, long bytesRead, InputStream stream) {
        this.fromCache = fromCache;
        this.fullyCached = fullyCached;
        this.dirtyFlag = dirtyFlag;
        this.bytesRead = bytesRead;
        this.stream = stream;
    }
}
