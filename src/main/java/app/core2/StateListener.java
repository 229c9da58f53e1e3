/*
 * Passes result codes from a ResultListener to its AdClickHandler's reportError and ignores
 * visibility changes.
 */
package app.core2;

import ad.overlay.ResultListener;

public final class StateListener implements ResultListener {
    public final AdClickHandler owner;

    public StateListener(AdClickHandler ad) {
        this.owner = ad;
    }

    @Override
    public final void onVisibilityChanged(boolean isVisible) {
    }

    @Override
    public final void onResult(int result) {
        this.owner.reportError(result);
    }
}
