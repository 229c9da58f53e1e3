package app.core2;

import android.net.Uri;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;

/** A source of media bytes: opened on a data spec, read in chunks, closed; transfer listeners hear of its progress. */
public interface DataSource extends DataReader {
    void addTransferListener(EventListener2 listener);

    long open(DataSpec dataSpec) throws IOException;

    int read(byte[] buffer, int offset, int length) throws IOException;

    Uri getUri();

    default Map getResponseHeaders() {
        return Collections.emptyMap();
    }

    void close() throws IOException;
}
