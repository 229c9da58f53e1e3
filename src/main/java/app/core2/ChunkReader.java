package app.core2;

import java.io.IOException;
import java.util.List;

/** The boxes at the top level of an MP4 file, parsed one after another from the reader. */
public class ChunkReader extends RecordIterator {
    public ChunkReader(ByteBufferReader source, BufferSourceFactory parser) throws IOException {
        this.source = source;
        this.reader = parser;
        this.position = source.getPosition();
        this.limit = source.size();
    }

    /** Parses every remaining box. */
    public final List readAll() {
        while (hasNext()) {
            this.items.add(next());
        }
        return this.items;
    }
}
