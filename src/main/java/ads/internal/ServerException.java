package ads.internal;

/** A failure the ad server's answer reports, with the code the failure is classed under. */
public final class ServerException extends Exception {
    public final int code;

    public ServerException(int code, String message) {
        super(message);
        this.code = code;
    }
}
