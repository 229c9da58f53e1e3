/*
 * Creates a new DrawableAdapter on every get call from the info returned by the supplier, which
 * must be an AdInfoSource.
 */
package app.core2;

public final class DrawableAdapterFactory implements Provider3 {
    public final Supplier provider;

    public DrawableAdapterFactory(Supplier supplier) {
        this.provider = supplier;
    }

    @Override
    public final Object get() {
        return new DrawableAdapter(((AdInfoSource) this.provider).getInfo());
    }
}
