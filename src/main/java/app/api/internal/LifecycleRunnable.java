/*
 * Replays lifecycle events to a LifecycleCallback that joins a LifecycleFragment2 late, choosing
 * them from the fragment's numeric state.
 */
package app.api.internal;

import android.os.Bundle;

import com.google.android.gms.common.api.internal.LifecycleCallback;

public final class LifecycleRunnable implements Runnable {
  public final LifecycleFragment2 manager;
  public final LifecycleCallback lifecycle;
  public final String key;

  public LifecycleRunnable(LifecycleFragment2 manager, LifecycleCallback lifecycle, String key) {
    this.manager = manager;
    this.lifecycle = lifecycle;
    this.key = key;
  }

  @Override
  public final void run() {
    LifecycleFragment2 fragment = manager;
    if (fragment.state > 0) {
      LifecycleCallback lifecycle = this.lifecycle;
      Bundle savedState = fragment.savedState;
      // onCreate gets the bundle saved under this callback's key, or null when no saved state
      // exists.
      lifecycle.onCreate(savedState != null ? savedState.getBundle(key) : null);
    }

    // Each threshold is checked on its own. State 3 calls onCreate, onStart and onResume in order,
    // and state 5 also calls onStop and onDestroy.
    if (manager.state >= 2) {
      lifecycle.onStart();
    }
    if (manager.state >= 3) {
      lifecycle.onResume();
    }
    if (manager.state >= 4) {
      lifecycle.onStop();
    }
    if (manager.state >= 5) {
      lifecycle.onDestroy();
    }
  }
}
