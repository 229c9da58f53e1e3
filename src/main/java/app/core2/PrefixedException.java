package app.core2;

/** A response header the range source cannot read (such as a malformed content range). */
public final class PrefixedException extends HttpDataSourceException {
    public final String header;
    public final DataSpec dataSpec;

    public PrefixedException(String header, DataSpec dataSpec) {
        super("Invalid header: " + header, 2000, 1);
        this.header = header;
        this.dataSpec = dataSpec;
    }
}
