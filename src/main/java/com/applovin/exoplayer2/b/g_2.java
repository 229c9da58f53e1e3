package com.applovin.exoplayer2.b;

/** Hears of an audio renderer's events: here, the errors of its audio sink. */
public interface g_2 {

    void onAudioSinkError(Exception audioSinkError);

    /** Hands a renderer's events to its listener. */
    final class a_2 {
        public final g_2 listener;

        public a_2(g_2 listener) {
            this.listener = listener;
        }

        /** The step a dispatcher posts for an audio sink error: tells the listener, if there is one. */
        public static void d(a_2 dispatcher, Exception audioSinkError) {
            if (dispatcher.listener != null) {
                dispatcher.listener.onAudioSinkError(audioSinkError);
            }
        }
    }
}
