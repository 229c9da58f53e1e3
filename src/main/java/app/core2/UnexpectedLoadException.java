package app.core2;

import java.io.IOException;

/** A load that failed with an exception or error other than an IOException, handed on as a load error. */
public final class UnexpectedLoadException extends IOException {
    public UnexpectedLoadException(Throwable cause) {
        super(cause);
    }
}
