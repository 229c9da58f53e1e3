package app.core2;

/** Tells an adapter-init observer that the initialization batch could not start (kind: the variant, 1). */
public class ErrorEvent implements Accepter {
    public final int kind;

    public ErrorEvent(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object listener) {
        ((AdapterInitObserver) listener).onInitFailed();
    }
}
