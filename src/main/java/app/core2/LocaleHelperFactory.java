package app.core2;

/** Binds the locale entry its source provides into the named-payload map. */
public final class LocaleHelperFactory implements Provider3 {
    public final Supplier locale;
    public final int kind;

    public LocaleHelperFactory(Supplier locale, int kind) {
        this.locale = locale;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        return this.locale.get();
    }
}
