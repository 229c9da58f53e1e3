/*
 * Timer task that, when it fires, dismisses the dialog, cancels its own timer so nothing more runs
 * on it, and then closes the overlay.
 */
package app.core2;

import android.app.AlertDialog;

import java.util.Timer;
import java.util.TimerTask;

import ad.overlay.OverlayActivity;

public final class DismissTimerTask extends TimerTask {
    public final AlertDialog dialog;
    public final Timer timer;
    public final OverlayActivity callback;

    public DismissTimerTask(AlertDialog dialog, Timer timer, OverlayActivity callback) {
        this.dialog = dialog;
        this.timer = timer;
        this.callback = callback;
    }

    @Override
    public final void run() {
        this.dialog.dismiss();
        this.timer.cancel();
        OverlayActivity callback = this.callback;
        // The overlay callback may be null; in that case only the dialog and timer are handled.
        if (callback != null) {
            callback.closeOverlay();
        }
    }
}
