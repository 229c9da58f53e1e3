// Stand-in for the media player's audio sink (app.core2.AudioOutput: it writes decoded audio to an AudioTrack), which
// the first commit doesn't hold. It keeps the capabilities and processor chain its builder names and plays nothing.
package app.core2;

public class AudioOutput {
    public final AudioCapabilities2 capabilities;
    public final RendererPair processorChain;

    public AudioOutput(SynchronizedCallback builder) {
        this.capabilities = (AudioCapabilities2) builder.controller;
        this.processorChain = (RendererPair) builder.holder;
    }
}
