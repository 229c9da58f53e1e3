/*
 * Builds one processor array from the given processors followed by this object's own two
 * processors.
 */
package app.core2;

public final class RendererPair {
    public final AudioProcessor[] renderers;
    public final SilenceSkippingProcessor audioRenderer = new SilenceSkippingProcessor();
    public final SonicProcessor videoRenderer = new SonicProcessor();

    public RendererPair(AudioProcessor... processors) {
        AudioProcessor[] renderers = new AudioProcessor[processors.length + 2];
        this.renderers = renderers;
        // Example: with 3 processors, the array has length 5, the given ones occupy indices 0 to
        // 2, and audioRenderer and videoRenderer go in slots 3 and 4.
        System.arraycopy(processors, 0, renderers, 0, processors.length);
        AudioProcessor[] slots = this.renderers;
        slots[processors.length] = this.audioRenderer;
        slots[processors.length + 1] = this.videoRenderer;
    }
}
