package app.core2;

/** The module that hands a native ad's overlay controller to its graph. */
public class OverlayControllerProvider implements Provider3 {
    public final OverlayController controller;

    public OverlayControllerProvider(OverlayController controller) {
        this.controller = controller;
    }

    @Override
    public final OverlayController get() {
        return this.controller;
    }
}
