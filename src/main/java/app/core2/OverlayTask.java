package app.core2;

import android.view.ViewGroup;

/**
 * Runs on the main thread once the overlay controller has looked for the layout's media container: for an ad with a
 * video view, records under the ad unit whether the app's layout held a container for it, by the ad's format.
 */
public final class OverlayTask implements Runnable {
    public final OverlayController controller;
    public final ViewGroup container;
    public final int kind;

    public OverlayTask(OverlayController controller, ViewGroup container, int kind) {
        this.controller = controller;
        this.container = container;
        this.kind = kind;
    }

    @Override
    public final void run() {
        OverlayController controller = this.controller;
        if (controller.viewHolder.getAdView() != null) {
            controller.adContext.putStringIf(controller.adConfig.contentId, String.valueOf(controller.viewHolder.getState()), this.container != null);
        }
    }
}
