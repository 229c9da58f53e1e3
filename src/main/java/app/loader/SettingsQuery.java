/*
 * Queries the cache's resolver for its URI with the cache's column names, and copies each row into
 * a map with column 0 as key and column 1 as value.
 */
package app.loader;

import android.database.Cursor;

import androidx.collection.ArrayMap;

import java.util.HashMap;
import java.util.Map;

import app.expr.Supplier2;
import app.expr.UriSettingsCache;

/** Reads every key and value row of a settings cache's content URI into a map. */
public final class SettingsQuery implements Supplier2 {
    public final UriSettingsCache cache;

    public SettingsQuery(UriSettingsCache cache) {
        this.cache = cache;
    }

    @Override
    public final Object get() {
        Cursor cursor = cache.resolver.query(cache.uri, UriSettingsCache.columnNames, null, null, null);
        // A null cursor gives null, which is distinct from the empty map returned for a query with
        // no rows.
        if (cursor == null) {
            return null;
        }
        try {
            int count = cursor.getCount();
            if (count == 0) {
                return java.util.Collections.emptyMap();
            }
            // Up to 256 rows go in an ArrayMap. More go in a HashMap sized to the count with load
            // factor 1.0, so 300 rows need no resize. A repeated key keeps the last row's value.
            Map map = count <= 256 ? new ArrayMap(count) : new HashMap(count, 1.0f);
            while (cursor.moveToNext()) {
                map.put(cursor.getString(0), cursor.getString(1));
            }
            return map;
        } finally {
            cursor.close();
        }
    }
}
