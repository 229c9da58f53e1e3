package app.core2;

/** Takes one value and acts on it. */
public interface Accepter<T> {
    void accept(T value);
}
