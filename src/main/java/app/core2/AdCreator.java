package app.core2;

/** Builds an ad loader's request component for a load (the signal factory its request source calls back). */
public final class AdCreator implements SignalFactory {
    public final AbstractAdLoader loader;
    public final int kind;

    public AdCreator(AbstractAdLoader loader, int kind) {
        this.loader = loader;
        this.kind = kind;
    }

    @Override
    public final ResultBuilder buildSignal(Marker8 signal) {
        return this.loader.buildAdRequest(signal);
    }
}
