package app.core2;

/** Reads one elementary stream of a transport stream: packets start at a time, end, and carry data to consume. */
public interface ElementaryReader {
    void seek();

    void createTracks(RequestHandler4 idGenerator, TimestampState idGeneratorIndex);

    void packetFinished(long pesTimeUs, int flags);

    void packetEnded();

    void consume(ByteReader data);
}
