package app.core2;

import ad.overlay.OverlayListener2;

/** Tells an overlay listener that its overlay has paused. */
public final class PausedAccepter implements Accepter {
    public static final PausedAccepter INSTANCE = new PausedAccepter();

    @Override
    public final void accept(Object listener) {
        ((OverlayListener2) listener).onPaused();
    }
}
