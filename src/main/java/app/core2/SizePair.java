package app.core2;

/**
 * Immutable pair of int width and height, each set once by the constructor.
 */
public final class SizePair {
    public final int width;
    public final int height;

    public SizePair(int w, int h) {
        this.width = w;
        this.height = h;
    }
}
