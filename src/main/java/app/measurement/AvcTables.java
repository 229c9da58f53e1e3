package app.measurement;

/** One app's stored remote config as read from the database: its bytes, its etag and when it was fetched. */
public final class AvcTables {
    public final byte[] data;
    public final String etag;
    public final String fetchTime;

    public AvcTables(byte[] data, String etag, String fetchTime) {
        this.data = data;
        this.etag = etag;
        this.fetchTime = fetchTime;
    }
}
