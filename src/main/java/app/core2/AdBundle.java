package app.core2;

/** A native ad's parts handed on together: its id, the renderer that draws it and its overlay settings. */
public class AdBundle {
    public final String id;
    public final AdRenderer renderer;
    public final AdOverlayInfo overlayInfo;

    public AdBundle(String id, AdRenderer renderer, AdOverlayInfo overlayInfo) {
        this.id = id;
        this.renderer = renderer;
        this.overlayInfo = overlayInfo;
    }
}
