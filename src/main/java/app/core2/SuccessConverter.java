package app.core2;

/** One of Futures' shared instances; kind tells which. */
public final class SuccessConverter {
    public final int kind;

    public SuccessConverter(int kind) {
        this.kind = kind;
    }
}
