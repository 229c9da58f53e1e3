/*
 * Finds frame starts in a stream whose frames begin with a fixed two-byte sync word. Seek requests
 * are answered by placing the target between two frames in a row. searchForSync steps one byte at
 * a time, confirms each candidate with Mp4Sniffer.matchFrameHeader and returns a sample number.
 * getSeekPoint calls it twice, skips at least the minimum frame size in between, and compares both
 * results with the target.
 */
package app.core2;

import java.io.IOException;

public final class ResyncingExtractor implements TimestampReader {
    public final ChunkSource config;
    public final SeekIndexes indexes;
    public final int syncBytes;

    // Moves forward one byte at a time until a frame header starting with the sync bytes is found.
    public final long searchForSync(PeekableInput peekableInput) throws IOException {
        // The search gives up once peeking reaches six bytes before the end of the input.
        while (peekableInput.getPeekPosition() < peekableInput.getLength() - 6) {
            ChunkSource chunkSource = this.config;
            int i = this.syncBytes;
            SeekIndexes seekIndexes = this.indexes;
            long peekPosition = peekableInput.getPeekPosition();
            byte[] bArr = new byte[2];
            DefaultExtractorInput defaultExtractorInput = (DefaultExtractorInput) peekableInput;
            defaultExtractorInput.readFullyOrEof(bArr, 0, 2, false);
            // The two bytes are read big-endian: 0xFF then 0xF8 forms 0xFFF8, which matches only
            // when syncBytes holds that value.
            if (((bArr[1] & 255) | ((bArr[0] & 255) << 8)) == i) {
                ByteReader byteReader = new ByteReader(16);
                System.arraycopy(bArr, 0, byteReader.data, 0, 2);
                byte[] bArr2 = byteReader.data;
                int i2 = 0;
                // Fills the 16-byte buffer after the two sync bytes with up to 14 more peeked
                // bytes. End of input stops this early, and setLimit records how many bytes
                // actually arrived.
                while (i2 < 14) {
                    int peekSome = peekableInput.peekSome(bArr2, 2 + i2, 14 - i2);
                    if (peekSome == -1) {
                        break;
                    }
                    i2 += peekSome;
                }
                byteReader.setLimit(i2);
                // Rewinds the peek and moves the read position back to where this pass began, so a
                // matched header leaves the input at the frame's first byte.
                peekableInput.resetPeekPosition();
                defaultExtractorInput.skipFully((int) (peekPosition - peekableInput.getPosition()), false);
                if (Mp4Sniffer.matchFrameHeader(byteReader, chunkSource, i, seekIndexes)) {
                    break;
                }
            } else {
                peekableInput.resetPeekPosition();
                defaultExtractorInput.skipFully((int) (peekPosition - peekableInput.getPosition()), false);
            }
            ((DefaultExtractorInput) peekableInput).skipFully(1, false);
        }
        // If the tail is reached without a match, the rest of the input is consumed and
        // totalSamples is reported. Otherwise the method returns the sample number left in
        // indexes.offset by the header match.
        if (peekableInput.getPeekPosition() >= peekableInput.getLength() - 6) {
            ((DefaultExtractorInput) peekableInput).skipFully((int) (peekableInput.getLength() - peekableInput.getPeekPosition()), false);
            return this.config.totalSamples;
        }
        return this.indexes.offset;
    }

    @Override
    public final SeekTimestamp getSeekPoint(PeekableInput peekableInput, long j) throws IOException {
        long position = peekableInput.getPosition();
        long searchForSync = searchForSync(peekableInput);
        long peekPosition = peekableInput.getPeekPosition();
        ((DefaultExtractorInput) peekableInput).skipFully(Math.max(6, this.config.minFrameSize), false);
        long searchForSync2 = searchForSync(peekableInput);
        long peekPosition2 = peekableInput.getPeekPosition();
        // Example: the first frame is at sample 100 and the next at 110. A target of 105 gives an
        // exact point at the first frame's offset. A target of 120 gives ofPrevious at the second
        // frame, and a target of 90 gives ofNext from the start position.
        if (searchForSync <= j && searchForSync2 > j) {
            return SeekTimestamp.ofTime(peekPosition);
        }
        if (searchForSync2 <= j) {
            return SeekTimestamp.ofPrevious(searchForSync2, peekPosition2);
        }
        return SeekTimestamp.ofNext(searchForSync, position);
    }

    @Override
    public final void release() {
    }

    public ResyncingExtractor(ChunkSource chunkSource, int i) {
        this.config = chunkSource;
        this.syncBytes = i;
        this.indexes = new SeekIndexes();
    }
}
