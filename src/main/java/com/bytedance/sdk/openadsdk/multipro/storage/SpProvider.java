/*
 * Answers storage requests on the provider side. Each method splits the URI path on a fixed
 * separator, takes the action or type name from the third cell and the key from the fourth, reads
 * the file name from a query parameter, and hands the work to SpHelper. query lists a file as
 * rows, queryValue returns one value or a contains flag as text, insert and update write one
 * value, and delete clears a file or removes one key.
 */
package com.bytedance.sdk.openadsdk.multipro.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.bytedance.sdk.openadsdk.core.AdSdkManager2;
import com.bytedance.sdk.openadsdk.multipro.CrossProcessDbApi;

import java.util.Map;
import java.util.Set;

import strings.StringDecoder;

/**
 * Provider对外提供服务的接口
 *
 */
public class SpProvider implements CrossProcessDbApi {
    private Context context;

    @Override
    public void onCreate() {

    }

    @Override
    public String getType() {
        return StringDecoder.decode("", "");
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The path must split into at least three cells, or four for per-key actions, or indexing
        // throws ArrayIndexOutOfBoundsException.
        String path = uri.getPath();
        String[] cells = path.split(StringDecoder.decode("", ""));
        String action = cells[2];
        if (action.equals(StringDecoder.decode("", ""))) {
            String name = uri.getQueryParameter(StringDecoder.decode("", ""));
            Map<String, ?> map = SpHelper.getAll2(getContext(), name);
            if (map != null) {
                // Each row holds the key, a type label picked from the value's runtime type, and
                // the value; any other type leaves the label null.
                MatrixCursor cursor = new MatrixCursor(new String[]{StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", "")});
                Set<String> strings = map.keySet();
                for (String str : strings) {
                    Object object = map.get(str);
                    Object[] objs = new Object[3];
                    objs[0] = str;
                    objs[2] = object;
                    if (object instanceof Boolean) {
                        objs[1] = StringDecoder.decode("", "");
                    } else if (object instanceof String) {
                        objs[1] = StringDecoder.decode("", "");
                    } else if (object instanceof Integer) {
                        objs[1] = StringDecoder.decode("", "");
                    } else if (object instanceof Long) {
                        objs[1] = StringDecoder.decode("", "");
                    } else if (object instanceof Float) {
                        objs[1] = StringDecoder.decode("", "");
                    }
                    cursor.addRow(objs);
                }
                return cursor;
            }
            return null;
        }
        // Any action other than the listing one returns no cursor.
        return null;
    }

    @Override
    public String queryValue(Uri uri) {
        String[] cells = uri.getPath().split(StringDecoder.decode("", ""));
        String action = cells[2];
        String key = cells[3];
        if (action.equals(StringDecoder.decode("", ""))) {
            // When the action cell matches one fixed value, the answer is SpHelper.contains as
            // "true" or "false".
            return SpHelper.contains(AdSdkManager2.getContext(), uri.getQueryParameter(StringDecoder.decode("", "")), key) + "";
        }
        // Otherwise the action cell names the value type, which SpHelper.getString uses to pick
        // the typed getter.
        return SpHelper.getString(getContext(), uri.getQueryParameter(StringDecoder.decode("", "")), key, action) + "";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        if (values == null) return null;
        String path = uri.getPath();
        String[] cells = path.split(StringDecoder.decode("", ""));
        String action = cells[2];
        String key = cells[3];

        // A missing column or a null value writes nothing.
        Object value = values.get(StringDecoder.decode("", ""));
        if (value != null) {
            SpHelper.put2(getContext(), uri.getQueryParameter(StringDecoder.decode("", "")), key, value);
        }
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        String path = uri.getPath();
        String[] cells = path.split(StringDecoder.decode("", ""));
        String method = cells[2];
        // One action clears the whole file. Any other removes the fourth-cell key, and only when
        // the file contains it.
        if (method.equals(StringDecoder.decode("", ""))) {
            String name = uri.getQueryParameter(StringDecoder.decode("", ""));
            SpHelper.clear(getContext(), name);
        } else {
            String key = cells[3];
            String name = uri.getQueryParameter(StringDecoder.decode("", ""));
            boolean contains = SpHelper.contains(getContext(), name, key);
            if (contains) {
                SpHelper.remove(getContext(), name, key);
            }
        }
        // Returns 0 whether or not anything was deleted.
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        if (values == null) return 0;
        // update shares insert's path, so both store through SpHelper.put2.
        insert(uri, values);
        return 0;
    }

    private Context getContext() {
        // Falls back to the SDK context when this instance has no context set.
        return this.context == null ? AdSdkManager2.getContext() : context;
    }
}
