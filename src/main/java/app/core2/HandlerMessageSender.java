/*
 * Wraps an Android Handler behind HandlerWrapper and pairs each obtained Message with a
 * MessageRecycler holder. obtainMessage and obtainMessageWithObject take a holder from a shared
 * list, or make one when the list is empty, and store the handler's Message in it.
 * sendMessageAtFront then sends that message and calls recycle on the holder.
 */
package app.core2;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.Objects;

public final class HandlerMessageSender implements HandlerWrapper {
    /**
     * Shared by all instances and guarded by synchronizing on the list itself; 50 is only the
     * initial capacity, not a limit.
     */
    public static final ArrayList messagePool = new ArrayList(50);
    public final Handler handler;

    public HandlerMessageSender(Handler h) {
        this.handler = h;
    }

    public static MessageRecycler obtainPooledMessage() {
        ArrayList arrayList = messagePool;
        synchronized (arrayList) {
            if (arrayList.isEmpty()) {
                return new MessageRecycler(null);
            }
            // Takes holders from the end so that removal does not shift the list.
            return (MessageRecycler) arrayList.remove(arrayList.size() - 1);
        }
    }

    public final void cancelMessages() {
        // Removes only pending messages whose what code is 2; other codes and posted runnables
        // stay queued.
        this.handler.removeMessages(2);
    }

    public final boolean post(Runnable r) {
        return this.handler.post(r);
    }

    public final boolean sendEmpty(int what) {
        return this.handler.sendEmptyMessage(what);
    }

    @Override
    public final boolean sendMessageAtFront(MarkerInterface3 msgHolder) {
        Handler handler = this.handler;
        // Expects a holder from obtainMessage; a holder with a null message throws
        // NullPointerException before anything is sent. The message is sent before the holder is
        // recycled.
        MessageRecycler mh = (MessageRecycler) msgHolder;
        Message msg = mh.message;
        Objects.requireNonNull(msg);
        boolean result = handler.sendMessageAtFrontOfQueue(msg);
        mh.recycle();
        return result;
    }

    @Override
    public final MarkerInterface3 obtainMessage(int what) {
        MessageRecycler mh = obtainPooledMessage();
        mh.message = this.handler.obtainMessage(what);
        return mh;
    }

    @Override
    public final MarkerInterface3 obtainMessageWithObject(int what, Object obj) {
        MessageRecycler mh = obtainPooledMessage();
        mh.message = this.handler.obtainMessage(what, obj);
        return mh;
    }
}
