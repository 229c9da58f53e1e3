package app.core2;

/** The timeouts an ad video's HTTP data sources are made with: connect (primary) and read (secondary), in milliseconds. */
public final class HttpTimeouts {
    public final int primary;
    public final int secondary;

    public HttpTimeouts(int primary, int secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
