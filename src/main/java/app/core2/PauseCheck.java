package app.core2;

import java.util.Iterator;

import ad.overlay.ResultListener;

/** Runs a while after an activity paused: when none resumed meanwhile, the app has left the foreground and the visibility listeners hear so. */
public class PauseCheck implements Runnable {
    public final ActivityLifecycleTracker tracker;
    public final int kind;

    public PauseCheck(ActivityLifecycleTracker tracker, int kind) {
        this.tracker = tracker;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ActivityLifecycleTracker tracker = this.tracker;
        synchronized (tracker.lock) {
            if (tracker.appInBackground && tracker.isPaused) {
                tracker.appInBackground = false;
                Iterator it = tracker.visibilityListeners.iterator();
                while (it.hasNext()) {
                    try {
                        ((ResultListener) it.next()).onVisibilityChanged(false);
                    } catch (Exception e) {
                        Logger2.errorWithThrowable("", e);
                    }
                }
            }
        }
    }
}
