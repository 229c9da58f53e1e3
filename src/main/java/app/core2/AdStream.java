/*
 * Stream contract: a readiness check, error reporting, reading into a holder and buffer, and
 * skipping.
 */
package app.core2;

import java.io.IOException;

public interface AdStream {
    boolean isReady();

    void maybeThrowError() throws IOException;

    int readData(FormatHolder holder, DecoderInputBuffer buffer, int flags);

    int skipData(long positionUs);
}
