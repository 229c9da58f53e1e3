/*
 * Listens to the display manager between attach and finish, and pushes the default display's
 * refresh rate into the FrameRateController carried as the adapter's payload. The rate is pushed
 * once at attach and again on each change to that display. Once finish has cleared the adapter, a
 * late callback pushes nothing.
 */
package app.core2;

import android.hardware.display.DisplayManager;
import android.view.Display;

import graphics.dashes.CallbackAdapter;

/** Keeps the frame-rate controller's refresh rate current from the display manager, as the default display changes. */
public class DisplayManagerProvider implements Callback, DisplayManager.DisplayListener {
    public final DisplayManager displayManager;
    public CallbackAdapter adapter;

    public DisplayManagerProvider(DisplayManager displayManager) {
        this.displayManager = displayManager;
    }

    @Override
    public final void attach(CallbackAdapter cb) {
        this.adapter = cb;
        this.displayManager.registerDisplayListener(this, null);
        // Pushing right after registering gives the controller the current rate without waiting
        // for the first change.
        FrameRateController.updateRefreshRate((FrameRateController) cb.payload, this.displayManager.getDisplay(Display.DEFAULT_DISPLAY));
    }

    @Override
    public final void finish() {
        this.displayManager.unregisterDisplayListener(this);
        this.adapter = null;
    }

    @Override
    public final void onDisplayAdded(int displayId) {
    }

    @Override
    public final void onDisplayRemoved(int displayId) {
    }

    @Override
    public final void onDisplayChanged(int displayId) {
        // Reading the field once into a local means the null check and the use see the same
        // adapter, even if finish clears the field in between.
        CallbackAdapter cb = this.adapter;
        if (cb != null && displayId == Display.DEFAULT_DISPLAY) {
            FrameRateController.updateRefreshRate((FrameRateController) cb.payload, this.displayManager.getDisplay(Display.DEFAULT_DISPLAY));
        }
    }
}
