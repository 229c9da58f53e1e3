/*
 * Animator listener that sets the bar's field W to null when the animation ends. The start
 * callback is overridden and does nothing.
 */
package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BottomAppBarWListener extends AnimatorListenerAdapter {

    public final BottomAppBar appBar;

    public BottomAppBarWListener(BottomAppBar appBar) {
        super();
        this.appBar = appBar;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        appBar.W = null;
    }
}
