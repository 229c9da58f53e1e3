// Stands in for the analytics collector of the ExoPlayer copy that AppLovin bundles (com.applovin.exoplayer2.a.a), not
// in the project. The player core is absent (it plays nothing); the collector keeps its listeners and hands an event to
// one of them as the event's step asks. Which of the two boolean events each step forwards is not known from its
// callers: chosen by declaration order.
package com.applovin.exoplayer2.a;

import java.util.concurrent.CopyOnWriteArraySet;

public class a_2 {

    private final CopyOnWriteArraySet<b_2> listeners = new CopyOnWriteArraySet<>();

    /** Releases the collector: its listeners get no further events. */
    public static void b0(a_2 collector) {
        collector.listeners.clear();
    }

    public static void O(b_2.a_2 eventTime, boolean value, b_2 listener) {
        listener.onIsLoadingChanged(eventTime, value);
    }

    public static void i(b_2.a_2 eventTime, boolean value, b_2 listener) {
        listener.onSkipSilenceEnabledChanged(eventTime, value);
    }

    public static void I(b_2.a_2 eventTime, b_2 listener) {
        listener.onPlayerReleased(eventTime);
    }

    public static void m(b_2.a_2 eventTime, b_2 listener) {
        listener.onDrmKeysLoaded(eventTime);
    }

    public static void q(b_2.a_2 eventTime, b_2 listener) {
        listener.onDrmKeysRestored(eventTime);
    }

    public static void p(b_2.a_2 eventTime, b_2 listener) {
        listener.onDrmKeysRemoved(eventTime);
    }

    public static void s(b_2.a_2 eventTime, com.applovin.exoplayer2.c.e_2 counters, b_2 listener) {
        listener.onAudioEnabled(eventTime, counters);
    }

    public static void P(b_2.a_2 eventTime, b_2 listener) {
        listener.onDrmSessionReleased(eventTime);
    }

    public static void i0(b_2 listener, com.applovin.exoplayer2.l.m_2 events) {
        listener.onEvents(events);
    }

    public static void j0(b_2.a_2 eventTime, com.applovin.exoplayer2.c.e_2 counters, b_2 listener) {
        listener.onVideoEnabled(eventTime, counters);
    }
}
