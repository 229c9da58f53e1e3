/*
 * Shared Verifier that accepts an int exactly when SupportHelper.mapIndex maps it to a nonzero
 * value.
 */
package app.expr;

import support.SupportHelper;

public final class TruthyPredicate implements Verifier {
    public static final TruthyPredicate INSTANCE = new TruthyPredicate();

    @Override // app.expr.Verifier
    public final boolean test(int i) {
        return SupportHelper.mapIndex(i) != 0;
    }
}
