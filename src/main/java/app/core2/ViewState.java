package app.core2;

import android.graphics.Rect;

/** One view's state on screen as its tracker last saw it: whether it shows, and where. */
public final class ViewState {
    public final boolean visible;
    public final Rect bounds;

    public ViewState(boolean visible, Rect bounds) {
        this.visible = visible;
        this.bounds = bounds;
    }
}
