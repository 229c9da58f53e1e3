package app.core2;

/** The owner of a video surface: holds the host of the listener told when the surface is done. */
public final class SurfaceOwner {
    public final Object holder;

    public SurfaceOwner(Object holder) {
        this.holder = holder;
    }
}
