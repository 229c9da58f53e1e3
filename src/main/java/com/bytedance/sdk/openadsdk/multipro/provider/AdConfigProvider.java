/*
 * Answers small queries across processes. The static helpers get a remote provider binder and call
 * getType on a URI built from MultiProcessConfig.authority and decoded path pieces. Each helper
 * returns false or null if there is no context, no binder, or any exception. On the serving side,
 * handleQuery picks an operation from the third path element and answers with a
 * RequestFrequencyLimiter result as a string. Insert, delete, update and cursor queries do
 * nothing.
 */
package com.bytedance.sdk.openadsdk.multipro.provider;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.bytedance.sdk.component.dispatch.IRemoteProvider;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.core.AdSdkManager2;
import com.bytedance.sdk.openadsdk.core.ratelimit.RequestFrequencyLimiter;
import com.bytedance.sdk.openadsdk.multipro.CrossProcessDbApi;
import com.bytedance.sdk.openadsdk.multipro.MultiProcessConfig;
import com.bytedance.sdk.openadsdk.multipro.db.MultiProcessDbProxy;

public class AdConfigProvider implements CrossProcessDbApi {

    /**
     * Returns true only when the remote answer equals a decoded constant. adType is appended as
     * the last piece of the URI.
     */
    public static boolean isAdAvailable(String adType) {
        if (AdSdkManager2.getContext() == null) {
            return false;
        }
        try {
            final IRemoteProvider provider = getRemoteClient();
            if (provider != null) {
                final Uri uri = Uri.parse(buildBaseUri() + StringTable.StringDecoder.decode("", "") + StringTable.StringDecoder.decode("", "") + adType);
                // getType is used as a channel that returns a single string.
                final String result = provider.getType(uri);
                return StringTable.StringDecoder.decode("", "").equals(result);
            }
        } catch (final Throwable ignored) {
        }
        return false;
    }

    /**
     * Same pattern as isAdAvailable, with a fixed path and no argument.
     */
    public static boolean isServiceAlive() {
        if (AdSdkManager2.getContext() == null) {
            return false;
        }
        try {
            final IRemoteProvider provider = getRemoteClient();
            if (provider != null) {
                final Uri uri = Uri.parse(buildBaseUri() + StringTable.StringDecoder.decode("", ""));
                final String result = provider.getType(uri);
                return StringTable.StringDecoder.decode("", "").equals(result);
            }
        } catch (final Throwable ignored) {
        }
        return false;
    }

    /**
     * Unlike the two boolean helpers, returns the remote string unchanged, or null on any failure.
     */
    public static String getRemoteValue() {
        if (AdSdkManager2.getContext() == null) {
            return null;
        }
        try {
            final IRemoteProvider provider = getRemoteClient();
            if (provider != null) {
                final Uri uri = Uri.parse(buildBaseUri() + StringTable.StringDecoder.decode("", ""));
                return provider.getType(uri);
            }
        } catch (final Throwable ignored) {
        }
        return null;
    }

    /**
     * Exceptions are swallowed, so callers treat a failed binder lookup the same as a missing one.
     */
    private static IRemoteProvider getRemoteClient() {
        try {
            if (AdSdkManager2.getContext() != null) {
                return MultiProcessDbProxy.getBinder(AdSdkManager2.getContext());
            }
        } catch (final Throwable ignored) {
        }
        return null;
    }

    @Override
    public String getType() {
        return StringTable.StringDecoder.decode("", "");
    }

    @Override
    public void onCreate() {

    }

    @Override
    public String handleQuery(final Uri uri) {
        Logger2.log(StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", "") + uri);
        // Precondition: the URI must have a path that splits into at least three elements, since
        // index 2 selects the operation.
        final String[] paths = uri.getPath().split(StringTable.StringDecoder.decode("", ""));
        final String queryPath = paths[2];
        if (StringTable.StringDecoder.decode("", "").equals(queryPath)) {
            // codeId is null if the query parameter is absent, and is passed to the limiter as is.
            final String codeId = uri.getQueryParameter(StringTable.StringDecoder.decode("", ""));
            // tryRequest decides whether this code id may make a request, and its boolean is
            // mapped to one of two decoded strings.
            final boolean allowed = RequestFrequencyLimiter.getInstance().tryRequest(codeId);
            return allowed ? StringTable.StringDecoder.decode("", "") : StringTable.StringDecoder.decode("", "");
        } else if (StringTable.StringDecoder.decode("", "").equals(queryPath)) {
            // Reports the limiter's overall limited state as one of two decoded strings.
            final boolean limited = RequestFrequencyLimiter.getInstance().isLimited();
            return limited ? StringTable.StringDecoder.decode("", "") : StringTable.StringDecoder.decode("", "");
        } else if (StringTable.StringDecoder.decode("", "").equals(queryPath)) {
            // Returns the limiter's string directly, which can be whatever the limiter gives back.
            return RequestFrequencyLimiter.getInstance().getMostFrequentTag();
        }
        // Any unrecognised operation answers null.
        return null;
    }

    @Override
    public int delete(final Uri uri, final ContentValues contentValues, final String s, final String[] strings) {
        // Deletion is not supported and always reports 0 rows.
        return 0;
    }

    @Override
    public Uri insert(final Uri uri, final ContentValues contentValues) {
        return null;
    }

    @Override
    public int update(final Uri uri, final String s, final String[] strings) {
        return 0;
    }

    @Override
    public Cursor queryCursor(final Uri uri, final String[] strings, final String s, final String[] strings1, final String s1) {
        // No cursor queries are served, so callers always get null.
        return null;
    }

    /**
     * Authority followed by three decoded pieces; every client URI starts with this prefix.
     */
    private static String buildBaseUri() {
        return MultiProcessConfig.authority + StringTable.StringDecoder.decode("", "") + StringTable.StringDecoder.decode("", "") + StringTable.StringDecoder.decode("", "");
    }
}
