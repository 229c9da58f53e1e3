package app.core2;

/** One of Futures' shared instances; kind tells which. */
public final class ProviderFactory14 {
    public final int kind;

    public ProviderFactory14(int kind) {
        this.kind = kind;
    }
}
