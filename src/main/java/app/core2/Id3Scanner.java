/*
 * Batches sample metadata once a header pattern has been seen. scanHeader peeks the first 10 bytes
 * until it matches and sets headerFound when bytes 4 to 7 fit a fixed pattern. append then gathers
 * up to 16 samples, keeping the first sample's time and flags and summing the sizes, and flush
 * emits them in one sampleMetadata call.
 */
package app.core2;

import java.io.IOException;

public final class Id3Scanner {
    public final byte[] buffer = new byte[10];
    public int accumulated;
    public int firstFlags;
    public long firstTimeUs;
    public boolean headerFound;
    public int lastSize;
    public int pending;

    public final void append(TrackOutput event, long timeUs, int flags, int size, int offset, ByteArrayKey2 key) {
        // Throws when the stored lastSize exceeds size + offset. This check runs even before a
        // header is found.
        if (this.lastSize > size + offset) {
            throw new IllegalStateException(StringTable.Decoder.decode("", ""));
        }
        if (!this.headerFound) {
            return;
        }
        int pending = this.pending;
        this.pending = pending + 1;
        // pending was 0 before the increment, so this sample starts a new batch.
        if (pending == 0) {
            this.firstTimeUs = timeUs;
            this.firstFlags = flags;
            this.accumulated = 0;
        }
        this.accumulated += size;
        this.lastSize = offset;
        // For example, the 16th append in a batch flushes it.
        if (this.pending >= 16) {
            flush(event, key);
        }
    }

    public final void scanHeader(PeekableInput input) throws IOException {
        if (this.headerFound) {
            return;
        }
        input.peekFully(this.buffer, 0, 10);
        // Resetting the peek position leaves the input unread for whatever reads it next.
        input.resetPeekPosition();
        byte[] bArr = this.buffer;
        // The mask on byte 7 accepts both 186 and 187.
        if (bArr[4] == -8 && bArr[5] == 114 && bArr[6] == 111 && (bArr[7] & 254) == 186) {
            this.headerFound = true;
        }
    }

    public final void flush(TrackOutput event, ByteArrayKey2 key) {
        if (this.pending > 0) {
            event.sampleMetadata(this.firstTimeUs, this.firstFlags, this.accumulated, this.lastSize, key);
            // accumulated is left as it is; the next batch's first append resets it.
            this.pending = 0;
        }
    }
}
