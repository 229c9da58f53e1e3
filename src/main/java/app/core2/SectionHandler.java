package app.core2;

/** Reads the supplemental messages an elementary stream carries, each at the time of its sample. */
public interface SectionHandler {
    void init(RequestHandler4 extractorOutput, TimestampState idGenerator);

    void consume(long timeUs, ByteReader data);
}
