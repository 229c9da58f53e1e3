package app.core2;

/** The kind of an ad request as its traces name it. */
public final class RequestTypes {
    /** The format code the request config carries (0 when it names none). */
    public static int typeOf(AdRequestConfig config) {
        return config.timing != null ? config.timing.resultCode : 0;
    }
}
