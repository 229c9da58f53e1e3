/*
 * Holds an integer state guarded by lock, in which state 3 is timed. Entering state 3 records the
 * clock time, and a later resetIfExpired or compareAndSetState call returns it to 1 once the
 * COOLDOWN_MS flag duration has passed.
 */
package app.core2;

import javax.annotation.concurrent.GuardedBy;

import app.remote2.AdSdk;
import app.time.Clock;

public final class CooldownStateMachine {
    public final Object lock = new Object();
    public volatile long stateChangedAtMs = 0;
    @GuardedBy("lock")
    public volatile int state = 1;
    public final Clock clock;

    public CooldownStateMachine(Clock clock) {
        this.clock = clock;
    }

    // State 3 falls back to state 1 once the configured cooldown has passed.
    public final void resetIfExpired() {
        long now = this.clock.currentTimeMillis();
        synchronized (this.lock) {
            if (this.state == 3) {
                // Example: entered at 10000 ms with a 5000 ms cooldown, expiresAt is 15000, so a
                // call at 15000 or later resets the state to 1.
                long expiresAt = this.stateChangedAtMs + ((Long) AdSdk.instance.flags.get(ConfigKeys.COOLDOWN_MS)).longValue();
                if (expiresAt <= now) {
                    this.state = 1;
                }
            }
        }
    }

    public final void compareAndSetState(int expected, int newState) {
        // Expiry runs first, so an expired state 3 already reads as 1 when compared with expected.
        resetIfExpired();
        long now = this.clock.currentTimeMillis();
        synchronized (this.lock) {
            if (this.state == expected) {
                this.state = newState;
                if (this.state == 3) {
                    this.stateChangedAtMs = now;
                }
            }
        }
    }
}
