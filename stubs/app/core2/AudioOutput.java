// Stand-in for the media player's audio sink (app.core2.AudioOutput: it writes decoded audio to an AudioTrack), which
// the first commit doesn't hold. It keeps the capabilities and processor chain its builder names and its renderer's
// error reporter, and plays nothing: it opens no AudioTrack, so its track callbacks never run.
package app.core2;

import android.media.AudioTrack;

public class AudioOutput {
    public final AudioCapabilities2 capabilities;
    public final RendererPair processorChain;
    public AudioTrack audioTrack;
    public ErrorReporter reporter;
    public boolean callbacksActive;

    public AudioOutput(SynchronizedCallback builder) {
        this.capabilities = (AudioCapabilities2) builder.controller;
        this.processorChain = (RendererPair) builder.holder;
    }
}
