// Stands in for the analytics listener of the ExoPlayer copy that AppLovin bundles (com.applovin.exoplayer2.a.b), not
// in the project. The player core is absent (it plays nothing), so no event ever reaches a listener.
package com.applovin.exoplayer2.a;

public interface b_2 {

    /** When an event happened: the device's elapsed realtime, in milliseconds. */
    final class a_2 {
        public final long a;

        public a_2(long realtimeMs) {
            this.a = realtimeMs;
        }
    }

    void onIsLoadingChanged(a_2 eventTime, boolean isLoading);

    void onSkipSilenceEnabledChanged(a_2 eventTime, boolean enabled);

    void onPlayerReleased(a_2 eventTime);

    void onDrmKeysLoaded(a_2 eventTime);

    void onDrmKeysRestored(a_2 eventTime);

    void onDrmKeysRemoved(a_2 eventTime);

    void onAudioEnabled(a_2 eventTime, com.applovin.exoplayer2.c.e_2 counters);

    void onVideoEnabled(a_2 eventTime, com.applovin.exoplayer2.c.e_2 counters);

    void onEvents(com.applovin.exoplayer2.l.m_2 events);

    void onDrmSessionReleased(a_2 eventTime);
}
