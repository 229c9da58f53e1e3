package app.core2;

/** Tells an audio renderer's listener that it was enabled, with the counters it keeps from then on. */
public final class EnabledEvent implements Runnable {
    public final AudioEventDispatcher dispatcher;
    public final DecoderCounters counters;

    public EnabledEvent(AudioEventDispatcher dispatcher, DecoderCounters counters) {
        this.dispatcher = dispatcher;
        this.counters = counters;
    }

    @Override
    public final void run() {
        this.dispatcher.listener.onAudioEnabled(this.counters);
    }
}
