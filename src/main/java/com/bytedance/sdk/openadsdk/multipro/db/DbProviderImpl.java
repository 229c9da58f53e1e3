/*
 * Serves database requests that arrive as Uris and maps each onto the SQLite database from
 * DbManager. Each operation rejects a null or empty path, splits the path on a decoded separator
 * and requires the handler piece to equal a decoded constant before touching the table named by
 * the next piece. dispatchUriAction also reads a fifth piece naming an action: raw SQL taken from
 * a query parameter, or beginning, marking successful or ending a transaction. Every operation
 * holds one static lock, so within this process they run one at a time. Paths that are too short
 * or do not match give null or 0 instead of an error.
 */
package com.bytedance.sdk.openadsdk.multipro.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.core.DbManager;
import com.bytedance.sdk.openadsdk.core.AdSdkManager2;
import com.bytedance.sdk.openadsdk.multipro.ProviderHandler;

public class DbProviderImpl implements ProviderHandler {
    /**
     * Static, so all instances share one lock around the database.
     */
    private static final Object dbLock = new Object();
    /**
     * getContext falls back to the SDK-wide context while this field is null.
     */
    private Context context;

    @Override 
    public void release() {
    }

    @Override 
    public String getAuthority() {
        return stringtable.StringDecoder.decode("", "");
    }

    private boolean isInvalidUri(Uri uri) {
        // A null Uri and a Uri whose path is null or empty are both rejected here, before any
        // split.
        boolean z = uri == null || TextUtils.isEmpty(uri.getPath());
        if (z) {
            Logger2.debug(stringtable.StringDecoder.decode("", ""), stringtable.StringDecoder.decode("", ""));
        }
        return z;
    }

    @Override 
    public Cursor queryUri(Uri uri, String[] strArr, String str, String[] strArr2, String str2) {
        synchronized (dbLock) {
            if (isInvalidUri(uri)) {
                return null;
            }
            // segment 2 selects the handler, segment 3 is the table name
            String[] split = uri.getPath().split(stringtable.StringDecoder.decode("", ""));
            // Fewer than four pieces returns null; pieces after index 3 are ignored.
            if (split != null && split.length >= 4) {
                String str3 = split[2];
                String str4 = split[3];
                if (stringtable.StringDecoder.decode("", "").equals(str3)) {
                    // Group-by and having are passed as null, so remote queries cannot group; the
                    // returned Cursor is left open for the caller to close.
                    return DbManager.getInstance(getContext()).getDatabase().query(str4, strArr, str, strArr2, null, null, str2);
                }
                return null;
            }
            return null;
        }
    }

    @Override 
    public String dispatchUriAction(Uri uri) {
        synchronized (dbLock) {
            if (isInvalidUri(uri)) {
                return null;
            }
            String[] split = uri.getPath().split(stringtable.StringDecoder.decode("", ""));
            // Five pieces are needed here because index 4 names the action.
            if (split != null && split.length >= 5) {
                String str = split[2];
                String str2 = split[3];
                String str3 = split[4];
                if (stringtable.StringDecoder.decode("", "").equals(str)) {
                    if (stringtable.StringDecoder.decode("", "").equals(str3)) {
                        // The SQL arrives Uri-encoded in a query parameter and is decoded before
                        // running; a missing or empty value runs nothing.
                        String queryParameter = uri.getQueryParameter(stringtable.StringDecoder.decode("", ""));
                        if (!TextUtils.isEmpty(queryParameter)) {
                            DbManager.getInstance(getContext()).getDatabase().execSQL(Uri.decode(queryParameter));
                        }
                    } else if (stringtable.StringDecoder.decode("", "").equals(str3)) {
                        // A transaction started here stays open across calls until a later call
                        // ends it, and SQLite requires each beginTransaction to be matched by
                        // endTransaction on the same thread.
                        DbManager.getInstance(getContext()).getDatabase().beginTransaction();
                    } else if (stringtable.StringDecoder.decode("", "").equals(str3)) {
                        DbManager.getInstance(getContext()).getDatabase().setTransactionSuccessful();
                    } else if (stringtable.StringDecoder.decode("", "").equals(str3)) {
                        DbManager.getInstance(getContext()).getDatabase().endTransaction();
                    }
                }
                // Returns null whatever happened, so callers get no result from an action.
                return null;
            }
            return null;
        }
    }

    @Override 
    public Uri insertUri(Uri uri, ContentValues contentValues) {
        synchronized (dbLock) {
            if (isInvalidUri(uri)) {
                return null;
            }
            String[] split = uri.getPath().split(stringtable.StringDecoder.decode("", ""));
            if (split != null && split.length >= 4) {
                String str = split[2];
                String str2 = split[3];
                if (stringtable.StringDecoder.decode("", "").equals(str)) {
                    // The new row id is dropped and null is returned even when the insert
                    // succeeds.
                    DbManager.getInstance(getContext()).getDatabase().insert(str2, null, contentValues);
                }
                return null;
            }
            return null;
        }
    }

    @Override 
    public int deleteUri(Uri uri, String str, String[] strArr) {
        synchronized (dbLock) {
            if (isInvalidUri(uri)) {
                return 0;
            }
            String[] split = uri.getPath().split(stringtable.StringDecoder.decode("", ""));
            if (split != null && split.length >= 4) {
                String str2 = split[2];
                String str3 = split[3];
                if (stringtable.StringDecoder.decode("", "").equals(str2)) {
                    // Returns the number of rows deleted, or 0 when the handler piece does not
                    // match.
                    return DbManager.getInstance(getContext()).getDatabase().delete(str3, str, strArr);
                }
                return 0;
            }
            return 0;
        }
    }

    @Override 
    public int updateUri(Uri uri, ContentValues contentValues, String str, String[] strArr) {
        synchronized (dbLock) {
            if (isInvalidUri(uri)) {
                return 0;
            }
            String[] split = uri.getPath().split(stringtable.StringDecoder.decode("", ""));
            if (split != null && split.length >= 4) {
                String str2 = split[2];
                String str3 = split[3];
                if (stringtable.StringDecoder.decode("", "").equals(str2)) {
                    // Returns the number of rows changed, or 0 when the handler piece does not
                    // match.
                    return DbManager.getInstance(getContext()).getDatabase().update(str3, contentValues, str, strArr);
                }
                return 0;
            }
            return 0;
        }
    }

    private Context getContext() {
        // The assigned context wins; otherwise the SDK-wide one is used.
        Context context = this.context;
        return context == null ? AdSdkManager2.getContext() : context;
    }
}
