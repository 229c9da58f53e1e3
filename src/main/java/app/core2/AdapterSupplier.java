package app.core2;

import ads.client.ClientAdListener;

public final class AdapterSupplier implements Provider3 {
    public final AdapterHolder holder;

    public AdapterSupplier(AdapterHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Object get() {
        return (ClientAdListener) this.holder.listener;
    }
}
