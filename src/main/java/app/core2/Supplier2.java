package app.core2;

/** Supplies a value. */
public interface Supplier2<T> extends Supplier {
    T get();
}
