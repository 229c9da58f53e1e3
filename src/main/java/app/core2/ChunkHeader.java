/*
 * Reads an 8-byte chunk header through the reader's backing array and splits it into a type int
 * followed by an unsigned little-endian 32-bit value kept as timestamp.
 */
package app.core2;

import java.io.IOException;

public final class ChunkHeader {
    public final long timestamp;
    public final int type;

    public static ChunkHeader parse(PeekableInput peekableInput, ByteReader byteReader) throws IOException {
        byte[] buffer = byteReader.data;
        ((DefaultExtractorInput) peekableInput).readFullyOrEof(buffer, 0, 8, false);
        // Rewinds so the two reads start at the first of the 8 bytes just loaded into the shared
        // array.
        byteReader.setPosition(0);
        return new ChunkHeader(byteReader.readInt(), byteReader.readUnsignedInt32LittleEndian());
    }

    public ChunkHeader(int type, long timestamp) {
        this.type = type;
        this.timestamp = timestamp;
    }
}
