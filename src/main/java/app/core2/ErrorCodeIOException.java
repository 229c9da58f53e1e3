/*
 * An IOException that wraps a cause and always carries the fixed errorCode 6001.
 */
package app.core2;

import java.io.IOException;

public final class ErrorCodeIOException extends IOException {
    public final int errorCode;

    public ErrorCodeIOException(Throwable th) {
        super(th);
        this.errorCode = 6001;
    }
}
