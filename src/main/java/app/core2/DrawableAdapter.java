/*
 * Exposes an ad overlay's image to a remote caller through a wrapped reference, and computes
 * aspect ratios of wrapped drawables.
 */
package app.core2;

import android.graphics.drawable.Drawable;
import android.os.RemoteException;

import app.wrapper.ObjectWrapper;
import app.wrapper.ObjectWrapper2;

public final class DrawableAdapter extends MediaContentStub {
    public final AdOverlayInfo provider;

    public ObjectWrapper drawableRef;

    /**
     * The result is width divided by height, so a 200 by 100 drawable gives 2.0. It is 0 when the
     * reference is null, the unwrapped drawable is null, or either intrinsic dimension is -1
     * (unknown).
     */
    public static float getAspectRatio(ObjectWrapper ref) {
        if (ref == null) {
            return 0.0f;
        }
        Drawable drawable = (Drawable) ObjectWrapper2.unwrap(ref);
        if (drawable != null && drawable.getIntrinsicWidth() != -1
                && drawable.getIntrinsicHeight() != -1) {
            return (float) drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight();
        }
        return 0.0f;
    }

    public DrawableAdapter(AdOverlayInfo adOverlayInfo) {
        this.provider = adOverlayInfo;
    }


    @Override
    public final ObjectWrapper getDrawable() throws RemoteException {
        // A stored reference wins. Otherwise the overlay's images are fetched and their metadata
        // wrapper is returned without being stored, or null is returned when there are no images.
        ObjectWrapper cachedRef = this.drawableRef;
        if (cachedRef != null) {
            return cachedRef;
        }
        AdOverlayInfo adOverlay = this.provider;
        RemoteMetadata drawable = adOverlay.getImages();
        if (drawable == null) {
            return null;
        }
        return drawable.getMetadata();
    }
}
