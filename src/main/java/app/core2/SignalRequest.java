package app.core2;

/** What a signals collection is asked for: the mode it collects in and the ad request's info. */
public final class SignalRequest {
    public final int mode;
    public final RequestInfo info;

    public SignalRequest(int mode, RequestInfo info) {
        this.mode = mode;
        this.info = info;
    }
}
