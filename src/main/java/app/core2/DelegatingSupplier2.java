/*
 * Provider whose kind fixes how target is read: kind 0 wraps the EventSet from a Supplier in a new
 * ShutdownAdapter on each get, and any other kind returns a Holder's current value.
 */
package app.core2;

public final class DelegatingSupplier2 implements Provider3 {
    public final int kind;
    public final Object target;

    public DelegatingSupplier2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // app.core2.Provider3
    public final Object get() {
        switch (this.kind) {
            case 0:
                return new ShutdownAdapter((EventSet) ((Supplier) this.target).get());
            default:
                return ((Holder) this.target).value;
        }
    }
}
