/*
 * Maps a byte region from a ByteBufferReader and hands it once to the subclass's process method.
 * parse records the reader's current position as the region start and stores j. It then moves the
 * reader past those j bytes, clears the loaded and released flags and calls flush at once. flush
 * runs readContent, which maps the region only while loaded is false, then rewinds the buffer,
 * passes it to process and drops the reference. Both flags start true, so before parse readContent
 * maps nothing and flush finds no buffer.
 */
package app.core2;

import app.stringtable.MessageBuilder;

import java.io.IOException;
import java.nio.ByteBuffer;

public abstract class AbstractBufferLoader implements BufferSource {
    public static final Logger4 LOGGER = Logger4.create(AbstractBufferLoader.class);
    public ByteBuffer buffer;
    public ByteBufferReader channel;
    public boolean loaded;
    public boolean released;
    public final String tag;
    /**
     * Set by parse to j, and -1 until then.
     */
    public long position = -1;
    public long offset = 0;

    public AbstractBufferLoader(String str) {
        this.tag = str;
        this.loaded = true;
        this.released = true;
    }

    @Override // app.core2.BufferSource
    public final void parse(ByteBufferReader byteBufferReader, ByteBuffer byteBuffer, long j, RecordParser loadCallback) throws IOException {
        this.offset = byteBufferReader.getPosition();
        byteBuffer.remaining();
        this.position = j;
        this.channel = byteBufferReader;
        // Advancing by j leaves the reader just past this region, so the caller's next read starts
        // after it.
        byteBufferReader.setPosition(byteBufferReader.getPosition() + this.position);
        this.loaded = false;
        this.released = false;
        flush();
    }

    public final synchronized void readContent() {
        if (!this.loaded) {
            try {
                LOGGER.setTag(MessageBuilder.build("", "").concat(this.tag));
                this.buffer = this.channel.map(this.offset, this.position);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            this.loaded = true;
        }
    }

    @Override // app.core2.BufferSource
    public final String getType() {
        return this.tag;
    }

    @Override // app.core2.BufferSource
    public final void close() {
    }

    public final synchronized void flush() {
        readContent();
        LOGGER.setTag(MessageBuilder.build("", "").concat(this.tag));
        ByteBuffer byteBuffer = this.buffer;
        if (byteBuffer != null) {
            this.released = true;
            byteBuffer.rewind();
            process(byteBuffer);
            if (byteBuffer.remaining() > 0) {
                byteBuffer.slice();
            }
            this.buffer = null;
        }
    }

    public abstract void process(ByteBuffer byteBuffer);
}
