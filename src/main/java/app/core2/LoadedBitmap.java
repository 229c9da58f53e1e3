package app.core2;

import android.graphics.drawable.Drawable;
import android.net.Uri;

/** A native ad image once loaded: its drawable, source address, scale and size. */
public final class LoadedBitmap {
    public final Drawable drawable;
    public final Uri uri;
    public final double scale;
    public final int width;
    public final int height;

    public LoadedBitmap(Drawable drawable, Uri uri, double scale, int width, int height) {
        this.drawable = drawable;
        this.uri = uri;
        this.scale = scale;
        this.width = width;
        this.height = height;
    }
}
