/*
 * Counts frame-timing subscribers on a dedicated handler thread and, while at least one is active,
 * keeps frameTimeNanos updated from Choreographer callbacks. Message 0 fetches the thread's
 * Choreographer, message 1 adds a subscriber and message 2 removes one. All three run on the same
 * looper, so pendingFrames needs no lock, while frameTimeNanos is volatile for readers on other
 * threads.
 */
package app.core2;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.view.Choreographer;

public final class ChoreographerHelper implements Choreographer.FrameCallback, Handler.Callback {

    public final Handler handler;
    public Choreographer choreographer;
    public int pendingFrames;
    public volatile long frameTimeNanos;
    public static final ChoreographerHelper instance = new ChoreographerHelper();

    public ChoreographerHelper() {
        HandlerThread thread = new HandlerThread(StringTable.StringDecoder.decode("", ""));
        thread.start();
        this.handler = new Handler(thread.getLooper(), this);
        // Choreographer.getInstance binds to the calling thread's looper, so it is fetched on this
        // handler thread, and message 0 is queued first so later messages find it set.
        this.handler.sendEmptyMessage(0);
    }

    @Override
    public final boolean handleMessage(Message message) {
        switch (message.what) {
            case 0:
                this.choreographer = Choreographer.getInstance();
                return true;
            case 1:
                this.pendingFrames++;
                // Only the first subscriber posts the callback: a count going from 0 to 1 posts
                // it, while 1 to 2 does not, which avoids duplicate callbacks.
                if (this.pendingFrames == 1) {
                    this.choreographer.postFrameCallback(this);
                }
                return true;
            case 2:
                this.pendingFrames--;
                // Once the last subscriber is gone, the callback is removed and the time is
                // cleared to 0, so readers see no stale value.
                if (this.pendingFrames == 0) {
                    this.choreographer.removeFrameCallback(this);
                    this.frameTimeNanos = 0;
                }
                return true;
            default:
                return false;
        }
    }

    // Callback from the choreographer on each frame to update the frameTimeNanos
    @Override
    public final void doFrame(final long frameTimeNanos) {
        this.frameTimeNanos = frameTimeNanos;
        // Re-posts itself with a 500 ms delay, so updates keep coming until the callback is
        // removed.
        this.choreographer.postFrameCallbackDelayed(this, 500L);
    }
}
