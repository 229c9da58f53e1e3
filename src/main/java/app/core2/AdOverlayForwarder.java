/*
 * Relays overlay events to the owner's frame. Each OverlayListener2 callback calls the method of
 * the same name on owner.frame, with the same argument where there is one. The field is read on
 * each call, so a frame later set on the owner gets the events.
 */
package app.core2;

import ad.overlay.OverlayListener2;

/** Hands the overlay events of a web view's ad to its service component's overlay listeners. */
public class AdOverlayForwarder implements OverlayListener2 {
    public final ServiceComponent owner;

    public AdOverlayForwarder(ServiceComponent owner) {
        this.owner = owner;
    }

    @Override
    public void onStatusChanged(int newStatus) {
        this.owner.frame.onStatusChanged(newStatus);
    }

    @Override
    public void onFinished() {
        this.owner.frame.onFinished();
    }

    @Override
    public void onBackPressed() {
        this.owner.frame.onBackPressed();
    }

    @Override
    public void onPaused() {
        this.owner.frame.onPaused();
    }

    @Override
    public void onResumed() {
        this.owner.frame.onResumed();
    }

    @Override
    public void onStarted() {
        this.owner.frame.onStarted();
    }
}
