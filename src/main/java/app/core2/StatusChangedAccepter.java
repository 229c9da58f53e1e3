package app.core2;

import ad.overlay.OverlayListener2;

/** Tells an overlay listener its overlay's new status; kind is the variant its maker asks for (0, the only one made). */
public final class StatusChangedAccepter implements Accepter {
    public final int status;
    public final int kind;

    public StatusChangedAccepter(int status, int kind) {
        this.status = status;
        this.kind = kind;
    }

    @Override
    public final void accept(Object listener) {
        ((OverlayListener2) listener).onStatusChanged(this.status);
    }
}
