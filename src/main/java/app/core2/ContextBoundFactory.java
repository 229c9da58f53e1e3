/*
 * Builds a new HTTP range data source on each call, taking timeouts and byte limits from the
 * owner's settings.
 */
package app.core2;

import java.util.Objects;

public final class ContextBoundFactory implements Handle {
    @Override
    public final DataSource create() {
        final SourceOwner owner = this.owner;
        final String url = this.url;
        final boolean flag = this.flag;
        // A null owner throws NullPointerException even when the flag is off, because its settings
        // are still read.
        Objects.requireNonNull(owner);
        // The owner is only handed on when the flag is set.
        final SourceOwner source = flag ? owner : null;
        // The settings are read at each create call, so every new source gets their current
        // values.
        final SourceSettings settings = owner.settings;
        return new HttpRangeDataSource(url, source, settings.connectTimeout, settings.readTimeout, settings.maxBytes, settings.chunkBytes);
    }
    
    public ContextBoundFactory(SourceOwner owner, final String url, final boolean flag) {
        this.owner = owner;
        this.url = url;
        this.flag = flag;
    }
    
    public final SourceOwner owner;
    public final String url;
    public final boolean flag;
}
