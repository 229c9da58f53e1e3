package app.core2;

public final class RendererPair {
    public final AudioProcessor[] renderers;
    public final SilenceSkippingProcessor audioRenderer = new SilenceSkippingProcessor();
    public final SonicProcessor videoRenderer = new SonicProcessor();

    public RendererPair(AudioProcessor... processors) {
        AudioProcessor[] renderers = new AudioProcessor[2];
        this.renderers = renderers;
        System.arraycopy(processors, 0, renderers, 0, 0);
        AudioProcessor[] slots = this.renderers;
        slots[0] = this.audioRenderer;
        slots[1] = this.videoRenderer;
    }
}
