package app.core2;

/** The network settings an ad video's data sources are made with: timeouts, and the range request's chunk and read-ahead sizes. */
public final class SourceSettings {
    public final int connectTimeout;
    public final int readTimeout;
    public final long maxBytes;
    public final long chunkBytes;

    public SourceSettings(int connectTimeout, int readTimeout, long maxBytes, long chunkBytes) {
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.maxBytes = maxBytes;
        this.chunkBytes = chunkBytes;
    }
}
