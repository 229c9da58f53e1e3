/*
 * Reads a stream through ByteReader2 while tracking an absolute position, and supports look-ahead.
 * Peek calls fill peekBuffer from the reader and move only peekOffset. Read and skip calls take
 * bytes from the front of that buffer first, then go to the reader, and advance position.
 * Consuming buffered bytes shifts the buffer down and resets peekOffset to 0, so any peek position
 * is lost after a read or skip. Each reader call first checks for a thread interrupt. The end of
 * input turns into -1 or false only when the caller allows it and nothing has been read yet;
 * otherwise it throws EOFException.
 */
package app.core2;

import java.io.EOFException;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.Arrays;

/**
 * The input an extractor reads a stream through: reads advance the position; peeks look ahead of it without
 * moving it, keeping what they read in a buffer that later reads take first.
 */
public final class DefaultExtractorInput implements PeekableInput {
    /**
     * Serves as the buffer's starting size, as the minimum spare room after growing, and as the
     * slack above which updatePeekBuffer shrinks it.
     */
    private static final int PEEK_MIN_FREE_SPACE_AFTER_RESIZE = 65536;
    /**
     * Throwaway destination for bytes skipped straight from the reader.
     */
    private static final int SCRATCH_SPACE_SIZE = 4096;

    public final ByteReader2 dataReader;
    public final long streamLength;
    /**
     * Absolute stream offset of the next byte a read returns; only commitBytesRead moves it.
     */
    public long position;
    /**
     * Index in peekBuffer of the next byte a peek returns, so the peek position is position +
     * peekOffset.
     */
    public int peekOffset;
    private byte[] peekBuffer = new byte[PEEK_MIN_FREE_SPACE_AFTER_RESIZE];
    /**
     * Number of bytes held from index 0 of peekBuffer: bytes already peeked but not yet consumed,
     * starting at position.
     */
    private int peekBufferLength;
    private final byte[] scratchSpace = new byte[SCRATCH_SPACE_SIZE];

    public DefaultExtractorInput(ByteReader2 dataReader, long position, long length) {
        this.dataReader = dataReader;
        this.position = position;
        this.streamLength = length;
    }

    @Override
    public int read(byte[] target, int offset, int length) throws IOException {
        // If any bytes are buffered, only those are returned, possibly fewer than length. The
        // reader is called only when the buffer is empty, and that call may give -1 at the end of
        // input.
        int bytesRead = readFromPeekBuffer(target, offset, length);
        if (bytesRead == 0) {
            bytesRead = readFromReader(target, offset, length, 0, true);
        }
        commitBytesRead(bytesRead);
        return bytesRead;
    }

