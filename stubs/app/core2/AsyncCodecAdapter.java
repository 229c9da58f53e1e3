// Stand-in for the media player core's asynchronous codec adapter (a MediaCodec driven from a callback thread and a
// queueing thread), which the first commit doesn't hold. It owns the codec and its two threads, configures the codec
// with the format and surface it is given and releases all three; the player core stand-in queues nothing through it.
package app.core2;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.HandlerThread;
import android.view.Surface;

public class AsyncCodecAdapter {
    public final MediaCodec codec;
    public final HandlerThread callbackThread;
    public final HandlerThread queueingThread;
    public boolean configured;

    public AsyncCodecAdapter(MediaCodec codec, HandlerThread callbackThread, HandlerThread queueingThread) {
        this.codec = codec;
        this.callbackThread = callbackThread;
        this.queueingThread = queueingThread;
    }

    /** The name of a codec thread: its prefix and the track type it serves. */
    public static String threadName(int trackType, String prefix) {
        return prefix + trackType;
    }

    public static void configure(AsyncCodecAdapter adapter, MediaFormat format, Surface surface) {
        adapter.callbackThread.start();
        adapter.queueingThread.start();
        adapter.codec.configure(format, surface, null, 0);
        adapter.configured = true;
    }

    public void release() {
        try {
            codec.release();
        } finally {
            callbackThread.quit();
            queueingThread.quit();
        }
    }
}
