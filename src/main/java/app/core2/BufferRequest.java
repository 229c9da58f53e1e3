package app.core2;

import android.media.MediaCodec;

/** One input buffer queued to the codec on its own thread: index, offset, size, time, flags, and crypto info when encrypted. */
public class BufferRequest {
    public int index;
    public int offset;
    public int size;
    public long presentationTimeUs;
    public int flags;
    public final MediaCodec.CryptoInfo cryptoInfo = new MediaCodec.CryptoInfo();
}
