package app.core2;

/** A failed call into the signal module, with the code that says which call failed. */
public final class ReflectionException extends Exception {
    public final int errorCode;

    public ReflectionException(int errorCode, Throwable cause) {
        super(cause);
        this.errorCode = errorCode;
    }

    public ReflectionException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }
}
