package app.core2;

public final class ValueHolder2 {
    public ListenerEvent target;

    public ValueHolder2(DrawableAdapter drawableAdapter) {
        this.target = drawableAdapter;
    }

    public final synchronized ListenerEvent getTarget() {
        return this.target;
    }
}
