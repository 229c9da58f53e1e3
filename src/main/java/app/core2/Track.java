package app.core2;

/** A track of an MP4 file as its sample table and its extractor state know it: the format of its samples. */
public final class Track {
    public final MediaFormat2 format;

    public Track(MediaFormat2 format) {
        this.format = format;
    }
}
