/*
 * Catches a lifecycle callback up to the state its owning fragment has already reached. It replays
 * the callbacks in order, one for each level of owner.state from 1 to 5, so with state 3 the
 * callback receives onCreate, onStart and onResume. onCreate gets the owner's saved sub-bundle for
 * this key, or null.
 */
package app.api.internal;

import android.os.Bundle;

import com.google.android.gms.common.api.internal.LifecycleCallback;

/**
 * Brings a newly added callback up to the lifecycle state its owner has reached.
 */
public final class LifecycleCallbackRunnable implements Runnable {
    public final LifecycleFragment2 owner;
    public final LifecycleCallback callback;
    public final String key;

    public LifecycleCallbackRunnable(LifecycleFragment2 owner, LifecycleCallback callback, String key) {
        this.owner = owner;
        this.callback = callback;
        this.key = key;
    }

    @Override
    public final void run() {
        LifecycleFragment2 owner = this.owner;
        // State 1 or more means the owner's onCreate has run. The saved state is read now, not
        // when the runnable was built.
        if (owner.state > 0) {
            LifecycleCallback callback = this.callback;
            Bundle savedState = owner.savedState;
            callback.onCreate(savedState != null ? savedState.getBundle(this.key) : null);
        }
        if (this.owner.state >= 2) {
            this.callback.onStart();
        }
        if (this.owner.state >= 3) {
            this.callback.onResume();
        }
        if (this.owner.state >= 4) {
            // States 4 and 5 continue past onResume, so a callback added to a stopped or destroyed
            // owner is run through those steps as well.
            this.callback.onStop();
        }
        if (this.owner.state >= 5) {
            this.callback.onDestroy();
        }
    }
}
