/*
 * Moves the host's listener source to the top-left corner of each reported view's bounds; the
 * source must be a PositionedSource.
 */
package app.core2;

import android.graphics.Rect;

public final class TouchRectHandler implements ViewStateListener {
    public final Config host;

    public TouchRectHandler(Config host) {
        this.host = host;
    }

    @Override
    public final void onViewState(ViewState viewState) {
        ListenableSource source = host.getListener();
        Rect bounds = viewState.bounds;
        ((PositionedSource) source).setPosition(bounds.left, bounds.top);
    }
}
