// Stand-in for the media player core's silence-skipping audio processor (app.core2.SilenceSkippingProcessor), which
// the first commit doesn't hold: the player core is a stand-in that plays nothing, so this processor stays inactive
// (it asks for no output format) and hands any input it is given on unchanged.
package app.core2;

import java.nio.ByteBuffer;

public final class SilenceSkippingProcessor extends SampleProcessor {
    @Override
    public final CodecProfile configure(CodecProfile inputFormat) {
        return CodecProfile.UNSPECIFIED;
    }

    @Override
    public final void queueInput(ByteBuffer inputBuffer) {
        ByteBuffer output = allocateOutput(inputBuffer.remaining());
        output.put(inputBuffer);
        output.flip();
    }
}
