package app.core2;

import javax.annotation.CheckForNull;

/** A thread parked in a future's get(), one node of the future's stack of waiters. */
public final class Waiter {
    /** Marks a future's stack once the future is done: no waiter is added after it. */
    public static final Waiter TOMBSTONE = new Waiter(false);

    @CheckForNull
    public volatile Thread thread;
    @CheckForNull
    public volatile Waiter next;

    public Waiter(boolean unused) {
    }

    public Waiter() {
        this.thread = Thread.currentThread();
    }
}
