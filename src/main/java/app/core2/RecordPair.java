package app.core2;

/** An overlay with the info that goes with it. */
public class RecordPair {
    public final Object overlay;
    public final Object info;

    public RecordPair(Object overlay, Object info) {
        this.overlay = overlay;
        this.info = info;
    }
}
