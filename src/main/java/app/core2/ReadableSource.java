package app.core2;

import android.net.Uri;

import java.util.Map;

/** A source of bytes opened on a request, read in chunks and closed; it tells its address and response headers. */
public interface ReadableSource {
    long open(DataRequest dataRequest) throws SignalBaseException;

    int read(byte[] buffer, int offset, int length) throws SignalBaseException;

    Uri getUri();

    Map getResponseHeaders();

    void close() throws SignalBaseException;
}
