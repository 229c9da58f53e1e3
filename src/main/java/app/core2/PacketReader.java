package app.core2;

/** Reads the packets of one logical stream: its header packets first, then the payload packets that carry samples. */
public abstract class PacketReader {

    /** The number of samples in a payload packet, or -1 when the packet carries none. */
    public abstract long payloadSampleCount(ByteReader data);

    /** Reads one header packet into output; false once the headers are done and payload packets begin. */
    public abstract boolean readHeaders(ByteReader data, long timeUs, CacheFileHolder output);

    /** Starts over; with seek, the header state read so far is dropped too (subclasses drop what they hold). */
    public void reset(boolean seek) {
    }
}
