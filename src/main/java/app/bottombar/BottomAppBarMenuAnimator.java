/*
 * Runs after an animation ends without being cancelled. If the bar holds a nonzero pending value
 * in x0, it clears the menu and passes that value to p. It then sets the menu view's X translation
 * through BottomAppBarTranslateRunnable.
 */
package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BottomAppBarMenuAnimator extends AnimatorListenerAdapter {

    public final BottomAppBar appBar;
    public final ActionMenuView menuView;
    public final int index;
    public final boolean animate;
    /**
     * Set by onAnimationCancel. Android also calls onAnimationEnd after a cancel, and this flag
     * makes that call do nothing.
     */
    public boolean cancelled;

    public BottomAppBarMenuAnimator(
            BottomAppBar appBar, ActionMenuView menuView, int index, boolean animate) {
        super();
        this.appBar = appBar;
        this.menuView = menuView;
        this.index = index;
        this.animate = animate;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!cancelled) {
            boolean shouldSetTranslation = false;
            int pendingMenu = appBar.x0;
            if (pendingMenu != 0) {
                // x0 is reset before the menu is rebuilt, so one pending value is applied only
                // once.
                appBar.x0 = 0;
                appBar.getMenu().clear();
                appBar.p(pendingMenu);
                shouldSetTranslation = true;
            }

            Runnable runnable =
                    new BottomAppBarTranslateRunnable(appBar, menuView, index, animate);
            // After the menu was replaced, wait for the next layout pass.
            if (shouldSetTranslation) {
                menuView.post(runnable);
            } else {
                // The menu was left as it was, so the translation is set right away.
                runnable.run();
            }
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        cancelled = true;
    }
}
