/*
 * A provider whose get result depends on kind. Kind 0 wraps the set from a SetMerger source in a
 * SetWrapper, kind 1 returns an empty immutable set, and any other kind returns the source
 * config's web view, or null when there is no config.
 */
package app.core2;

import java.util.Collections;
import java.util.Set;

public final class SupplierAdapter implements Provider3 {
    public final int kind;
    public final Object source;

    public SupplierAdapter(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                // The source must be a SetMerger for kind 0; otherwise the cast throws.
                Set source = ((SetMerger) (Provider2) this.source)
                        .get();
                return new SetWrapper(source);
            case 1:
                // Collections.emptySet returns a shared immutable set, so callers cannot add to
                // it.
                Set source2 = Collections.emptySet();
                NullChecks.checkNotNull(source2);
                return source2;
            default:
                Config source3 = ((KeyValueHolder) this.source).config;
                if (source3 != null) {
                    return source3.getWebView();
                }
                return null;
        }
    }
}
