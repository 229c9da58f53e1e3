package app.core2;

/** An HTTP response whose status code is not a success (2xx). */
public final class HttpResponseException extends HttpDataSourceException {
    public final int responseCode;
    public final DataSpec dataSpec;

    public HttpResponseException(int responseCode, DataSpec dataSpec, int type) {
        super("Response code: " + responseCode, 2004, type);
        this.responseCode = responseCode;
        this.dataSpec = dataSpec;
    }
}
