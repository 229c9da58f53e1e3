package app.core2;

/** Hands on its runtime dependency's value: the class the graph builds from it is not in the first commit. */
public final class ConsentCheckFactory implements Provider3 {
    public final Supplier runtime;
    public final Supplier requestModule;
    public final Supplier consentModule;
    public final Supplier appModule;
    public final Supplier permissions;

    public ConsentCheckFactory(Supplier runtime, Supplier requestModule, Supplier consentModule, Supplier appModule, Supplier permissions) {
        this.runtime = runtime;
        this.requestModule = requestModule;
        this.consentModule = consentModule;
        this.appModule = appModule;
        this.permissions = permissions;
    }

    @Override
    public final Object get() {
        return this.runtime.get();
    }
}
