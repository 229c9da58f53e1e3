// Stands in for the listener set of the ExoPlayer copy that AppLovin bundles (com.applovin.exoplayer2.l.p), not in the
// project: the player core is absent (it plays nothing), so only the shapes of an event handed to each listener and of the step after a round of events are here.
package com.applovin.exoplayer2.l;

public final class p_2 {

    private p_2() {
    }

    /** An event, handed to one listener at a time. */
    public interface a_2<T> {
        void invoke(T listener);
    }

    /** The step run for each listener once all events of one round were handed out, with the round's events. */
    public interface b_2<T> {
        void invoke(T listener, m_2 flags);
    }
}
