package app.core2;

/** Argument checks of the media classes. */
public final class InternalErrors {
    private InternalErrors() {
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
}
