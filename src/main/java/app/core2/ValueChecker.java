package app.core2;

/** Tells whether an int is a known value of a message enum. */
public interface ValueChecker {
    boolean isValid(int value);
}
