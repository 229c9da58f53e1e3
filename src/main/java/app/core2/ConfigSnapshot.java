/*
 * Immutable copy of a SnapshotBuilder's values, taken once at construction; every field is copied
 * as is except the duration, which is derived from the builder's start and end times.
 */
package app.core2;

public final class ConfigSnapshot {

    public final int adCount;
    public final long durationMs;
    public final boolean isLive;
    public final int bufferSize;
    public final int maxBitrate;
    public final int startOffset;
    public final String title;
    public final String author;
    public final String genre;
    public final String coverUrl;
    public final String mimeType;
    public final String language;
    public final String category;

    public ConfigSnapshot(SnapshotBuilder builder) {
        this.adCount = builder.adCount;
        // Difference of the two builder times, e.g. startMs 1000 and endMs 4000 give 3000; the
        // result is negative if end precedes start.
        this.durationMs = builder.endMs - builder.startMs;
        this.isLive = builder.isLive;
        this.bufferSize = builder.bufferSize;
        this.maxBitrate = builder.maxBitrate;
        this.startOffset = builder.startOffset;
        this.title = builder.title;
        this.author = builder.author;
        this.genre = builder.genre;
        this.coverUrl = builder.coverUrl;
        this.mimeType = builder.mimeType;
        this.language = builder.language;
        this.category = builder.category;
    }


}
