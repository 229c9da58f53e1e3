package app.core2;

/** Reads one elementary stream out of a transport stream's packets and writes its samples to a track. */
public interface StreamParser {
    void initTrack(RequestHandler4 extractorOutput, TimestampState idGenerator);

    void reset();

    void setPendingTimeUs(long pendingTimeUs, int timestampBehavior);

    void onFinished();

    void consume(ByteReader data);
}