    @Override
    public boolean readFullyOrEof(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException {
        int bytesRead = readFromPeekBuffer(target, offset, length);
        // Each pass hands readFromReader the running total. -1 can come back only before the first
        // byte and only when allowed; any other short input throws EOFException.
        while (bytesRead < length && bytesRead != -1) {
            bytesRead = readFromReader(target, offset, length, bytesRead, allowEndOfInput);
        }
        commitBytesRead(bytesRead);
        return bytesRead != -1;
    }

    @Override
    public void readFully(byte[] target, int offset, int length) throws IOException {
        readFullyOrEof(target, offset, length, false);
    }

    @Override
    public int readByte() throws IOException {
        byte[] one = new byte[1];
        readFully(one, 0, 1);
        // Masking makes byte 0xFF come back as 255 rather than -1.
        return one[0] & 0xff;
    }

    /** Skips length bytes; false if the input ended first and that was allowed. */
    public boolean skipFully(int length, boolean allowEndOfInput) throws IOException {
        // Buffered peek bytes are dropped first; the rest is read from the reader into
        // scratchSpace and thrown away.
        int bytesSkipped = skipFromPeekBuffer(length);
        while (bytesSkipped < length && bytesSkipped != -1) {
            bytesSkipped = readFromReader(scratchSpace, -bytesSkipped, Math.min(length, bytesSkipped + scratchSpace.length),
                    bytesSkipped, allowEndOfInput);
        }
        commitBytesRead(bytesSkipped);
        return bytesSkipped != -1;
    }

    @Override
    public void skipFully(int length) throws IOException {
        skipFully(length, false);
    }

    @Override
    public int peekSome(byte[] target, int offset, int length) throws IOException {
        // With nothing buffered past peekOffset, one reader call appends bytes to the buffer.
        // Otherwise only the buffered bytes are returned. For example, with 10 bytes buffered and
        // length 50, peekSome returns 10 without touching the reader.
        ensureSpaceForPeek(length);
        int peekBufferRemainingBytes = peekBufferLength - peekOffset;
        int bytesPeeked;
        if (peekBufferRemainingBytes == 0) {
            bytesPeeked = readFromReader(peekBuffer, peekOffset, length, 0, true);
            if (bytesPeeked == -1) {
                return -1;
            }
            peekBufferLength += bytesPeeked;
        } else {
            bytesPeeked = Math.min(length, peekBufferRemainingBytes);
        }
        System.arraycopy(peekBuffer, peekOffset, target, offset, bytesPeeked);
        peekOffset += bytesPeeked;
        return bytesPeeked;
    }

    @Override
    public boolean peekFullyOrEof(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException {
        if (!advancePeekPosition(length, allowEndOfInput)) {
            return false;
        }
        // After a successful advance, the requested bytes are the length bytes just before the new
        // peekOffset.
        System.arraycopy(peekBuffer, peekOffset - length, target, offset, length);
        return true;
    }

    @Override
    public void peekFully(byte[] target, int offset, int length) throws IOException {
        peekFullyOrEof(target, offset, length, false);
    }

    /** Moves the peek position on by length bytes; false if the input ended first and that was allowed. */
    public boolean advancePeekPosition(int length, boolean allowEndOfInput) throws IOException {
        ensureSpaceForPeek(length);
        // Counts the bytes already buffered past peekOffset; the reader is called only while this
        // is below length.
        int bytesPeeked = peekBufferLength - peekOffset;
        while (bytesPeeked < length) {
            bytesPeeked = readFromReader(peekBuffer, peekOffset, length, bytesPeeked, allowEndOfInput);
            if (bytesPeeked == -1) {
                return false;
            }
            // Extends the buffered length to cover everything read so far past peekOffset.
            peekBufferLength = peekOffset + bytesPeeked;
        }
        peekOffset += length;
        return true;
    }

    public void advancePeekPositionFully(int length) throws IOException {
        advancePeekPosition(length, false);
    }

    @Override
    public void advancePeekPosition(int length) throws IOException {
        advancePeekPosition(length, false);
    }

    @Override
    public void resetPeekPosition() {
        // Buffered bytes are kept, so the next peek returns them again starting from position.
        peekOffset = 0;
    }

    @Override
    public long getPeekPosition() {
        return position + peekOffset;
    }

    @Override
    public long getPosition() {
        return position;
    }

    @Override
    public long getLength() {
        return streamLength;
    }

    private void ensureSpaceForPeek(int length) {
        // Example: with peekOffset 60000 and length 10000, 70000 is needed. Capacity grows to
        // max(70000 + 65536, 140000) = 140000, keeping the existing bytes.
        int requiredLength = peekOffset + length;
        if (requiredLength > peekBuffer.length) {
            int newPeekCapacity = Math.max(requiredLength + PEEK_MIN_FREE_SPACE_AFTER_RESIZE, requiredLength * 2);
            peekBuffer = Arrays.copyOf(peekBuffer, newPeekCapacity);
        }
    }

    private int skipFromPeekBuffer(int length) {
        int bytesSkipped = Math.min(peekBufferLength, length);
        updatePeekBuffer(bytesSkipped);
        return bytesSkipped;
    }

    private int readFromPeekBuffer(byte[] target, int offset, int length) {
        // Returning 0 tells read and readFullyOrEof to go straight to the reader.
        if (peekBufferLength == 0) {
            return 0;
        }
        int peekBytes = Math.min(peekBufferLength, length);
        System.arraycopy(peekBuffer, 0, target, offset, peekBytes);
        updatePeekBuffer(peekBytes);
        return peekBytes;
    }

    /** Drops the first bytesConsumed bytes of the peek buffer. */
    private void updatePeekBuffer(int bytesConsumed) {
        // Shifts the unconsumed bytes to index 0 and resets the peek position. If spare capacity
        // exceeds 65536, a smaller array is used. Example: with capacity 140000 and 1000 bytes
        // left, 1000 < 74464, so the new array is 66536 bytes long.
        peekBufferLength -= bytesConsumed;
        peekOffset = 0;
        byte[] newPeekBuffer = peekBuffer;
        if (peekBufferLength < peekBuffer.length - PEEK_MIN_FREE_SPACE_AFTER_RESIZE) {
            newPeekBuffer = new byte[peekBufferLength + PEEK_MIN_FREE_SPACE_AFTER_RESIZE];
        }
        System.arraycopy(peekBuffer, bytesConsumed, newPeekBuffer, 0, peekBufferLength);
        peekBuffer = newPeekBuffer;
    }

    /**
     * Reads from the reader into target[offset + bytesAlreadyRead ..] up to length bytes in all; returns the new
     * total, or -1 at the end of input when allowed and nothing was read yet.
     */
    private int readFromReader(byte[] target, int offset, int length, int bytesAlreadyRead, boolean allowEndOfInput)
            throws IOException {
        // Thread.interrupted also clears the flag, so the interrupt is reported once, as
        // InterruptedIOException.
        if (Thread.interrupted()) {
            throw new InterruptedIOException();
        }
        int bytesRead = dataReader.read(target, offset + bytesAlreadyRead, length - bytesAlreadyRead);
        if (bytesRead == -1) {
            // End of input is tolerated only before any byte of this request has arrived; a
            // partial read that hits the end throws.
            if (bytesAlreadyRead == 0 && allowEndOfInput) {
                return -1;
            }
            throw new EOFException();
        }
        return bytesAlreadyRead + bytesRead;
    }

    private void commitBytesRead(int bytesRead) {
        // -1 marks the end of input and leaves position unchanged.
        if (bytesRead != -1) {
            position += bytesRead;
        }
    }
}
