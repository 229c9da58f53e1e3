package app.core2;

import java.io.IOException;
import java.nio.ByteBuffer;

/** One box of an MP4 file: reads its content after its header from the source, and names its type. */
public interface BufferSource {
    void parse(ByteBufferReader source, ByteBuffer header, long contentSize, RecordParser parser) throws IOException;

    String getType();

    void close();
}
