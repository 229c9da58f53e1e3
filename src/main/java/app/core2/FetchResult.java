package app.core2;

/** What a fetch of the signal program gave: the response bytes (none when it failed) and the kind of response. */
public class FetchResult {
    public final byte[] payload;
    public final int resultType;

    public FetchResult(byte[] payload, int resultType) {
        this.payload = payload;
        this.resultType = resultType;
    }
}
