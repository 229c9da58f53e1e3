package app.common;

/** Play services is missing or cannot be used on this device. */
public final class ServiceUnavailableException extends Exception {
    public final int errorCode;

    public ServiceUnavailableException(int errorCode) {
        this.errorCode = errorCode;
    }
}
