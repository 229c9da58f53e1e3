/*
 * Pairs a TrackFormatKey with the array of indices chosen from it.
 */
package app.core2;

public final class PathConfig {
    public final TrackFormatKey source;
    public final int[] indices;

    public PathConfig(TrackFormatKey group, int[] indices) {
        // An empty array is only logged with an IllegalArgumentException, which is not thrown, so
        // construction still completes and stores the caller's array itself, not a copy.
        if (indices.length == 0) {
            IllegalArgumentException illegalArgumentException = new IllegalArgumentException();
            Log2.error(StringTable.MessageBuilder.decode("", ""), StringTable.MessageBuilder.decode("", ""), illegalArgumentException);
        }
        this.source = group;
        this.indices = indices;
    }
}
