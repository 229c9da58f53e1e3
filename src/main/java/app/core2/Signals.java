package app.core2;

import app.ads2.SynchronizedListenerHolder;

/** Video lifecycle calls an ad dispatches to its video listeners. */
public final class Signals {
    /** The video started: told once, at its first play. */
    public static final Accepter RELEASE = listener -> ((SynchronizedListenerHolder.VideoListener) listener).onVideoStart();
}
