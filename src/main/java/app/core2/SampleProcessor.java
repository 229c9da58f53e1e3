package app.core2;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Base of the audio processors that turn each input buffer into one output buffer: keeps the input and output
 * formats (applied on flush), the output buffer and the end-of-input state.
 */
public abstract class SampleProcessor implements AudioProcessor {
    public CodecProfile pendingInputFormat = CodecProfile.UNSPECIFIED;
    public CodecProfile pendingOutputFormat = CodecProfile.UNSPECIFIED;
    public CodecProfile inputFormat = CodecProfile.UNSPECIFIED;
    public CodecProfile outputFormat = CodecProfile.UNSPECIFIED;
    public ByteBuffer buffer = EMPTY_BUFFER;
    public ByteBuffer outputBuffer = EMPTY_BUFFER;
    public boolean inputEnded;

    /** The output format for the input format, UNSPECIFIED when the input passes through unchanged. */
    public abstract CodecProfile configure(CodecProfile inputFormat) throws UnsupportedFormatException;

    @Override
    public final CodecProfile process(CodecProfile profile) throws ProcessingException {
        this.pendingInputFormat = profile;
        try {
            this.pendingOutputFormat = configure(profile);
        } catch (UnsupportedFormatException e) {
            throw new ProcessingException(e);
        }
        return canAcceptInput() ? this.pendingOutputFormat : CodecProfile.UNSPECIFIED;
    }

    @Override
    public boolean canAcceptInput() {
        return this.pendingOutputFormat != CodecProfile.UNSPECIFIED;
    }

    @Override
    public ByteBuffer getOutput() {
        ByteBuffer output = this.outputBuffer;
        this.outputBuffer = EMPTY_BUFFER;
        return output;
    }

    @Override
    public boolean isEnded() {
        return this.inputEnded && this.outputBuffer == EMPTY_BUFFER;
    }

    @Override
    public final void flush() {
        this.outputBuffer = EMPTY_BUFFER;
        this.inputEnded = false;
        this.inputFormat = this.pendingInputFormat;
        this.outputFormat = this.pendingOutputFormat;
    }

    @Override
    public final void reset() {
        flush();
        this.buffer = EMPTY_BUFFER;
        this.pendingInputFormat = CodecProfile.UNSPECIFIED;
        this.pendingOutputFormat = CodecProfile.UNSPECIFIED;
        this.inputFormat = CodecProfile.UNSPECIFIED;
        this.outputFormat = CodecProfile.UNSPECIFIED;
    }

    @Override
    public void release() {
        reset();
    }

    /** A cleared output buffer of at least the size, in native order, handed out by the next getOutput. */
    public final ByteBuffer allocateOutput(int size) {
        if (this.buffer.capacity() < size) {
            this.buffer = ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder());
        } else {
            this.buffer.clear();
        }
        this.outputBuffer = this.buffer;
        return this.buffer;
    }
}
