/*
 * Ties an error code held by ErrorCodeException to the stage that failed. Each constructor passes
 * the message, cause and code up, and keeps only the stage here.
 */
package app.core2;

import java.io.IOException;
import java.net.SocketTimeoutException;

/** An HTTP data source's failure: the error code, and whether it came on open (1), read (2) or close (3). */
public class HttpDataSourceException extends ErrorCodeException {
    public final int type;

    public HttpDataSourceException() {
        // With no arguments the code is 2000 and the stage is 1, open.
        this(2000, 1);
    }

    public HttpDataSourceException(int errorCode, int type) {
        super(errorCode);
        this.type = type;
    }

    public HttpDataSourceException(String message, int errorCode, int type) {
        super(message, errorCode);
        this.type = type;
    }

    public HttpDataSourceException(IOException cause, int errorCode, int type) {
        super(cause, errorCode);
        this.type = type;
    }

    public HttpDataSourceException(String message, IOException cause, int errorCode, int type) {
        super(message, cause, errorCode);
        this.type = type;
    }

    public static HttpDataSourceException createForIOException(IOException cause, DataSpec dataSpec, int type) {
        // A SocketTimeoutException maps to 2002; any other IOException, such as a refused
        // connection, maps to 2001.
        int errorCode = cause instanceof SocketTimeoutException ? 2002 : 2001;
        return new HttpDataSourceException(cause, errorCode, type);
    }
}
