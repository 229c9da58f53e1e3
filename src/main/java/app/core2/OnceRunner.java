/*
 * Runs its registration step at most once. initialize checks and sets the initialized flag under a
 * private lock, so repeated or concurrent calls register the two task pairs only the first time.
 */
package app.core2;

import app.tasks.DataLogger;

public final class OnceRunner extends TaskCounter implements TrackingContext {
    public final Object lock;
    public final PendingCounter owner;
    public boolean initialized;

    public OnceRunner(PendingCounter owner) {
        super();
        this.lock = new Object();
        this.owner = owner;
    }

    public final void initialize() {
        synchronized (this.lock) {
            if (this.initialized) {
                return;
            }

            this.initialized = true;
            this.register(new CryptoKeyFactory(this), new DataLogger());
            this.register(new DigestingBuffer(this, 1), new TaskCallback(this, 3));
        }
    }
}
