/*
 * Every lifecycle method follows the same steps. It reads the weak reference once and forwards the
 * event if the delegate is still alive. Otherwise it unregisters this wrapper from the
 * Application, at most once. Any exception, including one thrown by the delegate, is swallowed, so
 * a failing delegate never disrupts the Application's dispatch.
 */
package app.core2;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

// Forwards lifecycle events to a weakly held delegate and unregisters itself
// once the delegate has been collected.
public final class WeakLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    /**
     * A weak reference, so registering this wrapper with the Application does not by itself keep
     * the delegate reachable.
     */
    public final WeakReference<Application.ActivityLifecycleCallbacks> callbacksRef;
    public final Application application;
    /**
     * Prevents repeated unregister calls; it is only ever set to true, never reset.
     */
    public boolean unregistered = false;

    /**
     * The constructor does not register anything; the caller must register this wrapper with the
     * same Application for events and self-removal to work.
     */
    public WeakLifecycleCallbacks(Application app, Application.ActivityLifecycleCallbacks callbacks) {
        callbacksRef = new WeakReference<>(callbacks);
        application = app;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        try {
            // The reference is read into a local once, so the delegate cannot be collected between
            // the null check and the forwarded call.
            Application.ActivityLifecycleCallbacks callbacks = callbacksRef.get();
            if (callbacks != null) {
                callbacks.onActivityCreated(activity, savedInstanceState);
            } else if (!unregistered) {
                application.unregisterActivityLifecycleCallbacks(this);
                unregistered = true;
            }
        } catch (Exception e) {
            // Ignore
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        try {
            Application.ActivityLifecycleCallbacks callbacks = callbacksRef.get();
            if (callbacks != null) {
                callbacks.onActivityStarted(activity);
            } else if (!unregistered) {
                application.unregisterActivityLifecycleCallbacks(this);
                unregistered = true;
            }
        } catch (Exception e) {
            // Ignore
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        try {
            Application.ActivityLifecycleCallbacks callbacks = callbacksRef.get();
            if (callbacks != null) {
                callbacks.onActivityResumed(activity);
            } else if (!unregistered) {
                application.unregisterActivityLifecycleCallbacks(this);
                unregistered = true;
            }
        } catch (Exception e) {
            // Ignore
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        try {
            Application.ActivityLifecycleCallbacks callbacks = callbacksRef.get();
            if (callbacks != null) {
                callbacks.onActivityPaused(activity);
            } else if (!unregistered) {
                application.unregisterActivityLifecycleCallbacks(this);
                unregistered = true;
            }
        } catch (Exception e) {
            // Ignore
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        try {
            Application.ActivityLifecycleCallbacks callbacks = callbacksRef.get();
            if (callbacks != null) {
                callbacks.onActivityStopped(activity);
            } else if (!unregistered) {
                application.unregisterActivityLifecycleCallbacks(this);
                unregistered = true;
            }
        } catch (Exception e) {
            // Ignore
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        try {
            Application.ActivityLifecycleCallbacks callbacks = callbacksRef.get();
            if (callbacks != null) {
                callbacks.onActivitySaveInstanceState(activity, outState);
            } else if (!unregistered) {
                application.unregisterActivityLifecycleCallbacks(this);
                unregistered = true;
            }
        } catch (Exception e) {
            // Ignore
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        try {
            Application.ActivityLifecycleCallbacks callbacks = callbacksRef.get();
            if (callbacks != null) {
                callbacks.onActivityDestroyed(activity);
            } else if (!unregistered) {
                application.unregisterActivityLifecycleCallbacks(this);
                unregistered = true;
            }
        } catch (Exception e) {
            // Ignore
        }
    }
}
