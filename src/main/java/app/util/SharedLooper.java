/*
 * Hands every caller the looper of a single HandlerThread, guarding all state with one lock. The
 * first call creates and starts the thread and a MessageDispatcher on its looper. refCount counts
 * obtainLooper calls. When it is zero but a thread already exists, that thread is reused and
 * threads waiting on the lock are woken.
 */
package app.util;

import android.os.HandlerThread;
import android.os.Looper;

import app.base.Preconditions;
import app.core2.MessageDispatcher;
import app.strings.StringTable;

// Lazily started handler thread with its handler, shared between callers
public final class SharedLooper {
    public HandlerThread handlerThread = null;
    public MessageDispatcher handler = null;
    public int refCount = 0;
    public final Object lock = new Object();

    public final Looper obtainLooper() {
        synchronized (lock) {
            if (refCount == 0) {
                if (handlerThread == null) {
                    DebugLog.logChunked(StringTable.get("", ""));
                    handlerThread = new HandlerThread(StringTable.get("", ""));
                    handlerThread.start();
                    handler = new MessageDispatcher(handlerThread.getLooper());
                    DebugLog.logChunked(StringTable.get("", ""));
                } else {
                    DebugLog.logChunked(StringTable.get("", ""));
                    lock.notifyAll();
                }
            } else {
                // A nonzero count means an earlier call already created the thread, so null here
                // breaks that rule.
                Preconditions.checkNotNull(handlerThread, StringTable.get("", ""));
            }
            refCount++;
            return handlerThread.getLooper();
        }
    }
}
