package app.core2;

/** Provides the web view bridge of the module it was built with. */
public class BridgeSupplier implements Provider3 {
    public final BridgeModule owner;

    public BridgeSupplier(BridgeModule owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return this.owner.container;
    }
}
