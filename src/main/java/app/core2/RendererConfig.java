package app.core2;

/** What each renderer of the player can be given: its track type and the track groups mapped to it. */
public final class RendererConfig {
    public final int[] ids;
    public final TrackGroupArray[] renderers;

    public RendererConfig(int[] ids, TrackGroupArray[] renderers) {
        this.ids = ids;
        this.renderers = renderers;
    }
}
