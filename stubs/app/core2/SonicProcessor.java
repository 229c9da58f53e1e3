// Stand-in for the media player core's speed/pitch audio processor (app.core2.SonicProcessor), which the first commit
// doesn't hold: the player core is a stand-in that plays nothing, so this processor stays inactive (it asks for no
// output format) and hands any input it is given on unchanged, counting the bytes in and out that the renderer reads.
package app.core2;

import java.nio.ByteBuffer;

public final class SonicProcessor extends SampleProcessor {
    public long inputBytes;
    public long outputBytes;

    @Override
    public final CodecProfile configure(CodecProfile inputFormat) {
        return CodecProfile.UNSPECIFIED;
    }

    @Override
    public final void queueInput(ByteBuffer inputBuffer) {
        int size = inputBuffer.remaining();
        ByteBuffer output = allocateOutput(size);
        output.put(inputBuffer);
        output.flip();
        this.inputBytes += size;
        this.outputBytes += size;
    }
}
