package app.core2;

import ad.overlay.OverlayListener2;

/** Tells an overlay listener that its overlay has started. */
public final class StartedAccepter implements Accepter {
    public static final StartedAccepter INSTANCE = new StartedAccepter();

    @Override
    public final void accept(Object listener) {
        ((OverlayListener2) listener).onStarted();
    }
}
