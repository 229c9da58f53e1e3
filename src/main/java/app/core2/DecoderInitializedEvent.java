/*
 * Carries a dispatcher and a decoder name, both fixed at construction. When run, it passes the
 * name to the decoder-initialized callback of the dispatcher's listener, on whichever thread
 * executes it.
 */
package app.core2;

/** Tells an audio renderer's listener which decoder it opened. */
public final class DecoderInitializedEvent implements Runnable {
    public final AudioEventDispatcher dispatcher;
    public final String decoderName;

    public DecoderInitializedEvent(AudioEventDispatcher dispatcher, String decoderName) {
        this.dispatcher = dispatcher;
        this.decoderName = decoderName;
    }

    @Override
    public final void run() {
        this.dispatcher.listener.onAudioDecoderInitialized(this.decoderName);
    }
}
