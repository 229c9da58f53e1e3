/*
 * Produces a value only when get is called, choosing by kind: kind 0 fetches a user agent for a
 * config holder's context and name, and any other kind returns a Holder's stored value.
 */
package app.core2;

import java.util.Objects;

import ads.webview.AdServices;

public final class LazyStringSupplier implements Supplier2 {
    public final int kind;
    public final Object source;

    public LazyStringSupplier(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0: {
                ConfigHolder3 holder = (ConfigHolder3) this.source;
                // Fails fast on a null source before the user agent lookup.
                Objects.requireNonNull(holder);
                String value = AdServices.instance.webUtils.getUserAgent(holder.context, holder.config.name);
                Assertions.checkNotNull(value);
                return value;
            }
            default:
                // Every kind other than 0 lands here, so source must then be a Holder.
                return ((Holder) this.source).value;
        }
    }
}
