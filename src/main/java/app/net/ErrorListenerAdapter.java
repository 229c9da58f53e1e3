package app.net;

import app.core2.Completer;
import app.core2.ErrorDetails;
import app.core2.FailureListener;

/** Fails a request's future with the error the request queue reports for it. */
public final class ErrorListenerAdapter implements FailureListener {
    public final Completer completer;

    public ErrorListenerAdapter(Completer completer) {
        this.completer = completer;
    }

    @Override
    public final void onFailure(ErrorDetails error) {
        this.completer.setException(error);
    }
}
