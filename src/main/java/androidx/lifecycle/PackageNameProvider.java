package androidx.lifecycle;

import android.content.Context;

import java.util.Objects;

import stringtable.StringDecoder;

public final class PackageNameProvider implements provider.ValueSupplier {
    public Object contextProvider;

    public PackageNameProvider(provider.ValueSupplier contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        return Objects.requireNonNull(((Context) ((provider.ValueSupplier) this.contextProvider).get()).getPackageName(), StringDecoder.decode("", ""));
    }
}
