/*
 * Supplies the listener from the shared AdapterHolder, read on each get call and cast to
 * AdListener.
 */
package app.core2;

import app.remote2.AdListener;

public final class AdapterSupplier implements Provider3 {
    public final AdapterHolder holder;

    public AdapterSupplier(AdapterHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Object get() {
        return (AdListener) this.holder.listener;
    }
}
