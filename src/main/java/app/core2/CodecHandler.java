/*
 * Runs on a looper thread and performs queued MediaCodec input operations for a CryptoCodecQueue,
 * recording failures instead of throwing them. Message 0 queues a plain input buffer. Message 1
 * queues a secure buffer while holding the shared lock. Message 2 opens the queue's condition so a
 * waiting thread can continue. Each BufferRequest consumed by cases 0 and 1 goes back to the
 * shared pool afterwards.
 */
package app.core2;

import android.media.MediaCodec;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayDeque;

public final class CodecHandler extends Handler {
  public final CryptoCodecQueue codec;

  @Override
  public final void handleMessage(Message msg) {
    BufferRequest bufferRequest = null;
    switch (msg.what) {
      case 0:
        bufferRequest = (BufferRequest) msg.obj;
        try {
          codec.codec.queueInputBuffer(
              bufferRequest.index,
              0,
              bufferRequest.size,
              bufferRequest.presentationTimeUs,
              bufferRequest.flags);
        } catch (RuntimeException e) {
          // compareAndSet keeps only the first error, so the owner sees the original cause and
          // later errors are dropped.
          codec.error.compareAndSet(null, e);
        }
        break;
      case 1:
        bufferRequest = (BufferRequest) msg.obj;
        MediaCodec.CryptoInfo cryptoInfo = bufferRequest.cryptoInfo;
        try {
          // The static lock makes secure queueing run one call at a time across all queue
          // instances.
          synchronized (CryptoCodecQueue.LOCK) {
            codec.codec.queueSecureInputBuffer(
                bufferRequest.index,
                0,
                cryptoInfo,
                bufferRequest.presentationTimeUs,
                bufferRequest.flags);
          }
        } catch (RuntimeException e) {
          codec.error.compareAndSet(null, e);
        }
        break;
      case 2:
        codec.condition.open();
        break;
      default:
        // An unknown message code is recorded as an error whose message is that code.
        codec.error.compareAndSet(null, new IllegalStateException(String.valueOf(msg.what)));
    }
    // Only cases 0 and 1 set bufferRequest, and it is returned to the pool even when queueing
    // failed.
    if (bufferRequest != null) {
      // Return the request to the shared pool for reuse.
      ArrayDeque pool = CryptoCodecQueue.POOL;
      synchronized (pool) {
        pool.add(bufferRequest);
      }
    }
  }

  public CodecHandler(
      CryptoCodecQueue codec, Looper looper) {
    super(looper);
    this.codec = codec;
  }
}
