package app.core2;

/** Factory of the object graph's providers: each made provider builds its value once and keeps it. */
public final class Providers {
    private Providers() {
    }

    public static Provider2 memoize(Supplier supplier) {
        return LazyProvider.memoize(supplier instanceof Provider2 ? (Provider2) supplier : supplier::get);
    }

    public static Provider2 of(Supplier supplier) {
        return memoize(supplier);
    }
}
