/*
 * A provider that defers to a ResultSource. Each get goes through load and asks the source again,
 * so this class caches nothing.
 */
package app.core2;

public final class LazyResultProvider implements Provider3 {
    public final ResultSource source;

    public LazyResultProvider(ResultSource resultSource) {
        this.source = resultSource;
    }

    @Override // app.core2.Provider3
    public final Object get() {
        return load();
    }

    public final RequestData load() {
        return this.source.getResult();
    }
}
