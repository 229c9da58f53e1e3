/*
 * Forwards every track query to the wrapped selection. Only getMetadata differs: it reports the
 * child's group.
 */
package app.core2;

/** A child period's view of a selection: the same tracks, reported against the child's own track group. */
public final class TrackSelectionWrapper implements TrackSelection {
    public final TrackSelection selection;
    public final TrackFormatKey group;

    public TrackSelectionWrapper(TrackSelection selection, TrackFormatKey group) {
        this.selection = selection;
        this.group = group;
    }

    @Override
    public final int getTrackCount() {
        return selection.getTrackCount();
    }

    @Override
    public final MediaFormat2 getTrack(int index) {
        return selection.getTrack(index);
    }

    @Override
    public final int getSupportedFormats(int trackIndex) {
        return selection.getSupportedFormats(trackIndex);
    }

    /**
     * The one member that does not delegate, so the child sees its own group in place of the
     * selection's.
     */
    @Override
    public final TrackFormatKey getMetadata() {
        return group;
    }

    @Override
    public final int getRendererCount() {
        return selection.getRendererCount();
    }
}
