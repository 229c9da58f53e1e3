package app.core2;

/** Supplies an instance of T, made or cached as the implementation decides. */
public interface Provider2<T> extends Supplier {
    T get();
}
