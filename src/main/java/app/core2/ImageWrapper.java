package app.core2;

/** One image of a native ad, read through its binder interface. */
public class ImageWrapper {
    public final RemoteImage image;

    public ImageWrapper(RemoteImage image) {
        this.image = image;
    }
}
