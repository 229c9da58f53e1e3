package app.core2;

/** A failed ad request, with the error code its handlers map to a load error. */
public class RequestException extends Exception {
    public final int code;

    public RequestException(int code) {
        this.code = code;
    }

    public RequestException(int code, String message) {
        super(message);
        this.code = code;
    }

    public RequestException(String message, Throwable cause) {
        super(message, cause);
        this.code = 1;
    }
}
