/*
 * A shared validator that accepts only 0 and 1; any other int, such as 2 or -1, is invalid.
 */
package app.core2;

public final class TypeCheckPredicate implements ValueChecker {

    public static final TypeCheckPredicate INSTANCE = new TypeCheckPredicate();

    @Override
    public final boolean isValid(int value) {
        return value == 0 || value == 1;
    }
}
