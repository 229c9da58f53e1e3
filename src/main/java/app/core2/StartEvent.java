package app.core2;

/** Tells an adapter-init observer that the named adapter starts initializing (kind: the trace kind, 5). */
public final class StartEvent implements Accepter {
    public final String adapterName;
    public final int kind;

    public StartEvent(String adapterName, int kind) {
        this.adapterName = adapterName;
        this.kind = kind;
    }

    @Override
    public final void accept(Object listener) {
        ((AdapterInitObserver) listener).onAdapterStart(this.adapterName);
    }
}
