package app.core2;

/** Reads one elementary stream of a transport stream into a track: packets start at a time, data is consumed. */
public interface SectionReader {
    void seek(long timeUs, int flags);

    void createTrack(RequestHandler4 extractorOutput, TimestampState idGenerator);

    void consume(ByteReader data);

    void reset();

    void release();
}
