/*
 * A stateless predicate that casts its input to String and passes any non-null value.
 */
package app.core2;

public final class NonNullStringPredicate implements Predicate {
    public static final NonNullStringPredicate INSTANCE = new NonNullStringPredicate();

    @Override // app.core2.Predicate
    public final boolean test(Object obj) {
        return ((String) obj) != null;
    }
}
