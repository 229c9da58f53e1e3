/*
 * Wraps a call to CacheWarmup.warmUp so that it can run as a Runnable, passing along the
 * AtomicReference it was given.
 */
package app.core2;

import java.util.concurrent.atomic.AtomicReference;

public final class CacheWarmupRunnable implements Runnable {
    public final AtomicReference ref;

    public CacheWarmupRunnable(AtomicReference atomicReference) {
        this.ref = atomicReference;
    }

    @Override
    public final void run() {
        CacheWarmup.warmUp(this.ref);
    }
}
