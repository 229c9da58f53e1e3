/*
 * Maps a decoded Bitmap to a LoadedBitmap by wrapping it in a BitmapDrawable and attaching the
 * URL, scale, width and height fixed at construction.
 */
package app.core2;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;

public final class BitmapLoadMapper implements Mapper {
    public final int height;
    public final String url;
    public final double scale;
    public final int width;

    public BitmapLoadMapper(String str, double d, int i, int i2) {
        this.url = str;
        this.scale = d;
        this.width = i;
        this.height = i2;
    }

    @Override
    public final Object apply(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        return new LoadedBitmap(new BitmapDrawable(Resources.getSystem(), bitmap), Uri.parse(this.url), this.scale, this.width, this.height);
    }
}
