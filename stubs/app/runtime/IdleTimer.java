// Stand-in for the ad SDK's idle timer (held by app.runtime.Services), which the first commit does not hold: each ad
// load resets it and schedules its ping again; the ping marks the runtime idle when no load came in the meantime.
package app.runtime;

import java.util.concurrent.Future;

import app.util.PingRunnable;

public final class IdleTimer {
    public final Object lock = new Object();
    public final PingRunnable task = new PingRunnable(this);
    public Future pending;
    public boolean idle;

    public void reset() {
        this.idle = false;
    }
}
