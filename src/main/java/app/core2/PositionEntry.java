/*
 * Immutable pair of an int index and a long timeUs value.
 */
package app.core2;

public final class PositionEntry {
    public final int index;
    public final long timeUs;

    public PositionEntry(int index, long timeUs) {
        this.index = index;
        this.timeUs = timeUs;
    }
}
