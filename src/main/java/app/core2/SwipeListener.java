/*
 * Acts only on flings: it sorts the fling into one direction code and, when that code equals the
 * renderer's getVisibleCount value, reports a click on the state's container view with a time
 * derived from distance and velocity. Every callback returns false, so no gesture is consumed.
 */
package app.core2;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class SwipeListener implements GestureDetector.OnGestureListener {
    public final AdRenderer viewHost;
    public final NativeAdView3 state;

    @Override // android.view.GestureDetector.OnGestureListener
    public final boolean onDown(MotionEvent e) {
        return false;
    }

    @Override // android.view.GestureDetector.OnGestureListener
    public final void onLongPress(MotionEvent e) {
    }

    @Override // android.view.GestureDetector.OnGestureListener
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override // android.view.GestureDetector.OnGestureListener
    public final void onShowPress(MotionEvent e) {
    }

    @Override // android.view.GestureDetector.OnGestureListener
    public final synchronized boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    public SwipeListener(AdRenderer viewHost, NativeAdView3 state) {
        this.viewHost = viewHost;
        this.state = state;
    }

    @Override // android.view.GestureDetector.OnGestureListener
    public final synchronized boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        AdRenderer injectedView = this.viewHost;
        // Without a renderer the fling is ignored.
        if (injectedView == null) {
            return false;
        }
        float absVelocityX = Math.abs(velocityX);
        float absVelocityY = Math.abs(velocityY);
        int direction = -1;
        int velocity = 0;
        // The horizontal branch needs strictly larger speed, so ties go to the vertical checks.
        // Codes are 1 for right, 2 for left, 8 for downward (screen y grows down) and 4 for
        // upward; zero velocity on the chosen axis leaves -1.
        if (absVelocityX > absVelocityY) {
            if (velocityX > 0.0f) {
                // Distance in pixels over velocity in pixels per second gives seconds, times 1000
                // gives milliseconds; 300 px at 1500 px/s gives 200.
                velocity = (int) ((((e2.getX() - e1.getX()) / velocityX) * 1000.0f));
                direction = 1;
            } else if (velocityX < 0.0f) {
                velocity = (int) ((((e2.getX() - e1.getX()) / velocityX) * 1000.0f));
                direction = 2;
            }
        } else if (velocityY > 0.0f) {
            velocity = (int) ((((e2.getY() - e1.getY()) / velocityY) * 1000.0f));
            direction = 8;
        } else if (velocityY < 0.0f) {
            velocity = (int) ((((e2.getY() - e1.getY()) / velocityY) * 1000.0f));
            direction = 4;
        }
        // A mismatched direction reports nothing.
        if (direction != injectedView.getVisibleCount()) {
            return false;
        }
        injectedView.reportClick(this.state.containerView, velocity);
        return false;
    }
}
