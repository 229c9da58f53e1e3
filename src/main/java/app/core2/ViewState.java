package app.core2;

import android.graphics.Rect;

import java.util.List;

/**
 * One view's state on screen as its tracker last saw it: whether it shows and where (bounds, its visible rectangle
 * on screen), whether it is attached and its window's visibility, the window's visible frame, the view's whole
 * rectangle on screen, its visible part in its own coordinates, its hit rectangle in its parent, and the visible
 * rectangles the signals name.
 */
public final class ViewState {
    public final boolean visible;
    public final Rect bounds;
    public final Rect visibleBounds;
    public final boolean attached;
    public final int visibility;
    public final Rect windowBounds;
    public final Rect globalBounds;
    public final Rect localBounds;
    public final boolean localVisible;
    public final Rect hitBounds;
    public final List visibleRects;

    public ViewState(boolean visible, Rect bounds, boolean attached, int visibility, Rect windowBounds, Rect globalBounds,
            Rect localBounds, boolean localVisible, Rect hitBounds, List visibleRects) {
        this.visible = visible;
        this.bounds = bounds;
        this.visibleBounds = bounds;
        this.attached = attached;
        this.visibility = visibility;
        this.windowBounds = windowBounds;
        this.globalBounds = globalBounds;
        this.localBounds = localBounds;
        this.localVisible = localVisible;
        this.hitBounds = hitBounds;
        this.visibleRects = visibleRects;
    }
}
