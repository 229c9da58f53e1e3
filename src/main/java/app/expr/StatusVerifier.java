/*
 * Accepts only the values 1 and 2 and rejects every other integer.
 */
package app.expr;

public final class StatusVerifier implements Verifier {
    public static final StatusVerifier INSTANCE = new StatusVerifier();

    public final boolean test(int i) {
        if (i == 1 || i == 2) {
            return true;
        }
        return false;
    }
}
