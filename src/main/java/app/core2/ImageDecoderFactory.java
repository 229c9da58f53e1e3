/*
 * Each get call asks the source afresh, and kind does not change the result.
 */
package app.core2;

/** Binds the header callback its source provides. */
public final class ImageDecoderFactory implements Provider3 {
    public final Supplier source;
    public final int kind;

    public ImageDecoderFactory(Supplier source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        return this.source.get();
    }
}
