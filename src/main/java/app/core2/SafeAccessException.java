package app.core2;

/** Thrown by SafeFlagAccessor when a call on its delegate fails: wraps the cause. */
public final class SafeAccessException extends Exception {
    public SafeAccessException(Throwable cause) {
        super(cause);
    }
}
