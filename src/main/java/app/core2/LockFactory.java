package app.core2;

/** One of the crypto key factory's shared helpers, made once in its static fields; kind tells which. */
public class LockFactory {
    public final int kind;

    public LockFactory(int kind) {
        this.kind = kind;
    }
}
