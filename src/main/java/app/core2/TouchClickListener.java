/*
 * Flags the owner as clicked on any touch and performs a click when the finger lifts.
 */
package app.core2;

import android.view.MotionEvent;
import android.view.View;

public final class TouchClickListener implements View.OnTouchListener {
    public final ServiceComponent owner;

    public TouchClickListener(ServiceComponent serviceComponent) {
        owner = serviceComponent;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        owner.clickState.clicked = true;
        if (view != null && motionEvent.getAction() == MotionEvent.ACTION_UP) {
            view.performClick();
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
