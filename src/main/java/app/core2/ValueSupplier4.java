/*
 * Provider3 that reads the wrapped object's value field on every get call, so later changes to
 * that field are seen.
 */
package app.core2;

public final class ValueSupplier4 implements Provider3 {
    public final WrappedValue source;

    public ValueSupplier4(WrappedValue valueSource) {
        this.source = valueSource;
    }

    @Override
    public final Object get() {
        return this.source.value;
    }
}
