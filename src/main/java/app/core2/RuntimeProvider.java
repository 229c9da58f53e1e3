package app.core2;

/** Provides the ads runtime's info from the provider it holds. */
public class RuntimeProvider implements Provider3 {
    public final Provider2 runtime;

    public RuntimeProvider(Provider2 runtime) {
        this.runtime = runtime;
    }

    @Override
    public final Object get() {
        return this.runtime.get();
    }
}
