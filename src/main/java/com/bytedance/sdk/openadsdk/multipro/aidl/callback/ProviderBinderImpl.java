/*
 * Implements the remote provider stub by forwarding query, getType, insert, delete and update to
 * the DbProviderImpl this instance holds. Results are turned into binder-friendly forms: the query
 * cursor becomes a Map, and the inserted Uri becomes a string.
 */
package com.bytedance.sdk.openadsdk.multipro.aidl.callback;

import android.content.ContentValues;
import android.net.Uri;

import com.bytedance.sdk.component.dispatch.IRemoteProvider;
import com.bytedance.sdk.openadsdk.multipro.db.DbProviderImpl;
import com.bytedance.sdk.openadsdk.multipro.db.MultiProcessDbProxy;

import java.util.Map;

/**
 * The provider binder of the SDK's own process: hands each call straight to the database provider.
 */
public class ProviderBinderImpl extends IRemoteProvider.RemoteStub {

    private static volatile ProviderBinderImpl instance;
    private final DbProviderImpl provider = new DbProviderImpl();

    /**
     * Double-checked locking on the volatile field means callers share one instance, and with it
     * one DbProviderImpl, once it is built.
     */
    public static ProviderBinderImpl getInstance() {
        if (instance == null) {
            synchronized (ProviderBinderImpl.class) {
                if (instance == null) {
                    instance = new ProviderBinderImpl();
                }
            }
        }
        return instance;
    }

    @Override
    public Map query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return MultiProcessDbProxy.cursorToMap(provider.queryUri(uri, projection, selection, selectionArgs, sortOrder));
    }

    @Override
    public String getType(Uri uri) {
        // getType answers with the provider's uri action result, not with a MIME type of its own.
        return provider.dispatchUriAction(uri);
    }

    @Override
    public String insert(Uri uri, ContentValues values) {
        Uri result = provider.insertUri(uri, values);
        // A null insert result stays null instead of turning into text.
        return result == null ? null : result.toString();
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return provider.deleteUri(uri, selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return provider.updateUri(uri, values, selection, selectionArgs);
    }
}
