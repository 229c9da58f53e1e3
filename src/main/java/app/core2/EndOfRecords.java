package app.core2;

import java.nio.ByteBuffer;

/** The box RecordIterator keeps as its current one once its source holds no more: it has no content. */
public final class EndOfRecords implements BufferSource {

    @Override
    public final void parse(ByteBufferReader source, ByteBuffer header, long contentSize, RecordParser parser) {
    }

    @Override
    public final String getType() {
        return "";
    }

    @Override
    public final void close() {
    }
}
