/*
 * Holds one DrawableAdapter, set at construction and read through a synchronized getter.
 */
package app.core2;

public final class ValueHolder2 {
    public DrawableAdapter target;

    public ValueHolder2(DrawableAdapter drawableAdapter) {
        this.target = drawableAdapter;
    }

    public final synchronized DrawableAdapter getTarget() {
        return this.target;
    }
}
