/*
 * Adapts a MediaCodec to CodecApi, mostly by passing calls straight through. Below API 21 it
 * caches the codec's input and output buffer arrays and indexes into them; from 21 on it uses the
 * per-index getters. The cached output array is refreshed whenever the codec reports that its
 * buffers changed. Both dequeue calls use a zero timeout, so they return at once.
 */
package app.core2;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.view.Surface;

import java.nio.ByteBuffer;

public final class MediaCodecWrapper implements CodecApi {
  public final MediaCodec codec;
  public ByteBuffer[] inputBuffers;
  public ByteBuffer[] outputBuffers;

  public MediaCodecWrapper(MediaCodec mediaCodec) {
    codec = mediaCodec;
    // The arrays are fetched only below API 21; from 21 on they stay null and the getters never
    // read them.
    if (MediaUtil.SDK_INT < 21) {
      inputBuffers = codec.getInputBuffers();
      outputBuffers = codec.getOutputBuffers();
    }
  }

  @Override
  public void release() {
    // The cached arrays are dropped before the codec is released.
    inputBuffers = null;
    outputBuffers = null;
    codec.release();
  }

  @Override
  public MediaFormat getOutputFormat() {
    return codec.getOutputFormat();
  }

  @Override
  public ByteBuffer getOutputBuffer(int index) {
    return (MediaUtil.SDK_INT >= 21) ? codec.getOutputBuffer(index) : outputBuffers[index];
  }

  @Override
  public ByteBuffer getInputBuffer(int index) {
    return (MediaUtil.SDK_INT >= 21) ? codec.getInputBuffer(index) : inputBuffers[index];
  }

  @Override
  public void queueSecureInputBuffer(
      int index, CryptoInfo info, long presentationTimeUs) {
    // Offset and flags are always passed as zero.
    codec.queueSecureInputBuffer(index, 0, info.frameworkInfo, presentationTimeUs, 0);
  }

  @Override
  public int dequeueOutputBuffer(MediaCodec.BufferInfo bufferInfo) {
    int res;
    // The loop skips INFO_OUTPUT_BUFFERS_CHANGED, so callers never see it. Any other result,
    // including the try-again code, is returned.
    do {
      res = codec.dequeueOutputBuffer(bufferInfo, 0);
      if (res == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED && MediaUtil.SDK_INT < 21) {
        outputBuffers = codec.getOutputBuffers();
      }
    } while (res == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED);
    return res;
  }

  @Override
  public int dequeueInputBuffer() {
    return codec.dequeueInputBuffer(0);
  }

  @Override
  public void setParameters(Bundle params) {
    codec.setParameters(params);
  }

  @Override
  public void setVideoScalingMode(int scalingMode) {
    codec.setVideoScalingMode(scalingMode);
  }

  @Override
  public void flush() {
    codec.flush();
  }

  @Override
  public void setOutputSurface(Surface surface) {
    codec.setOutputSurface(surface);
  }

  @Override
  public void queueInputBuffer(int index, int size, long presentationTimeUs, int flags) {
    codec.queueInputBuffer(index, 0, size, presentationTimeUs, flags);
  }

  @Override
  public void releaseOutputBuffer(int index, boolean render) {
    codec.releaseOutputBuffer(index, render);
  }

  /**
   * Stopping needs no work here; the codec is freed only in release.
   */
  @Override
  public void onStop() {}

  @Override
  public void releaseOutputBuffer(int index, long presentationTs) {
    codec.releaseOutputBuffer(index, presentationTs);
  }
}
