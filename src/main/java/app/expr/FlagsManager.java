/*
 * Singleton supplier of a ResettableFlag loaded from FeatureFlags3; refresh fetches that flag and
 * calls its reset.
 */
package app.expr;

import app.text.StringDecoder;

public final class FlagsManager implements Supplier {
    public static final FlagsManager INSTANCE = new FlagsManager();
    public final Supplier provider = StringDecoder.wrap(new ConfigLoader(new FeatureFlags3()));

    public static void refresh() {
        ((ResettableFlag) INSTANCE.get()).reset();
    }

    public final ResettableFlag get() {
        return (ResettableFlag) this.provider.get();
    }
}
