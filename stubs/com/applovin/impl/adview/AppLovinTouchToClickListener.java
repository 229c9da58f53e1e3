// Stand-in for the AppLovin SDK class com.applovin.impl.adview.AppLovinTouchToClickListener, which the first commit
// does not hold: it turns a touch on a view into a click at the touched point.
package com.applovin.impl.adview;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import com.applovin.impl.sdk.SdkInstance;
import com.applovin.impl.sdk.config.SettingKey;

public class AppLovinTouchToClickListener implements View.OnTouchListener {

    /**
     * The touch action that counts as the click.
     */
    public enum ClickRecognitionState {
        DISABLED, ACTION_DOWN, ACTION_POINTER_UP, ACTION_UP
    }

    public interface OnClickListener {

        void onClick(View view, PointF point);
    }

    private final ClickRecognitionState state;
    private final OnClickListener listener;

    public AppLovinTouchToClickListener(final SdkInstance sdk, final SettingKey<Integer> stateKey, final Context context,
                                        final OnClickListener listener) {
        final int ordinal = sdk.getSetting(stateKey);
        final ClickRecognitionState[] states = ClickRecognitionState.values();
        this.state = ordinal >= 0 && ordinal < states.length ? states[ordinal] : ClickRecognitionState.ACTION_DOWN;
        this.listener = listener;
    }

    @Override
    public boolean onTouch(final View view, final MotionEvent event) {
        final int action = event.getActionMasked();
        final boolean click = (state == ClickRecognitionState.ACTION_DOWN && action == MotionEvent.ACTION_DOWN)
                || (state == ClickRecognitionState.ACTION_POINTER_UP && action == MotionEvent.ACTION_POINTER_UP)
                || (state == ClickRecognitionState.ACTION_UP && action == MotionEvent.ACTION_UP);
        if (click) {
            listener.onClick(view, new PointF(event.getX(), event.getY()));
        }
        return true;
    }
}
