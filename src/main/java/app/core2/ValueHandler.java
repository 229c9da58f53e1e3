package app.core2;

/** Hands a value on to its end, such as a registered listener that is told to perform. */
public interface ValueHandler {
    void accept(Object value);
}
