/*
 * Declares a pluggable audio stage that takes buffers in through queueInput and hands results back
 * through getOutput, with flush, reset and release managing its lifecycle.
 */
package app.core2;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public interface AudioProcessor {
    /**
     * A shared zero-capacity direct buffer in native byte order, usable as a constant empty
     * result.
     */
    ByteBuffer EMPTY_BUFFER = ByteBuffer.allocateDirect(0).order(ByteOrder.nativeOrder());

    boolean canAcceptInput();

    void flush();

    ByteBuffer getOutput();

    boolean isEnded();

    void queueInput(ByteBuffer inputBuffer);

    CodecProfile process(CodecProfile profile) throws ProcessingException;

    void release();

    void reset();

}
