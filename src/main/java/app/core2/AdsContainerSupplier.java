package app.core2;

/** Supplies the AdsContainer it was made with. */
public class AdsContainerSupplier implements Provider3 {
    public final AdsContainer container;

    public AdsContainerSupplier(AdsContainer container) {
        this.container = container;
    }

    @Override
    public final AdsContainer get() {
        return this.container;
    }
}
