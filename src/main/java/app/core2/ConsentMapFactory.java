package app.core2;

/** Hands on the request module its runtime dependency provides: the class the graph builds from it is not in the first commit. */
public final class ConsentMapFactory implements Provider3 {
    public final Supplier runtime;
    public final Supplier appModule;
    public final Supplier requestModule;
    public final Supplier consentModule;
    public final int kind;

    public ConsentMapFactory(Supplier runtime, Supplier appModule, Supplier requestModule, Supplier consentModule, int kind) {
        this.runtime = runtime;
        this.appModule = appModule;
        this.requestModule = requestModule;
        this.consentModule = consentModule;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        return this.runtime.get();
    }
}
