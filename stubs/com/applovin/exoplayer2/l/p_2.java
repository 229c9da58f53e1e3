// Stands in for the listener set of the ExoPlayer copy that AppLovin bundles (com.applovin.exoplayer2.l.p), not in the
// project: the player core is absent (it plays nothing), so only the shape of an event handed to each listener is here.
package com.applovin.exoplayer2.l;

public final class p_2 {

    private p_2() {
    }

    /** An event, handed to one listener at a time. */
    public interface a_2<T> {
        void invoke(T listener);
    }
}
