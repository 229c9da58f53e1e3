package app.core2;

/** A key's secret bytes as the key builder takes them: data holds their ImmutableBytes. */
public final class SecretBytesHolder {
    public final Object data;
    public final int kind;

    public SecretBytesHolder(Object data, int kind) {
        this.data = data;
        this.kind = kind;
    }
}
