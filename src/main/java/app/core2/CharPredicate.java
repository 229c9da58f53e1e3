/*
 * Adapts matches(char) to Predicate by unboxing each Character argument in test.
 */
package app.core2;

public abstract class CharPredicate implements Predicate {
    public abstract boolean matches(char c);

    @Override
    public final boolean test(Object character) {
        return matches(((Character) character).charValue());
    }
}
