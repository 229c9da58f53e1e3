/*
 * Immutable rectangle plus a flags value, built from an origin and a size but stored as its four
 * edges.
 */
package app.core2;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public final class BoundsRect {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;
    public final int flags;

    /**
     * Edges are derived from the size. For example, left 10 with width 5 gives right 15, and top 2
     * with height 3 gives bottom 5.
     */
    public BoundsRect(float left, float top, float width, float height, int flags) {
        this.left = left;
        this.top = top;
        this.right = left + width;
        this.bottom = top + height;
        this.flags = flags;
    }
}
