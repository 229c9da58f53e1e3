// Stand-in for Lottie's image asset (images.ImageAsset): an image of an animation and its loaded bitmap.
package images;

import android.graphics.Bitmap;

public final class ImageAsset {
    public Bitmap bitmap;
}
