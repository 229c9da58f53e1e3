/*
 * Callback that passes its stored width and height to the PlayerListener it receives as the
 * result.
 */
package app.core2;

public final class IntPairConsumer implements ResultCallback2 {
    public final int width;
    public final int height;

    @Override
    public final void onResult(Object result) {
        int i = width;
        int h = height;
        ((PlayerListener) result).onVideoSizeChanged(i, h);
    }

    public IntPairConsumer(int w, int h) {
        width = w;
        height = h;
    }
}
