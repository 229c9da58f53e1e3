/*
 * Cache entry header, built from a CacheResponse or read back from a stream by readEntry.
 * readEntry checks a leading magic number and then reads the key, the etag, four longs and a
 * counted header list, in that order. Headers come from the response's full header list when
 * present, otherwise from its header map, one StringPair2 per map entry.
 */
package app.core2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class DiskCacheEntry {

    public final String key;

    public final String etag;

    public final long serverDate;

    public final long ttl;
    public final long softTtl;

    public final List headers;

    private static List toHeaders(CacheResponse response) {
        if (response.allResponseHeaders != null) return response.allResponseHeaders;
        Map headerMap = response.responseHeaders;
        List entries = new ArrayList(headerMap.size());
        for (Map.Entry entry : (Set<Map.Entry>) headerMap.entrySet()) {
            entries.add(new StringPair2((String) entry.getKey(), (String) entry.getValue()));
        }
        return entries;
    }

    public DiskCacheEntry(String key, String etag, long serverDate, long ttl, long softTtl,
                   long maxAge, List headers) {
        this.key = key;
        // An empty etag is stored as null, so callers only have to test for null.
        this.etag = "".equals(etag) ? null : etag;
        this.serverDate = serverDate;
        this.ttl = ttl;
        this.softTtl = softTtl;
        this.maxAge = maxAge;
        this.headers = headers;
    }

    /**
     * Neither constructor sets size, so it starts at 0.
     */
    public long size;
    public final long maxAge;

    public DiskCacheEntry(String key, CacheResponse response) {
        this(key, response.etag, response.serverDate, response.ttl, response.softTtl, response.maxAge,
                toHeaders(response));
    }

    /**
     * Reads the header of a cache disk entry.
     */
    public static DiskCacheEntry readEntry(CountingInputStream input) throws IOException {
        int magic = DiskLruCache.readInt(input);
        // Any other leading int aborts the read with IOException before any field is read.
        if (magic != 538247942) {
            // Magic number didn't match what we expected.
            throw new IOException();
        }
        String key = DiskLruCache.readString(input);
        String etag = DiskLruCache.readString(input);
        long serverDate = DiskLruCache.readLong(input);
        long ttl = DiskLruCache.readLong(input);
        long softTtl = DiskLruCache.readLong(input);
        long maxAge = DiskLruCache.readLong(input);
        List headers = readHeaderList(input);
        return new DiskCacheEntry(key, etag, serverDate, ttl, softTtl, maxAge, headers);
    }

    private static List readHeaderList(CountingInputStream inputStream) throws IOException {
        int size = DiskLruCache.readInt(inputStream);
        // A negative count raises IOException; zero gives the shared empty list, which the loop
        // never adds to.
        if (size < 0) throw new IOException(androidx.appcompat.widget.c0_2.a("N8hG89k56wsg32v+4iiqHCzXQqo=\n", "Ra0nl5Fcim8=\n", new StringBuilder(), size));
        List entries = size == 0 ? Collections.emptyList() : new ArrayList();
        for (int i = 0; i < size; ++i) {
            // Names and values are interned, so repeated header strings across entries share one
            // instance.
            String name = DiskLruCache.readString(inputStream).intern();
            String value = DiskLruCache.readString(inputStream).intern();
            entries.add(new StringPair2(name, value));
        }
        return entries;
    }
}
