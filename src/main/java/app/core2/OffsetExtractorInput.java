/*
 * Presents a delegate input as if it started at a fixed byte offset. Every position and length it
 * returns is the delegate's value minus that offset, while reads, peeks and skips go straight
 * through. For example, with offset 200 and the delegate at position 1000, getPosition returns
 * 800. Several methods cast the delegate to DefaultExtractorInput, so those need that concrete
 * type and otherwise throw ClassCastException.
 */
package app.core2;

import java.io.IOException;

public final class OffsetExtractorInput
implements PeekableInput {
    public final PeekableInput delegate;
    public final long offset;

    public OffsetExtractorInput(PeekableInput extractorInput, long l) {
        this.delegate = extractorInput;
        // Rejects an offset beyond the delegate's current position, so getPosition starts
        // non-negative.
        Assertions.checkArgument(extractorInput.getPosition() >= l);
        this.offset = l;
    }

    @Override
    public final long getPosition() {
        return this.delegate.getPosition() - this.offset;
    }

    /**
     * Requires a DefaultExtractorInput delegate; the step count n is passed through unchanged.
     */
    @Override
    public final void advancePeekPosition(int n) throws IOException {
        ((DefaultExtractorInput) this.delegate).advancePeekPositionFully(n);
    }

    @Override
    public final int peekSome(byte[] byArray, int n, int i) {
        throw null;
    }

    @Override
    public final int read(byte[] byArray, int n, int n2) throws IOException {
        return this.delegate.read(byArray, n, n2);
    }

    /**
     * Passes false as the final flag of peekFullyOrEof, unlike the overridden peekFullyOrEof
     * below, which always passes true.
     */
    @Override
    public final void peekFully(byte[] byArray, int n, int n2) throws IOException {
        ((DefaultExtractorInput) this.delegate).peekFullyOrEof(byArray, n, n2, false);
    }

    @Override
    public final boolean readFullyOrEof(byte[] byArray, int n, int n2, boolean bl) throws IOException {
        // the arguments are ignored: always 8 bytes at offset 0, end of input allowed
        return this.delegate.readFullyOrEof(byArray, 0, 8, true);
    }

    @Override
    public final boolean peekFullyOrEof(byte[] byArray, int n, int n2, boolean bl) throws IOException {
        // the arguments are ignored: always 8 bytes at offset 0, end of input allowed
        return this.delegate.peekFullyOrEof(byArray, 0, 8, true);
    }

    @Override
    public final void resetPeekPosition() {
        this.delegate.resetPeekPosition();
    }

    @Override
    public final void skipFully(int n) throws IOException {
        ((DefaultExtractorInput) this.delegate).skipFully(n, false);
    }

    @Override
    public final void readFully(byte[] byArray, int n, int n2) throws IOException {
        ((DefaultExtractorInput) this.delegate).readFullyOrEof(byArray, n, n2, false);
    }

    /**
     * A delegate length of 5000 with offset 200 reports 4800.
     */
    @Override
    public final long getLength() {
        long l = this.delegate.getLength();
        return l - this.offset;
    }

    @Override
    public final long getPeekPosition() {
        long l = this.delegate.getPeekPosition();
        return l - this.offset;
    }

    @Override
    public final int readByte() {
        throw null;
    }

}
