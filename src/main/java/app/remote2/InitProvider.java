/*
 * Runs startup work when Android attaches this provider to the application. attachInfo reads the
 * application's meta-data bundle, makes sure the shared CacheHolder exists, validates the
 * configured entries and, when allowed, starts a CacheLoader thread at most once per CacheHolder.
 * Missing meta-data is only logged, while wrongly typed or malformed entries throw
 * IllegalStateException and so abort startup.
 */
package app.remote2;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.BaseBundle;
import android.text.TextUtils;

import app.core2.CacheHolder;
import app.core2.CacheLoader;
import app.core2.Logger2;
import app.instant.PackageManagerHolder;
import app.strings.StringDecoder;

// InitProvider: a ContentProvider kept only for its side effects in attachInfo. It reads the
// application's manifest metadata and may start a CacheLoader thread.
//
// All data-access methods (query, insert, update, delete, getType) return null/0.
public final class InitProvider extends ContentProvider {
    @Override
    public final void attachInfo(Context context, ProviderInfo providerInfo) {
        BaseBundle metaData = null;
        try {
            // A package that is not found or a null anywhere in this chain leaves metaData null,
            // which leads only to an error log below.
            metaData = PackageManagerHolder.getPackageManager(context)
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException | NullPointerException e) {
            Logger2.errorWithThrowable(StringDecoder.decode("", ""), e);
        }

        if (CacheHolder.instance == null) {
            // Created lazily so the started flag checked below belongs to one shared holder.
            CacheHolder.instance = new CacheHolder();
        }
        CacheHolder cacheHolder = CacheHolder.instance;

        if (metaData == null) {
            Logger2.errorChunked(StringDecoder.decode("", ""));
        } else {
            String moduleId;
            Boolean disableAutoCache;
            String loaderMajorVersion;
            try {
                // A value of the wrong type makes the cast fail, and it is rethrown as
                // IllegalStateException so a misconfigured manifest stops initialisation; the next
                // two entries are handled the same way.
                moduleId = (String) metaData.get(StringDecoder.decode("", ""));
            } catch (ClassCastException e) {
                throw new IllegalStateException(StringDecoder.decode("", ""), e);
            }
            try {
                disableAutoCache = (Boolean) metaData.get(StringDecoder.decode("", ""));
            } catch (ClassCastException e) {
                throw new IllegalStateException(StringDecoder.decode("", ""), e);
            }
            try {
                loaderMajorVersion = (String) metaData.get(StringDecoder.decode("", ""));
            } catch (ClassCastException e) {
                throw new IllegalStateException(StringDecoder.decode("", ""), e);
            }

            if (moduleId != null) {
                // A module id that is present has to match the expected pattern, otherwise startup
                // fails.
                if (!moduleId.matches(StringDecoder.decode("", ""))) {
                    throw new IllegalStateException(StringDecoder.decode("", ""));
                }
                Logger2.debugChunked(StringDecoder.decode("", "") + moduleId);
                // The loader starts only when auto-caching is not explicitly disabled (an absent
                // value counts as enabled) and compareAndSet flips started from false to true, so
                // a repeated attach starts no second thread.
                if ((disableAutoCache == null || !disableAutoCache)
                        && cacheHolder.started.compareAndSet(false, true)) {
                    Thread thread = new Thread(new CacheLoader(cacheHolder, context, moduleId));
                    thread.start();
                }
            } else {
                // Without a module id, a non-empty loader version is required; both null and an
                // empty string throw.
                if (TextUtils.isEmpty(loaderMajorVersion)) {
                    throw new IllegalStateException(StringDecoder.decode("", ""));
                }
                Logger2.debugChunked(StringDecoder.decode("", "") + loaderMajorVersion);
            }
        }

        if (metaData != null) {
            // Both flags default to false when absent and only decide whether extra debug lines
            // are logged.
            boolean debugFlag = metaData.getBoolean(StringDecoder.decode("", ""), false);
            boolean verboseFlag = metaData.getBoolean(StringDecoder.decode("", ""), false);
            if (debugFlag) {
                Logger2.debugChunked(StringDecoder.decode("", ""));
            }
            if (verboseFlag) {
                Logger2.debugChunked(StringDecoder.decode("", ""));
            }
        }

        // Reached only when none of the configuration checks above has thrown.
        super.attachInfo(context, providerInfo);
    }

    @Override
    public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public final String getType(Uri uri) {
        return null;
    }

    @Override
    public final Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public final int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public final boolean onCreate() {
        return false;
    }
}
