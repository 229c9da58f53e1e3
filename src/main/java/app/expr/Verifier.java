package app.expr;

/** Tells whether a number names a value of an enumerated field. */
public interface Verifier {
    boolean test(int value);
}
