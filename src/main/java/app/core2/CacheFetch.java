package app.core2;

import java.io.Closeable;

/** One fetch from the ad cache service: the handle that lets its connection go once the fetch fails or its stream is read. */
public final class CacheFetch {
    public final Closeable handle;

    public CacheFetch(Closeable handle) {
        this.handle = handle;
    }
}
