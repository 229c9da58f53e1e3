package app.core2;

/** Reads the payload of a tag of one track of a tagged stream into that track's output: first its header, then its data. */
public abstract class TagPayloadReader {
    public final TrackOutput output;

    public TagPayloadReader(TrackOutput output) {
        this.output = output;
    }

    /** Reads the tag's header; false when the tag is to be skipped. */
    public abstract boolean readFrameType(ByteReader reader) throws ParseException2;

    /** Reads the tag's data, written to the output; true when a sample was written. */
    public abstract boolean readPayload(ByteReader reader, long timeUs) throws ParseException2;
}
