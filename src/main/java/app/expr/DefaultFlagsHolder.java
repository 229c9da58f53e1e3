/*
 * Singleton supplier that loads FlagProviderB through a ConfigLoader and returns the value cast to
 * BooleanSettings, throwing ClassCastException for any other type.
 */
package app.expr;

import app.text.StringDecoder;

public final class DefaultFlagsHolder implements Supplier {
    public static final DefaultFlagsHolder INSTANCE = new DefaultFlagsHolder();
    public final Supplier provider = StringDecoder.wrap(new ConfigLoader(new FlagProviderB()));

    public final Object get() {
        return (BooleanSettings) this.provider.get();
    }
}
