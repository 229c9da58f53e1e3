package app.core2;

import java.nio.ByteBuffer;

/** A buffer a sample stream fills with one sample: its data, time and flags (4 = end of stream). */
public class DecoderInputBuffer {
    public int state;
    public long timeUs;
    public boolean endOfStream;
    public ByteBuffer data;

    public void clear() {
        state = 0;
        timeUs = 0L;
        endOfStream = false;
        if (data != null) {
            data.clear();
        }
    }
}
