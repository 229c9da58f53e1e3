package app.core2;

import java.nio.ByteBuffer;

/**
 * A box of an MP4 file that holds other boxes (the movie box the duration reader looks into): its children are
 * parsed from its content on demand, as RecordIterator reads them.
 */
public final class StandardBufferSource extends RecordIterator implements BufferSource {

    @Override
    public final void parse(ByteBufferReader source, ByteBuffer header, long contentSize, RecordParser parser) {
        this.source = source;
        this.reader = parser;
        this.position = source.getPosition();
        this.limit = this.position + contentSize;
        source.setPosition(this.limit);
    }

    @Override
    public final String getType() {
        return StringTable.MessageBuilder.decode("", "");
    }

    @Override
    public final void close() {
    }
}
