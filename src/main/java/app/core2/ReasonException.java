/*
 * A RequestException subtype carrying a message and a cause; ErrorMapper handles it on its
 * RequestException path.
 */
package app.core2;

public final class ReasonException extends RequestException {
    public ReasonException(String str, Throwable cause) {
        super(str, cause);
    }
}
