package app.core2;

/** A selection of tracks of one group: the group and the indices of its selected tracks. */
public abstract class SelectionBase {
    public final TrackFormatKey group;
    public final int[] tracks;

    public SelectionBase(TrackFormatKey group, int[] tracks) {
        this.group = group;
        this.tracks = tracks;
    }
}
