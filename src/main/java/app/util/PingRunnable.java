package app.util;

import app.runtime.IdleTimer;

/** The idle timer's ping: no ad load reset the timer before it ran, so the runtime is idle. */
public final class PingRunnable implements Runnable {
    public final IdleTimer timer;

    public PingRunnable(IdleTimer timer) {
        this.timer = timer;
    }

    @Override
    public final void run() {
        synchronized (this.timer.lock) {
            this.timer.idle = true;
            this.timer.pending = null;
        }
    }
}
