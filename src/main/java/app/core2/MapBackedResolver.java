/*
 * Resolves request handlers by looking up the key in the map and ignoring the type argument. A key
 * that is absent yields null.
 */
package app.core2;

import java.util.Map;

public final class MapBackedResolver implements LoaderFactory {
    public final Map map;

    public MapBackedResolver(Map map) {
        this.map = map;
    }

    @Override
    public final RequestHandler2 createRequest(int type, String key) {
        return (RequestHandler2) this.map.get(key);
    }
}
