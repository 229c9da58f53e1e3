/*
 * Disables both the close button view and its inner button while a fade-in runs, and re-enables
 * them when it ends or is cancelled. This keeps the button from being clicked while it is still
 * transparent.
 */
package ad.overlay;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class CloseButtonAnimatorListener extends AnimatorListenerAdapter {
    public final CloseButtonView closeButtonView;

    public CloseButtonAnimatorListener(CloseButtonView closeButtonView) {
        this.closeButtonView = closeButtonView;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        setControlsEnabled(true);
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        setControlsEnabled(true);
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        setControlsEnabled(false);
    }

    /**
     * Both views are toggled because each one carries the click listener.
     */
    public final void setControlsEnabled(boolean enabled) {
        this.closeButtonView.setEnabled(enabled);
        this.closeButtonView.closeButton.setEnabled(enabled);
    }
}
