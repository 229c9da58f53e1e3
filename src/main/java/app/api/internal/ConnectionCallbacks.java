/*
 * Tracks whether the whole process is in the background through one shared instance registered
 * with the Application. The UI-hidden trim level marks it background, and an activity being
 * created or resumed marks it foreground. Each real flip of inBackground tells every listener
 * once. initialized records that at least one such signal has been seen.
 */
package app.api.internal;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Tells its listeners when the app goes to the background (its UI hidden) and when an activity brings it back, so
 * that the connection manager can keep idle connections longer in the foreground.
 */
public final class ConnectionCallbacks implements Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {
    /**
     * initialize must be called with the Application before any signals arrive; the registered
     * flag, checked under the instance lock, makes repeat calls register only once.
     */
    public static final ConnectionCallbacks INSTANCE = new ConnectionCallbacks();
    public final AtomicBoolean inBackground = new AtomicBoolean();
    public final AtomicBoolean initialized = new AtomicBoolean();
    public final ArrayList<Listener> listeners = new ArrayList<>();
    public boolean registered;

    public static void initialize(Application application) {
        synchronized (INSTANCE) {
            if (!INSTANCE.registered) {
                application.registerActivityLifecycleCallbacks(INSTANCE);
                application.registerComponentCallbacks(INSTANCE);
                INSTANCE.registered = true;
            }
        }
    }

    /**
     * Listeners are called on the caller's thread while the instance lock is held.
     */
    private void notifyListeners(boolean background) {
        synchronized (this) {
            for (Listener listener : this.listeners) {
                listener.onConnectionChanged(background);
            }
        }
    }

    private void onForeground() {
        // compareAndSet makes only a background-to-foreground flip notify. For example, UI hidden
        // gives notify(true), then a resume gives notify(false), and a second resume tells no one.
        boolean wasInBackground = this.inBackground.compareAndSet(true, false);
        this.initialized.set(true);
        if (wasInBackground) {
            notifyListeners(false);
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        onForeground();
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        onForeground();
    }

    @Override
    public final void onTrimMemory(int level) {
        // Only TRIM_MEMORY_UI_HIDDEN counts, and compareAndSet makes repeated hidden signals
        // notify once.
        if (level == TRIM_MEMORY_UI_HIDDEN && this.inBackground.compareAndSet(false, true)) {
            this.initialized.set(true);
            notifyListeners(true);
        }
    }

    /**
     * The remaining callbacks are needed by the interfaces and do nothing.
     */
    @Override
    public final void onActivityStarted(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public final void onLowMemory() {
    }

    /** Told whether the app has just gone to the background (true) or come back (false). */
    public interface Listener {
        void onConnectionChanged(boolean background);
    }
}
