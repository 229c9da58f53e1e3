package app.core2;

import java.io.EOFException;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Parses the MP4 box at the source's position: reads its header (32-bit size, type, 64-bit size when the size is 1,
 * to the end when it is 0, user type after "uuid"), makes the box its type names and lets it read its content.
 */
public abstract class BufferSourceFactory implements RecordParser {
    public abstract BufferSource create(String type);

    @Override
    public final BufferSource parseRecord(ByteBufferReader source, RecordContainer parent) throws IOException {
        long start = source.getPosition();
        long end = source.size();
        if (end - start < 8) {
            throw new EOFException();
        }
        ByteBuffer header = source.map(start, 8);
        long size = BufferUtil.readLong(header);
        byte[] typeBytes = new byte[4];
        header.get(typeBytes);
        String type = new String(typeBytes, "ISO-8859-1");
        int headerLength = 8;
        if (size == 1) {
            if (end - start < 16) {
                throw new EOFException();
            }
            size = BufferUtil.readInt64(source.map(start + 8, 8));
            headerLength = 16;
        } else if (size == 0) {
            size = end - start;
        }
        if ("uuid".equals(type)) {
            headerLength += 16;
        }
        if (size < headerLength || end - start < headerLength) {
            throw new EOFException();
        }
        BufferSource box = create(type);
        source.setPosition(start + headerLength);
        box.parse(source, source.map(start, headerLength), size - headerLength, this);
        return box;
    }
}
