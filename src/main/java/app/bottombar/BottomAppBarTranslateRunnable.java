/*
 * Runnable that sets the menu view's X translation to appBar.G(menuView, index, animate). The
 * value is computed when run executes, so posting the runnable defers the computation.
 */
package app.bottombar;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BottomAppBarTranslateRunnable implements Runnable {

    public final BottomAppBar appBar;
    public final ActionMenuView menuView;
    public final int index;
    public final boolean animate;

    public BottomAppBarTranslateRunnable(
            BottomAppBar appBar, ActionMenuView menuView, int index, boolean animate) {
        this.appBar = appBar;
        this.menuView = menuView;
        this.index = index;
        this.animate = animate;
    }

    @Override
    public void run() {
        menuView.setTranslationX(appBar.G(menuView, index, animate));
    }
}
