/*
 * Failure listener that logs a warning joining its fixed message and the error's text on separate
 * lines, then completes its EmptyResponse with null.
 */
package app.util;

import app.core2.ErrorDetails;
import app.core2.FailureListener;
import app.core2.Logger2;

import strings.StringDecoder;

public final class ErrorCallback implements FailureListener {
    public final String message;
    public final EmptyResponse listener;

    public ErrorCallback(String message, EmptyResponse listener) {
        this.message = message;
        this.listener = listener;
    }

    @Override
    public final void onFailure(ErrorDetails error) {
        String msg = this.message;
        String details = error.toString();
        Logger2.warnChunked(StringDecoder.decode("", "") + msg + "\n" + details);
        listener.set(null);
    }
}
