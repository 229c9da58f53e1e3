// Stand-in for the AppLovin SDK's in-memory-stream cache (com.applovin.impl.sdk.CacheManager), not in the project.
// The same cache folder as FileCacheManager, read and written as byte streams; nothing is fetched from the absent
// ad network.
package com.applovin.impl.sdk;

import com.applovin.impl.sdk.events.RequestStats;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public class CacheManager extends FileCacheManager {

    public ByteArrayOutputStream readFile(final File file) {
        try (InputStream in = new FileInputStream(file)) {
            final ByteArrayOutputStream out = new ByteArrayOutputStream();
            final byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return out;
        } catch (IOException e) {
            return null;
        }
    }

    /** Fetching from the ad network: unavailable. */
    public ByteArrayOutputStream download(final String url, final List<String> prefixes, final boolean followRedirects,
                                          final RequestStats stats) {
        return null;
    }

    public void writeToFile(final ByteArrayOutputStream stream, final File file) {
        try (OutputStream out = new FileOutputStream(file)) {
            stream.writeTo(out);
        } catch (IOException ignored) {
            // The resource stays uncached
        }
    }
}
