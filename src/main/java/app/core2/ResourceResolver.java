/*
 * Chooses a request handler for a type and URL. A hit in the primary map wins for any type and is
 * returned unwrapped. Otherwise types 1 and 4 have their own lookups, whose results are wrapped in
 * a TransformingSource that builds ResponseHolder objects. Any other type yields null.
 */
package app.core2;

import java.util.Map;

public final class ResourceResolver implements LoaderFactory {
    public final Map primary;
    public final Map secondary;
    public final Map typed;
    public final Provider2 parent;
    public final AppContext config;

    public ResourceResolver(Map primary, Map secondary, Map map3, Provider2 parent, AppContext config) {
        this.primary = primary;
        this.secondary = secondary;
        this.typed = map3;
        this.parent = parent;
        this.config = config;
    }

    @Override
    public RequestHandler2 createRequest(int type, String url) {
        RequestHandler2 req = (RequestHandler2) this.primary.get(url);
        if (req != null) return req;
        switch (type) {
            case 1:
                // Type 1 consults the parent's factory only while a banner listener is configured;
                // otherwise it returns null.
                if (this.config.bannerListener != null) {
                    RequestHandler2 delegated = ((LoaderFactory) this.parent.get()).createRequest(type, url);
                    if (delegated != null) return new TransformingSource(delegated, ResponseHolder::new);
                }
                return null;
            case 4:
                // Type 4 prefers the typed map and falls back to the secondary map.
                RequestHandler2 typedReq = (RequestHandler2) this.typed.get(url);
                if (typedReq != null) return new TransformingSource(typedReq, ResponseHolder::new);
                RequestHandler2 fallback = (RequestHandler2) this.secondary.get(url);
                return fallback != null ? new TransformingSource(fallback, ResponseHolder::new) : null;
            default:
                return null;
        }

    }
}
