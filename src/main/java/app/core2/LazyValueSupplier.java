/*
 * Builds a fresh value on each get call instead of caching it: kind 0 yields a DeepLinkHandler,
 * kind 1 an empty set, and any other kind a request token.
 */
package app.core2;

import ads.webview.AdSignalsManager;

import java.util.Collections;
import java.util.Objects;
import java.util.Set;

/**
 *
 * Supplies one of several values, chosen by the kind given at construction.
 *
 */
public final class LazyValueSupplier implements Supplier2 {
    public final Object source;
    public final int kind;
    public LazyValueSupplier(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            // source must be a ConfigHolder3; a null source passes the cast but fails
            // requireNonNull.
            case 0: {
                ConfigHolder3 configHolder3 = (ConfigHolder3) source;
                Objects.requireNonNull(configHolder3);
                AdSignalsManager adSignalsManager = new AdSignalsManager(configHolder3.context, configHolder3.config);
                return new DeepLinkHandler(adSignalsManager);
            }
            case 1: {
                Set set = Collections.EMPTY_SET;
                CodecUtil.checkNotNull(set);
                return set;
            }
            // Kinds 2 and up, and negative kinds, land here; source must be a CallbackAdapter
            // whose obj is a ParcelableRequest.
            default: {
                String str = ((ParcelableRequest) ((CallbackAdapter) source).obj).token;
                CodecUtil.checkNotNull(str);
                return str;
            }
        }
    }
}
