/*
 * A one-shot message posted to a MessageTarget's handler; the sender can block until it is
 * handled. send may run only once: it posts the message if the target is live and otherwise marks
 * it undelivered at once. waitUntilDelivered waits on this object's monitor until markDelivered
 * sets finished, then returns whether any delivery succeeded.
 */
package app.core2;

import android.os.Looper;
import android.os.SystemClock;

import java.util.concurrent.TimeoutException;

public final class PlayerMessage {
    public boolean delivered;
    public final ServiceMarker marker;
    public Object payload;
    public final HandlerFactory handlerFactory;
    public int result;
    public boolean sent;
    public final Looper looper;
    public boolean finished;
    public final ThrowingConsumer consumer;

    public PlayerMessage(ServiceMarker marker, ThrowingConsumer consumer, HandlerFactory handlerFactory, Looper looper) {
        this.marker = marker;
        this.consumer = consumer;
        this.looper = looper;
        this.handlerFactory = handlerFactory;
    }

    public final PlayerMessage send() {
        // A second send fails this state check.
        Assertions.checkState(!this.sent);
        this.sent = true;
        MessageTarget target = (MessageTarget) this.marker;
        // The released and thread-alive checks and the post all happen under the target's lock, so
        // they see one consistent state for any code that also locks the target.
        synchronized (target) {
            if (!target.released && target.thread.isAlive()) {
                ((MessageRecycler) ((HandlerMessageSender) target.handler).obtainMessageWithObject(14, this)).send();
            } else {
                Log2.error(StringTable.MessageBuilder.decode("", ""), StringTable.MessageBuilder.decode("", ""));
                // A released or dead target still ends any wait, with delivered left as it was.
                markDelivered(false);
            }
        }
        return this;
    }

    public final Looper getLooper() {
        return this.looper;
    }

    public final synchronized boolean waitUntilDelivered(long timeoutMs) throws InterruptedException, TimeoutException {
        Assertions.checkState(this.sent);
        // Calling this on the message's own looper thread fails the state check.
        Assertions.checkState(this.looper.getThread() != Thread.currentThread());
        // The deadline is fixed once and the remaining time is recomputed after each wakeup, so
        // early wakeups do not stretch the total wait; for example, 500 ms with a wakeup at 200 ms
        // leaves 300.
        long elapsedRealtime = SystemClock.elapsedRealtime() + timeoutMs;
        while (!this.finished) {
            // If time runs out before finished is set, TimeoutException is thrown; a timeout of 0
            // or less throws at once unless the message has already finished.
            if (timeoutMs > 0) {
                wait(timeoutMs);
                timeoutMs = elapsedRealtime - SystemClock.elapsedRealtime();
            } else {
                throw new TimeoutException(StringTable.MessageBuilder.decode("", ""));
            }
        }
        return this.delivered;
    }

    public final synchronized void markDelivered(boolean z1) {
        // OR-ing keeps delivered true once any call has reported success.
        this.delivered = z1 | this.delivered;
        this.finished = true;
        // Wakes every thread blocked in waitUntilDelivered.
        notifyAll();
    }
}
