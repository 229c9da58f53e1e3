/*
 * ErrorCodeException subtype that only forwards a cause and an int code to its parent.
 */
package app.core2;

public final class ExceptionWrapper extends ErrorCodeException {
    public ExceptionWrapper(Throwable th, int i) {
        super(th, i);
    }
}
