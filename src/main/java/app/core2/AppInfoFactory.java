package app.core2;

/** Hands on its version dependency's value: the class the graph builds from it is not in the first commit. */
public final class AppInfoFactory implements Provider3 {
    public final Supplier version;
    public final int kind;

    public AppInfoFactory(Supplier version, int kind) {
        this.version = version;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        return this.version.get();
    }
}
