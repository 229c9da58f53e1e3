/*
 * Splits text into fixed 4000-character pieces instead of at separators found in it.
 */
package app.core2;

public final class OffsetIterator extends SplittingIterator {

    public OffsetIterator(Owner3 owner, CharSequence toSplit) {
        super(owner, toSplit);
    }

    @Override
    public final int findSeparatorStart(int start) {
        // The next cut is 4000 past start, or -1 when that reaches or passes the end: for 9000
        // characters the cuts fall at 4000 and 8000.
        int nextChunkStart = start + 4000;
        if (nextChunkStart < input.length()) {
            return nextChunkStart;
        } else {
            return -1;
        }
    }

    @Override
    public final int findSeparatorEnd(int start) {
        // End equals start, so each separator has zero width.
        return start;
    }

}
