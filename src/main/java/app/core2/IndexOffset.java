/*
 * Immutable pair of an int index and a long offset.
 */
package app.core2;

public final class IndexOffset {
    public final int index;
    public final long offset;
    public IndexOffset(int i, long j) {
        this.index = i;
        this.offset = j;
        return;
    }
}
