package app.core2;

import java.io.IOException;

/** Parses the next record of a source into its container. */
public interface RecordParser {
    BufferSource parseRecord(ByteBufferReader source, RecordContainer parent) throws IOException;
}
