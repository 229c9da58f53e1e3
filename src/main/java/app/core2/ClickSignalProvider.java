/*
 * Contract for producing string signals from a context, input text, views and the current
 * activity, and for feeding the implementation the motion events and views it can draw on.
 */
package app.core2;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

public interface ClickSignalProvider {
    String getClickSignal(Context context, String input, View view, Activity activity);

    String getEncryptedSignal(Context context, String input, View view);

    String getSessionSignal(Context context);

    String getViewSignal(Context context, View view, Activity activity);

    void recordMotionEvent(MotionEvent motionEvent);

    void registerView(View view);

    @Deprecated
    void trackTouchDeprecated(int x, int y, int action);
}
