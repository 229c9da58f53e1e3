package app.core2;

import app.ads2.SynchronizedListenerHolder;

/** Video lifecycle calls an ad dispatches to its video listeners. */
public final class Resets {
    /** The video played to its end. */
    public static final Accepter RESET = listener -> ((SynchronizedListenerHolder.VideoListener) listener).onVideoEnd();
}
