package app.core2;

/** Turns one value into another. */
public interface Mapper<F, T> {
    T apply(F input);
}
