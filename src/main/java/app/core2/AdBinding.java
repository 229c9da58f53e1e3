package app.core2;

/** An ad's renderer bound to the overlay info it shows with. */
public class AdBinding {
    public final AdRenderer renderer;
    public final AdOverlayInfo overlayInfo;

    public AdBinding(AdRenderer renderer, AdOverlayInfo overlayInfo) {
        this.renderer = renderer;
        this.overlayInfo = overlayInfo;
    }
}
