package com.bytedance.sdk.openadsdk.multipro;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

/**
 * A store the SDK's provider binder hands calls to, by the uri's path: query, an action the uri names,
 * insert, delete and update.
 */
public interface ProviderHandler {

    void release();

    String getAuthority();

    Cursor queryUri(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder);

    String dispatchUriAction(Uri uri);

    Uri insertUri(Uri uri, ContentValues values);

    int deleteUri(Uri uri, String selection, String[] selectionArgs);

    int updateUri(Uri uri, ContentValues values, String selection, String[] selectionArgs);
}
