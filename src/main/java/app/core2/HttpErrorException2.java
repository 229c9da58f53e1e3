/*
 * Carries the HTTP status code and response headers of a failed request, together with its
 * IOException cause.
 */
package app.core2;

import java.io.IOException;
import java.util.Map;

public final class HttpErrorException2 extends HttpDataSourceException {

    public final int statusCode;

    public final Map headers;

    public HttpErrorException2(int statusCode, IOException cause, Map headers, DataSpec dataSpec) {
        // The message is built from the status code, and the two fixed ints go to
        // HttpDataSourceException unchanged.
        super(androidx.appcompat.widget.c0_2.a("vsvrlpmIbhjMzfeCk9w9\n",
                "7K6Y5vbmHX0=\n", new StringBuilder(), statusCode), cause, 2004,
                1);
        this.statusCode = statusCode;
        this.headers = headers;
    }
}
