package app.core2;

import app.strings.StringDecoder;

/** One of Futures' shared instances; kind tells which. Supplies the name the signal service's cache-set logger gives a step. */
public final class ProviderFactory14 implements Supplier {
    public final int kind;

    public ProviderFactory14(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        return StringDecoder.decode("", "");
    }
}
