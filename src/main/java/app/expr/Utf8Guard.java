package app.expr;

/** Raised when a string holds a lone surrogate, which UTF-8 can't encode. */
public final class Utf8Guard extends IllegalArgumentException {
    public Utf8Guard(int index, int length) {
        super("Unpaired surrogate at index " + index + " of " + length);
    }
}
