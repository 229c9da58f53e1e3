/*
 * Sends encrypted input buffers to a MediaCodec by posting them to a Handler. Each
 * queueSecureInput call takes a pooled BufferRequest and copies the crypto parameters into its
 * MediaCodec.CryptoInfo, reusing existing arrays where they are large enough. It then posts
 * message 1. A RuntimeException stored in error is rethrown by the next call. The handler field
 * must be set before either instance method runs.
 */
package app.core2;

import android.media.MediaCodec;
import android.os.Handler;
import android.os.HandlerThread;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class CryptoCodecQueue {
    /**
     * The pool is shared by every instance and guarded by synchronizing on itself; obtainInput
     * falls back to a new BufferRequest when it is empty.
     */
    public static final ArrayDeque POOL = new ArrayDeque();
    public static final Object LOCK = new Object();

    public CodecHandler handler;
    public boolean paused;
    public final MediaCodec codec;
    public final HandlerThread thread;
    public final Gate condition;
    /**
     * Holds a pending RuntimeException that the next queueSecureInput call rethrows and clears.
     */
    public final AtomicReference error;

    public CryptoCodecQueue(MediaCodec codec, HandlerThread thread) {
        Gate gate = new Gate();
        this.codec = codec;
        this.thread = thread;
        this.condition = gate;
        this.error = new AtomicReference();
    }

    public static BufferRequest obtainInput() {
        ArrayDeque pool = POOL;
        synchronized (pool) {
            if (pool.isEmpty()) {
                return new BufferRequest();
            }
            return (BufferRequest) pool.removeFirst();
        }
    }

    /**
     * Reuses target when it is large enough, so the result may be longer than src and keep stale
     * trailing bytes. A 16-byte src into an 8-byte target yields a new 16-byte copy; into a
     * 32-byte target it overwrites the first 16 and returns target. A null src returns target as
     * is, even when target is null. copyInts follows the same rules.
     */
    public static byte[] copyBytes(byte[] src, byte[] target) {
        if (src == null) {
            return target;
        }
        if (target == null || target.length < src.length) {
            return Arrays.copyOf(src, src.length);
        }
        System.arraycopy(src, 0, target, 0, src.length);
        return target;
    }

    public static int[] copyInts(int[] src, int[] target) {
        if (src == null) {
            return target;
        }
        if (target == null || target.length < src.length) {
            return Arrays.copyOf(src, src.length);
        }
        System.arraycopy(src, 0, target, 0, src.length);
        return target;
    }

    public final void queueSecureInput(int index, CryptoInfo spec, long timestamp) {
        AtomicReference atomicReference = this.error;
        // getAndSet(null) makes each stored error surface exactly once.
        Object andSet = atomicReference.getAndSet(null);
        if (andSet != null) {
            throw ((RuntimeException) andSet);
        }
        BufferRequest input = obtainInput();
        input.index = index;
        input.offset = 0;
        input.presentationTimeUs = timestamp;
        input.flags = 0;
        MediaCodec.CryptoInfo cryptoInfo = input.cryptoInfo;
        cryptoInfo.numSubSamples = spec.subSampleCount;
        cryptoInfo.numBytesOfClearData = copyInts(spec.clearDataSizes, cryptoInfo.numBytesOfClearData);
        cryptoInfo.numBytesOfEncryptedData = copyInts(spec.encryptedDataSizes, cryptoInfo.numBytesOfEncryptedData);
        byte[] key = copyBytes(spec.key, cryptoInfo.key);
        // Throws NullPointerException when neither the spec nor the reused CryptoInfo has a key;
        // the iv check below works the same way.
        Objects.requireNonNull(key);
        cryptoInfo.key = key;
        byte[] iv = copyBytes(spec.iv, cryptoInfo.iv);
        Objects.requireNonNull(iv);
        cryptoInfo.iv = iv;
        cryptoInfo.mode = spec.mode;
        // CryptoInfo.Pattern exists only from API 24; the spec's encrypted and clear block counts,
        // in that order, form the pattern.
        if (MediaUtil.sdkVersion >= 24) {
            cryptoInfo.setPattern(new MediaCodec.CryptoInfo.Pattern(spec.encryptedBlocks, spec.clearBlocks));
        }
        this.handler.obtainMessage(1, input).sendToTarget();
    }

    public final void release() {
        // Does nothing unless paused is true. Otherwise it drops queued messages, consumes the
        // gate, posts message 2 and blocks until the gate's signaled flag is set; the loop keeps
        // waiting through spurious wakeups. An interrupt restores the thread's interrupt flag and
        // surfaces as an IllegalStateException.
        if (this.paused) {
            try {
                Handler handler = this.handler;
                Objects.requireNonNull(handler);
                handler.removeCallbacksAndMessages(null);
                Gate gate = this.condition;
                gate.consume();
                Handler handler2 = this.handler;
                Objects.requireNonNull(handler2);
                handler2.obtainMessage(2).sendToTarget();
                Gate gate2 = this.condition;
                synchronized (gate2) {
                    while (!gate2.signaled) {
                        gate2.wait();
                    }
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new IllegalStateException(e);
            }
        }
    }
}
