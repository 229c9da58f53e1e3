/*
 * Watches the touches on an ad view and turns each tap into one call of the wide onClick hook. The
 * hook gets the raw screen points of the down and up, the touch steps, and whether the finger
 * lifted inside the view. The framework's own click that follows a tap is swallowed, while a click
 * with no touch is still passed on.
 */
package com.bytedance.sdk.openadsdk.core.click;

import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;

import org.json.JSONObject;

/**
 * Base of the ad click listeners: records where and when a touch went down and up, with each touch step,
 * and hands a finished tap to {@link #onClick}; a click that came with no touch (keyboard, accessibility) too.
 */
public abstract class BaseClickListener implements View.OnTouchListener, View.OnClickListener {

    /**
     * One touch step as MotionEvent gives it: masked action, contact size, pressure, and event
     * time on the uptime clock.
     */
    public static class TouchCallback {
        public final int action;
        public final float size;
        public final float pressure;
        public final long time;

        public TouchCallback(int action, float size, float pressure, long time) {
            this.action = action;
            this.size = size;
            this.pressure = pressure;
            this.time = time;
        }
    }

    /**
     * Wall-clock millis of the last down (x) and last up (y).
     */
    public long x;
    public long y;
    public int z;
    public int touchX;
    public int touchY;
    public JSONObject extra;

    private float downX;
    private float downY;
    /**
     * Keyed by masked action, so only the latest step of each kind is kept; of many MOVE events,
     * just the last remains.
     */
    private final SparseArray<TouchCallback> touchCallbacks = new SparseArray<>();
    private boolean tapHandled;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                x = System.currentTimeMillis();
                // Clears the previous gesture's steps; the DOWN itself is then stored by the put
                // after the switch.
                touchCallbacks.clear();
                break;
            case MotionEvent.ACTION_UP:
                y = System.currentTimeMillis();
                touchCallbacks.put(event.getActionMasked(), new TouchCallback(event.getActionMasked(), event.getSize(), event.getPressure(), event.getEventTime()));
                // Uses view-local coordinates; lifting outside the view's bounds gives isValid
                // false.
                boolean inside = event.getX() >= 0 && event.getX() < v.getWidth()
                        && event.getY() >= 0 && event.getY() < v.getHeight();
                // Marks the tap as already reported, so the framework's onClick(View) that follows
                // does not report it again.
                tapHandled = inside;
                onClick(v, downX, downY, event.getRawX(), event.getRawY(), touchCallbacks, inside);
                // Returns false so the view keeps handling the touch and can still fire its click.
                return false;
            default:
                break;
        }
        touchCallbacks.put(event.getActionMasked(), new TouchCallback(event.getActionMasked(), event.getSize(), event.getPressure(), event.getEventTime()));
        return false;
    }

    public void onClick(View v, float downX, float downY, float upX, float upY, SparseArray<TouchCallback> map, boolean isValid) {
    }

    @Override
    public void onClick(View v) {
        if (tapHandled) {
            tapHandled = false;
            return;
        }
        // A click with no tap first, such as from keyboard or accessibility, reuses the last down
        // point as both the down and the up, along with the last gesture's steps.
        onClick(v, downX, downY, downX, downY, touchCallbacks, true);
    }
}
