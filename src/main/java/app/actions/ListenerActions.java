package app.actions;

import ad.overlay.OverlayListener2;
import app.core2.Accepter;

/** Overlay events handed on to each listener of a forwarding registry. */
public final class ListenerActions implements Accepter<Object> {
    /** Tells the listener that the overlay has finished. */
    public static final ListenerActions FINISHED = new ListenerActions();

    private ListenerActions() {
    }

    @Override
    public void accept(Object listener) {
        ((OverlayListener2) listener).onFinished();
    }
}
