/*
 * Wraps another DataSource, counts the bytes read through it, and keeps the URI and response
 * headers of the latest open. open first records the requested URI, then replaces it and the
 * headers with what the upstream reports after its own open returns. Every other call passes
 * straight through to the upstream.
 */
package app.core2;

import android.net.Uri;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;
import java.util.Objects;

public final class CountingDataSource implements DataSource {
    public final DataSource upstream;
    public long bytesTransferred;
    public Uri uri;
    public Map responseHeaders;

    public CountingDataSource(DataSource source) {
        Objects.requireNonNull(source);
        upstream = source;
        uri = Uri.EMPTY;
        // Until open is called, the URI is empty and there are no headers.
        responseHeaders = Collections.emptyMap();
    }

    @Override
    public final void addTransferListener(EventListener2 eventDispatcher) {
        Objects.requireNonNull(eventDispatcher);
        upstream.addTransferListener(eventDispatcher);
    }

    @Override
    public final long open(DataSpec dataSpec) throws IOException {
        this.uri = dataSpec.uri;
        // Headers are cleared before the upstream open, so a throwing open leaves no stale headers
        // and the requested URI in place.
        this.responseHeaders = Collections.emptyMap();
        long openResult = upstream.open(dataSpec);
        Uri resolvedUri = getUri();
        Objects.requireNonNull(resolvedUri);
        this.uri = resolvedUri;
        this.responseHeaders = getResponseHeaders();
        return openResult;
    }

    @Override
    public final void close() throws IOException {
        upstream.close();
    }

    @Override
    public final int read(byte[] bArr, int i, int i2) throws IOException {
        int read = upstream.read(bArr, i, i2);
        // A return of -1 is not added, so only real bytes are counted. The count is never reset,
        // not even by open.
        if (read != -1) {
            this.bytesTransferred += read;
        }
        return read;
    }

    @Override
    public final Map getResponseHeaders() {
        return upstream.getResponseHeaders();
    }

    @Override
    public final Uri getUri() {
        return upstream.getUri();
    }
}
