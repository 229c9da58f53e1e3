package app.core2;

public final class WrappingProvider implements Provider3 {

    public final Supplier supplier;
    public WrappingProvider(Supplier supplier) {this.supplier=supplier;}
    @Override
    public final Object get() {
        return new CallbackAdapter((StringResultCallback)supplier.get());
    }
}
