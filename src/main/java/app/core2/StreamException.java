/*
 * IOException that keeps its cause and builds its message from a fixed prefix. The two-argument
 * form appends the caller's text, and a null text appends "null".
 */
package app.core2;

import app.strings.StringDecoder;

import java.io.IOException;

public final class StreamException extends IOException {
    public StreamException(String str, Throwable th) {
        super(StringDecoder.decode("", "").concat(String.valueOf(str)), th);
    }

    public StreamException(Throwable th) {
        super(StringDecoder.decode("", ""), th);
    }
}
