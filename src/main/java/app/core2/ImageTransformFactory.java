/*
 * Passes the source's value through on every get call, and the kind field does not affect it.
 */
package app.core2;

/** Binds the header callback its source provides. */
public final class ImageTransformFactory implements Provider3 {
    public final Supplier source;
    public final int kind;

    public ImageTransformFactory(Supplier source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        return this.source.get();
    }
}
