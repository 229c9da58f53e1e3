package app.core2;

/** One of the crypto key factory's shared helpers, made once in its static fields; kind tells which. */
public class ExecutorPool {
    public final int kind;

    public ExecutorPool(int kind) {
        this.kind = kind;
    }
}
