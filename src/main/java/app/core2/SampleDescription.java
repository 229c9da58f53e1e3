package app.core2;

/** The defaults a fragmented MP4 track's samples take; trackId is the index of their sample description. */
public final class SampleDescription {
    public final int trackId;

    public SampleDescription(int trackId) {
        this.trackId = trackId;
    }
}
