package app.core2;

/**
 * One track a renderer could play, as the track selector weighs it: the renderer it is for, its group, its index in
 * the group and its format. Subclasses score it and tell whether two tracks may be switched between.
 */
public abstract class SelectableTrack {
    public final int reason;
    public final TrackFormatKey trackGroup;
    public final int index;
    public final MediaFormat2 format;

    public SelectableTrack(int rendererIndex, TrackFormatKey trackGroup, int trackIndex) {
        this.reason = rendererIndex;
        this.trackGroup = trackGroup;
        this.index = trackIndex;
        this.format = trackGroup.formats[trackIndex];
    }

    /** 0 when the track can't be selected, 1 when it can alone, 2 when it can with equivalent tracks. */
    public abstract int getSelectionScore();

    public abstract boolean isEquivalent(SelectableTrack other);
}
