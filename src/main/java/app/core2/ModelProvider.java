/*
 * Builds a new AdModel on every get from the AdOverlayInfo read from source, which must be an
 * AdInfoSource.
 */
package app.core2;

public final class ModelProvider implements Provider3 {
    public final Supplier source;

    @Override
    public final Object get() {
        AdOverlayInfo info = ((AdInfoSource) this.source).getInfo();
        return new AdModel(info);
    }

    public ModelProvider(Supplier source2) {
        this.source = source2;
    }
}
