/*
 * Request exception with a numeric code, or with a message under code 1.
 */
package app.core2;

public final class StatusException extends RequestException {

    public StatusException(int code) {
        super(code);
    }

    public StatusException(String message) {
        super(1, message);
    }
}
