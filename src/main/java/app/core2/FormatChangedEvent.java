package app.core2;

/** Tells an audio renderer's listener of its new input format (kind 0) or that it was disabled, with its counters (kind 1). */
public final class FormatChangedEvent implements Runnable {
    public final AudioEventDispatcher dispatcher;
    public final Object value;
    public final int kind;

    public FormatChangedEvent(AudioEventDispatcher dispatcher, Object value, int kind) {
        this.dispatcher = dispatcher;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (this.kind == 0) {
            this.dispatcher.listener.onAudioInputFormatChanged((MediaFormat2) this.value);
        } else {
            this.dispatcher.listener.onAudioDisabled((DecoderCounters) this.value);
        }
    }
}
