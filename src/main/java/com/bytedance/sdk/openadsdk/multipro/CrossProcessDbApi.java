/*
 * Gives each provider operation a default body, so an implementer overrides only the calls it
 * serves. Several operations come in pairs that default alike: getType with and without a Uri,
 * query and queryCursor, queryValue and handleQuery, and delete and update each with and without
 * ContentValues.
 */
package com.bytedance.sdk.openadsdk.multipro;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

/**
 * One part of the SDK's multi-process content provider (settings, shared preferences, event reports).
 * Each part answers the calls it serves; every other call answers nothing (null or 0 rows).
 */
public interface CrossProcessDbApi {

    default String getName() {
        return null;
    }

    /**
     * init and onCreate do nothing by default, so a part that needs no setup can leave both alone.
     */
    default void init() {
    }

    default void onCreate() {
    }

    default String getType() {
        return null;
    }

    default String getType(Uri uri) {
        return null;
    }

    default Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    default Cursor queryCursor(Uri uri, String[] projection, String selection, String[] selectionArgs,
                               String sortOrder) {
        return null;
    }

    default String queryValue(Uri uri) {
        return null;
    }

    default String handleQuery(Uri uri) {
        return null;
    }

    default Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    default int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    /**
     * Unlike the plain delete, this overload also takes ContentValues; both report zero rows
     * unless overridden.
     */
    default int delete(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    default int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    /**
     * Unlike the update above, this overload takes no ContentValues; both report zero rows unless
     * overridden.
     */
    default int update(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }
}
