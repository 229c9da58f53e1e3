package app.core2;

/** One of Futures' shared instances; kind tells which. */
public final class DirectAdapter {
    public final int kind;

    public DirectAdapter(int kind) {
        this.kind = kind;
    }
}
