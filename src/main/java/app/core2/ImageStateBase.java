package app.core2;

/** An image's state as signals report it: its name and whether it is primary or secondary. */
public abstract class ImageStateBase {
    public abstract String name();

    public abstract boolean isPrimary();

    public abstract boolean isSecondary();
}
