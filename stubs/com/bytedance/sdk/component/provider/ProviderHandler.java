// Stands in for the Pangle SDK's provider part (com.bytedance.sdk.component.provider), not in the project.
package com.bytedance.sdk.component.provider;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

/** A part of a content provider: its name (type), its start, and the calls it serves. */
public interface ProviderHandler {

    String getType();

    void onCreate();

    /** The answer to a call the uri names. */
    String dispatch(Uri uri);

    Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder);

    Uri insert(Uri uri, ContentValues values);

    int delete(Uri uri, String selection, String[] selectionArgs);

    int update(Uri uri, ContentValues values, String selection, String[] selectionArgs);
}
