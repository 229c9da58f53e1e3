package app.core2;

import android.os.Handler;

/** Posts an audio renderer's events to its listener on the listener's handler. */
public final class AudioEventDispatcher {
    public final Handler handler;
    public final AudioListener listener;

    public AudioEventDispatcher(Handler handler, AudioListener listener) {
        this.handler = handler;
        this.listener = listener;
    }

    public final void disabled(DecoderCounters counters) {
        this.handler.post(new FormatChangedEvent(this, counters, 1));
    }
}
