package app.core2;

import app.nativead.AdInstance;

/** One image of a native ad (its logo or a main image), read through its binder interface. */
public class ImageDrawableHolder extends AdInstance.NativeAdImage {
    public final RemoteMetadata image;

    public ImageDrawableHolder(RemoteMetadata image) {
        this.image = image;
    }
}
