package app.core2;

/** A key's secret bytes as the key builder takes them, with the access token they were handed under. */
public final class KeyDataSupplier {
    public final ImmutableBytes material;
    public final int access;

    public KeyDataSupplier(ImmutableBytes material, int access) {
        this.material = material;
        this.access = access;
    }
}
