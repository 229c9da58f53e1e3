package app.events;

import app.core2.Accepter;
import app.core2.Listener2;

/** Events handed on to each listener of a forwarding registry. */
public final class ListenerActions implements Accepter<Object> {
    /** Tells the listener that the work was cancelled. */
    public static final ListenerActions DEFAULT = new ListenerActions();

    private ListenerActions() {
    }

    @Override
    public void accept(Object listener) {
        ((Listener2) listener).cancel();
    }
}
