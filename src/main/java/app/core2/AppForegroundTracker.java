/*
 * Tracks whether the app counts as foreground from activity lifecycle callbacks, and pushes
 * changes to ad WebViews and the impression tracker. Only the started and stopped callbacks act.
 * Started sets the flag to false. Stopped decides from process importance and from whether any
 * started, unfinished ad session has a view holding window focus. setForeground reacts only to
 * real changes. It notifies only after hasRegisteredCallbacks is true, and it touches the
 * impression tracker only when webViewHolder is non-null.
 */
package app.core2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import java.util.Collection;
import java.util.Objects;

public final class AppForegroundTracker implements Application.ActivityLifecycleCallbacks {
    @SuppressLint("StaticFieldLeak")
    public static final AppForegroundTracker INSTANCE = new AppForegroundTracker();
    /**
     * Gates every side effect of setForeground; while false, only the flag itself changes.
     */
    public boolean hasRegisteredCallbacks = false;
    public boolean isForeground = false;
    public SingletonState webViewHolder;

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        setForeground(false);
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        ActivityManager.RunningAppProcessInfo processInfo = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(processInfo);
        int importance = processInfo.importance;
        // Stays true unless the view of some live session currently holds window focus.
        boolean noFocusedView = true;
        for (AdSession2 session : (Collection<AdSession2>) SessionRegistry.INSTANCE.getActiveSessions()) {
            if (session.started && !session.finished) {
                View adView = session.getAdView();
                if (adView != null) {
                    if (adView.hasWindowFocus()) {
                        noFocusedView = false;
                    }
                }
            }
        }
        // Foreground only when importance differs from IMPORTANCE_FOREGROUND (100) and no ad view
        // has focus. For example, importance 100 gives false, importance 200 with a focused ad
        // view gives false, and importance 200 with none focused gives true.
        setForeground(!(importance == 100 || !noFocusedView));
    }

    /**
     * Runs the same script on each session's WebView that is still referenced, passing one of two
     * state strings chosen by isForeground. Sessions whose WebView has been collected are skipped.
     */
    public final void notifyWebViews() {
        boolean foreground = this.isForeground;
        for (AdSession2 session : (Collection<AdSession2>) SessionRegistry.INSTANCE.getSessions()) {
            WebViewBridge3 bridge3 = session.adSessionDriver;
            if (bridge3.webViewRef.get() != null) {
                String state = true != foreground ? StringTable.Decoder.decode("", "") : StringTable.Decoder.decode("", "");
                ScriptRunner scriptRunner = ScriptRunner.INSTANCE;
                scriptRunner.runScript(bridge3.getWebView(), StringTable.Decoder.decode("", ""), new Object[]{state});
            }
        }
    }

    public final void setForeground(boolean z) {
        // Returns early when the value is unchanged, so repeated lifecycle callbacks do not notify
        // the WebViews again.
        if (this.isForeground != z) {
            this.isForeground = z;
            if (this.hasRegisteredCallbacks) {
                notifyWebViews();
                if (this.webViewHolder != null) {
                    // Going to background schedules an impression traversal. Going to foreground
                    // removes the pending secondRunnable and clears the shared handler, so a later
                    // switch does not cancel again.
                    if (!z) {
                        ImpressionTracker2.INSTANCE.scheduleTraversal();
                    } else {
                        ImpressionTracker2 impressionTracker2 = ImpressionTracker2.INSTANCE;
                        Objects.requireNonNull(impressionTracker2);
                        Handler handler = ImpressionTracker2.handler;
                        if (handler != null) {
                            handler.removeCallbacks(ImpressionTracker2.secondRunnable);
                            ImpressionTracker2.handler = null;
                        }
                    }
                }
            }
        }
    }
}
