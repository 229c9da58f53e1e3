package app.core2;

import android.content.Context;

/** Builds the native ad loader from the graph's context and channel factory. */
public class NativeAdLoaderFactory implements Provider3 {
    public final Supplier contextSupplier;
    public final Supplier executorSupplier;

    public NativeAdLoaderFactory(Supplier contextSupplier, Supplier executorSupplier) {
        this.contextSupplier = contextSupplier;
        this.executorSupplier = executorSupplier;
    }

    @Override
    public final NativeAdLoader get() {
        return new NativeAdLoader((Context) this.contextSupplier.get(), (ChannelFactory) this.executorSupplier.get());
    }
}
