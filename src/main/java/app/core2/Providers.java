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

    /** A factory that builds the supplier's value on its first create and hands the same value after. */
    public static ObjectFactory asFactory(Supplier supplier) {
        return memoize(supplier)::get;
    }
}
