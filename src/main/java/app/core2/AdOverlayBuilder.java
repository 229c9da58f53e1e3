package app.core2;

import android.content.Context;

/** A native ad's overlay as its graph builds it: the context, the ad's overlay info, its overlay controller and its renderer. */
public class AdOverlayBuilder {
    public final Context context;
    public final AdOverlayInfo overlayInfo;
    public final OverlayController controller;
    public final AdRenderer renderer;

    public AdOverlayBuilder(Context context, AdOverlayInfo overlayInfo, OverlayController controller, AdRenderer renderer) {
        this.context = context;
        this.overlayInfo = overlayInfo;
        this.controller = controller;
        this.renderer = renderer;
    }
}
