package app.core2;

/** A failed call into the signal module, with the code that says which call failed. */
public final class ReflectionException extends Exception {
    public final int code;

    public ReflectionException(int code, Throwable cause) {
        super(cause);
        this.code = code;
    }
}
