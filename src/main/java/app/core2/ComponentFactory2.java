/*
 * Builds a new ContextComponent on every get call from a Context and an AdMetadata pulled fresh
 * from the two injected sources.
 */
package app.core2;

import android.content.Context;

public final class ComponentFactory2 implements Provider3 {
    public final Provider2 contextSource;
    public final Provider2 metadataSource;

    public ComponentFactory2(Provider2 contextSource, Provider2 metadataSource) {
        this.contextSource = contextSource;
        this.metadataSource = metadataSource;
    }

    @Override
    public final ContextComponent get() {
        // The casts require the sources to be those concrete provider types; any other type fails
        // with a ClassCastException at call time.
        ContextProvider5 contextProvider =
                (ContextProvider5) contextSource;
        Context ctx = contextProvider.getContext();

        ContextSource metadataProvider =
                (ContextSource) metadataSource;
        AdMetadata metadata = metadataProvider.getValue();

        return new ContextComponent(ctx, metadata);
    }
}
