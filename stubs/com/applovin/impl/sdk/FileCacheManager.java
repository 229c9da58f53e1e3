// Stand-in for the AppLovin SDK's file cache (com.applovin.impl.sdk.FileCacheManager), not in the project.
// An ad's resources live on the ad network's servers, which are absent in this build: nothing is fetched, so a
// resource is only found when its file is already in the cache folder.
package com.applovin.impl.sdk;

import android.content.Context;
import android.net.Uri;

import com.applovin.impl.sdk.events.RequestStats;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

public class FileCacheManager {

    private static final String FOLDER = "al";

    /** The cache folder's file for a name. */
    public File getCachedFile(final String name, final Context context) {
        final File folder = new File(context.getCacheDir(), FOLDER);
        folder.mkdirs();
        return new File(folder, name);
    }

    /** The name a url is kept under in the cache, or null when it is not there (it cannot be fetched). */
    public String cacheResource(final Context context, final String url, final String prefix, final List<String> prefixes,
                                final boolean encode, final boolean encodePath, final RequestStats stats) {
        String name = Uri.parse(url).getLastPathSegment();
        if (name == null) {
            return null;
        }
        if (prefix != null) {
            name = prefix + name;
        }
        final File file = getCachedFile(name, context);
        if (!file.exists()) {
            return null;
        }
        stats.addDuration(file.length());
        return name;
    }

    /** Fetching from the ad network: unavailable. */
    public boolean downloadToFile(final File file, final String url, final List<String> prefixes, final RequestStats stats) {
        return false;
    }

    /** Fetching from the ad network: unavailable. */
    public InputStream openStream(final String url, final List<String> prefixes, final boolean followRedirects,
                                  final RequestStats stats) {
        return null;
    }

    public void writeStreamToFile(final InputStream stream, final File file) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            final byte[] buffer = new byte[8192];
            int count;
            while ((count = stream.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
        }
    }

    public String readFileAsString(final File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            final byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            while (read < bytes.length) {
                final int count = in.read(bytes, read, bytes.length - read);
                if (count == -1) {
                    break;
                }
                read += count;
            }
            return new String(bytes, 0, read, StandardCharsets.UTF_8);
        }
    }
}
