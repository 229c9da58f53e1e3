/*
 * Immutable pairing of an int id with a long time value.
 */
package app.core2;

public final class IdTimestamp {
    public final int id;
    public final long timeUs;

    public IdTimestamp(int id, long timeUs) {
        this.id = id;
        this.timeUs = timeUs;
    }
}
