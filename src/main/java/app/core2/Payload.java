package app.core2;

import android.net.Uri;

import java.io.IOException;

/** A source of bytes opened for one request: read until it answers -1, then closed. */
public interface Payload {
    long open(DataRequest request) throws IOException;

    int read(byte[] buffer, int offset, int length) throws IOException;

    Uri getUri();

    void close() throws IOException;
}
