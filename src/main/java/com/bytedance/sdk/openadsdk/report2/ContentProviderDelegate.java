/*
 * Adapts a ProviderHandler to the CrossProcessDbApi interface by forwarding each call to it. Every
 * method tolerates a null handler: calls that return objects give null, delete and update give 0,
 * and init does nothing.
 */
package com.bytedance.sdk.openadsdk.report2;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.bytedance.sdk.component.provider.ProviderHandler;
import com.bytedance.sdk.component.utils.Logger;
import com.bytedance.sdk.openadsdk.multipro.CrossProcessDbApi;

import strings.StringDecoder;

public class ContentProviderDelegate implements CrossProcessDbApi {

    /**
     * Set only by the constructor and may be null.
     */
    private ProviderHandler provider;

    public ContentProviderDelegate(ProviderHandler provider) {
        this.provider = provider;
    }

    @Override
    public String getName() {
        // The name reported to callers is the handler's getType result.
        return this.provider != null ? this.provider.getType() : null;
    }

    @Override
    public void init() {
        if (this.provider != null) {
            this.provider.onCreate();
        }
    }

    @Override
    public String getType(Uri uri) {
        // Logs a debug message, then routes the URI through the handler's dispatch method rather
        // than a getType call.
        Logger.debug(StringDecoder.decode("", ""));
        return this.provider != null ? this.provider.dispatch(uri) : null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        return this.provider != null ? this.provider.query(uri, projection, selection, args, sortOrder) : null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return this.provider != null ? this.provider.insert(uri, values) : null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return this.provider != null ? this.provider.delete(uri, selection, args) : 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return this.provider != null ? this.provider.update(uri, values, selection, args) : 0;
    }
}
