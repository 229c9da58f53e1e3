/*
 * Singleton supplier that builds a ConfigLoader over FlagProviderA once per holder and returns
 * each supplied value cast to BooleanFlag2.
 */
package app.expr;

import app.text.StringDecoder;

public final class DefaultSettingsHolder implements Supplier {
    public static final DefaultSettingsHolder INSTANCE = new DefaultSettingsHolder();
    public final Supplier provider = StringDecoder.wrap(new ConfigLoader(new FlagProviderA()));

    public final Object get() {
        return (BooleanFlag2) this.provider.get();
    }
}
