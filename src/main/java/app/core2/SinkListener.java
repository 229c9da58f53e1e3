package app.core2;

/** What an audio renderer's sink reports its events to: the renderer. */
public final class SinkListener {
    public final AudioCodecRenderer renderer;

    public SinkListener(AudioCodecRenderer renderer) {
        this.renderer = renderer;
    }
}
