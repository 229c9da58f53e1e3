/*
 * Provider that returns the Holder given at construction on every get call.
 */
package app.core2;

public final class ProviderWrapper2 implements Provider3 {
    public final Holder holder;

    public ProviderWrapper2(Holder holder) {
        this.holder = holder;
    }

    @Override
    public final Object get() {
        return this.holder;
    }
}
