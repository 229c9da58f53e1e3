/*
 * Shares one supplier built from a ConfigLoader around an EnabledFlag; get casts its result to
 * BoolFlagSource.
 */
package app.expr;

import app.text.StringDecoder;

public final class Analytics implements Supplier {
    public static final Analytics INSTANCE = new Analytics();
    public final Supplier provider = StringDecoder.wrap(new ConfigLoader(new EnabledFlag()));

    public final BoolFlagSource get() {
        return (BoolFlagSource) this.provider.get();
    }
}
