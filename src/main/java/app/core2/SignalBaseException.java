package app.core2;

import java.io.IOException;

/** A failed request of a network data source. */
public class SignalBaseException extends IOException {
    public SignalBaseException(String message) {
        super(message);
    }

    public SignalBaseException(Throwable cause) {
        super(cause);
    }

    public SignalBaseException(String message, Throwable cause) {
        super(message, cause);
    }
}
