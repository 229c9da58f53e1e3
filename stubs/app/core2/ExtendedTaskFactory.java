// Stands in for the ad SDK's legacy click-signal collector (the concrete TouchTracker that runs the signal engine's
// program for an SDK version). The engine is absent here (see FlagUtils.prepare): each signal is answered with the
// failure code TouchTracker.buildSignal gives when its engine fails, and touches and views are let go.
package app.core2;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

public class ExtendedTaskFactory implements ClickSignalProvider {
    /** Read by callers before they build one, so the class is set up first. */
    public static final int TYPE = 0;
    private static final String NO_SIGNAL = Integer.toString(7);

    public final String version;

    public ExtendedTaskFactory(Context context, String version, boolean forceLoad) {
        this.version = version;
    }

    @Override
    public String getClickSignal(Context context, String input, View view, Activity activity) {
        return NO_SIGNAL;
    }

    @Override
    public String getEncryptedSignal(Context context, String input, View view) {
        return NO_SIGNAL;
    }

    @Override
    public String getSessionSignal(Context context) {
        return NO_SIGNAL;
    }

    @Override
    public String getViewSignal(Context context, View view, Activity activity) {
        return NO_SIGNAL;
    }

    @Override
    public void recordMotionEvent(MotionEvent motionEvent) {
    }

    @Override
    public void registerView(View view) {
    }

    @Override
    @Deprecated
    public void trackTouchDeprecated(int x, int y, int action) {
    }
}
