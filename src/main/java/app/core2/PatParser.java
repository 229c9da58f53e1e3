package app.core2;

/** Reads a transport stream's program association table (PAT) section, as PropertyLookup does for its readers. */
public interface PatParser {
    void parsePat(ByteReader patData);

    /** Set up for a stream, before its sections arrive. */
    void onRequestCompleted(TimestampAdjuster timestampAdjuster, RequestHandler4 output, BundleUtils2 idGenerator);
}
