package app.core2;

public final class StringProvider2 implements Provider3 {
    public final ConstantSupplier source;

    public final String getValue() {
        return (String) this.source.value;
    }

    @Override
    public final Object get() {
        return (String) this.source.value;
    }

    public StringProvider2(ConstantSupplier source) {
        this.source = source;
    }
}
