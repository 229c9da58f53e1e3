/*
 * Provider that returns the owner's current value field on every get.
 */
package app.core2;

public final class ValueSupplier8 implements Provider3 {
    public final ValueOwner owner;

    public ValueSupplier8(ValueOwner owner) {
        this.owner = owner;
    }

    @Override
    public final Object get() {
        return owner.value;
    }
}
