/*
 * Tracks the application's current activity and relays activity lifecycle callbacks to registered
 * listeners. A pause closes every lifecycle listener, marks the tracker paused and posts a delayed
 * PauseCheck on the main-thread handler. A resume clears the paused flag, cancels that pending
 * check and calls onDestroy on each lifecycle listener, and notifies visibility listeners only
 * under a flag condition. Both listener lists and currentActivity are touched under lock, while
 * isPaused, pendingCheck and appInBackground are changed outside it; Android delivers these
 * callbacks on the main thread.
 */
package app.core2;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Iterator;

import javax.annotation.concurrent.GuardedBy;

import app.util.WebUtils;
import ad.overlay.ResultListener;
import ads.webview.AppGlobals;
import text.MessageBuilder;

public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * The most recently started, paused or resumed activity, cleared when that same activity is
     * destroyed; written under lock.
     */
    public Activity currentActivity;
    public long delayMillis;
    public Application application;
    /**
     * True between onActivityPaused and the next onActivityResumed.
     */
    public boolean isPaused = false;
    /**
     * The one PauseCheck currently posted to the main-thread handler; it is replaced on each pause
     * and removed on resume, so an older check cannot run after a newer pause or a resume.
     */
    public PauseCheck pendingCheck;
    public final Object lock = new Object();
    @GuardedBy("lock")
    public final ArrayList visibilityListeners = new ArrayList();
    public boolean initialized = false;
    @GuardedBy("lock")
    public final ArrayList lifecycleListeners = new ArrayList();
    /**
     * Starts true and is set back to true on every resume; the value seen just before that reset
     * decides whether visibility listeners are notified.
     */
    public boolean appInBackground = true;

    public final void setCurrentActivity(Activity activity) {
        synchronized (this.lock) {
            // Activities whose class name starts with the built prefix are never recorded, so
            // currentActivity keeps pointing at the previous activity.
            if (!activity.getClass().getName().startsWith(MessageBuilder.build("", ""))) {
                this.currentActivity = activity;
            }
        }
    }

    @Override // android.app.Application$ActivityLifecycleCallbacks
    public final void onActivityDestroyed(Activity activity) {
        synchronized (this.lock) {
            // Closed listeners are pruned only while some activity is recorded; with
            // currentActivity null the list is left unchanged.
            if (this.currentActivity != null) {
                if (this.currentActivity.equals(activity)) {
                    this.currentActivity = null;
                }
                // Iterator.remove lets entries be dropped during the loop without a
                // ConcurrentModificationException.
                Iterator it = this.lifecycleListeners.iterator();
                while (it.hasNext()) {
                    ReleasableLifecycle listener = (ReleasableLifecycle) it.next();
                    // A failing listener is reported and logged but does not stop the loop, so
                    // later listeners are still checked.
                    try {
                        if (listener.isClosed()) {
                            it.remove();
                        }
                    } catch (Exception e) {
                        AppGlobals.sharedState.errorReporter.report(e,
                                MessageBuilder.build("", ""));
                        Logger2.errorWithThrowable("", e);
                    }
                }
            }
        }
    }

    @Override // android.app.Application$ActivityLifecycleCallbacks
    public final void onActivityPaused(Activity activity) {
        setCurrentActivity(activity);
        synchronized (this.lock) {
            Iterator it = lifecycleListeners.iterator();
            while (it.hasNext()) {
                    ReleasableLifecycle listener = (ReleasableLifecycle) it.next();
                    try {
                        listener.close();
                    } catch (Exception e) {
                        AppGlobals.sharedState.errorReporter.report(e,
                                MessageBuilder.build("", ""));
                        Logger2.errorWithThrowable("", e);
                    }
            }
        }
        this.isPaused = true;
        // Any earlier check is cancelled before a new one is created, so at most one PauseCheck
        // waits on the handler; with delayMillis 0 it runs on the next handler turn.
        PauseCheck pauseCheck = this.pendingCheck;
        if (pauseCheck != null) {
            WebUtils.mainThreadHandler.removeCallbacks(pauseCheck);
        }
        PauseCheck pauseCheck2 = new PauseCheck(this, 0);
        this.pendingCheck = pauseCheck2;
        long j = this.delayMillis;
        WebUtils.mainThreadHandler.postDelayed(pauseCheck2, j);
    }

    @Override // android.app.Application$ActivityLifecycleCallbacks
    public final void onActivityResumed(Activity activity) {
        setCurrentActivity(activity);
        this.isPaused = false;
        // z captures the flag before it is overwritten: if appInBackground was false, visibility
        // listeners are told below; if it was true, only a debug message is logged.
        boolean z = !this.appInBackground;
        this.appInBackground = true;
        // Cancelling here stops a pause that is quickly followed by a resume from being acted on
        // after delayMillis.
        PauseCheck pauseCheck = this.pendingCheck;
        if (pauseCheck != null) {
            WebUtils.mainThreadHandler.removeCallbacks(pauseCheck);
        }
        synchronized (this.lock) {
            Iterator it = this.lifecycleListeners.iterator();
            while (it.hasNext()) {
                ReleasableLifecycle listener = (ReleasableLifecycle) it.next();
                try {
                    listener.onDestroy();
                } catch (Exception e) {
                    AppGlobals.sharedState.errorReporter.report(e,
                            MessageBuilder.build("", ""));
                    Logger2.errorWithThrowable("", e);
                }
            }
            // Errors from visibility listeners are only logged, not sent to the error reporter as
            // lifecycle listener errors are.
            if (z) {
                Iterator it2 = this.visibilityListeners.iterator();
                while (it2.hasNext()) {
                    ResultListener listener = (ResultListener) it2.next();
                    try {
                        listener.onVisibilityChanged(true);
                    } catch (Exception e) {
                        Logger2.errorWithThrowable("", e);
                    }
                }
            } else {
                Logger2.debugChunked(MessageBuilder.build("", ""));
            }
        }
    }

    @Override // android.app.Application$ActivityLifecycleCallbacks
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override // android.app.Application$ActivityLifecycleCallbacks
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override // android.app.Application$ActivityLifecycleCallbacks
    public final void onActivityStarted(Activity activity) {
        setCurrentActivity(activity);
    }

    @Override // android.app.Application$ActivityLifecycleCallbacks
    public final void onActivityStopped(Activity activity) {
    }
}
