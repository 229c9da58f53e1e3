/*
 * Handles touch events and dismissal, and reports view and click state as JSON objects.
 */
package app.core2;

import android.view.MotionEvent;

import org.json.JSONObject;

public interface TouchEventHandler {

    void onDismiss();

    JSONObject getViewJson();

    JSONObject getClickJson();

    void onTouch2(MotionEvent event);
}
