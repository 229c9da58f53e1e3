package app.core2;

/** The values a stats event collects while it runs; ConfigSnapshot takes a copy of them, its duration end minus start. */
public final class SnapshotBuilder {
    public int adCount;
    public long startMs;
    public long endMs;
    public boolean isLive;
    public int bufferSize;
    public int maxBitrate;
    public int startOffset;
    public String title;
    public String author;
    public String genre;
    public String coverUrl;
    public String mimeType;
    public String language;
    public String category;
}
