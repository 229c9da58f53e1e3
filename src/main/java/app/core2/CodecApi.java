/*
 * Operations the renderers run on a decoder. Input buffers are fetched by index and queued either
 * plain or with CryptoInfo. Output buffers are dequeued into a BufferInfo and released by index.
 * The interface also sets the output surface, scaling mode and parameters, and covers flush, stop
 * and release.
 */
package app.core2;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.view.Surface;

import java.nio.ByteBuffer;

/** A decoder the renderers drive: input and output buffers, their queueing, and the codec's settings. */
public interface CodecApi {
    void release();

    MediaFormat getOutputFormat();

    ByteBuffer getOutputBuffer(int index);

    ByteBuffer getInputBuffer(int index);

    void queueSecureInputBuffer(int index, CryptoInfo info, long presentationTimeUs);

    int dequeueOutputBuffer(MediaCodec.BufferInfo bufferInfo);

    int dequeueInputBuffer();

    void setParameters(Bundle params);

    void setVideoScalingMode(int scalingMode);

    void flush();

    void setOutputSurface(Surface surface);

    void queueInputBuffer(int index, int size, long presentationTimeUs, int flags);

    void releaseOutputBuffer(int index, boolean render);

    void onStop();

    /**
     * Overload of the boolean form: the buffer is released with a presentation timestamp instead
     * of a render flag.
     */
    void releaseOutputBuffer(int index, long presentationTs);
}
