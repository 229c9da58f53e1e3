package app.core2;

/**
 * A pair of arrays read together: a FLAC seek table (sample numbers, byte offsets), as
 * Preconditions.parseSeekTable reads it, or an ECIES key encapsulation (symmetric key, KEM bytes).
 */
public final class SeekTable2 {
    public final Object points;
    public final Object offsets;

    public SeekTable2(Object points, Object offsets) {
        this.points = points;
        this.offsets = offsets;
    }
}
