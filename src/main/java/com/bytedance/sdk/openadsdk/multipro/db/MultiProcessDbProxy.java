/*
 * Gives the SDK insert, delete, update and query calls on named tables that work whether or not
 * multi-process mode is on. With MultiProcessConfig disabled each call goes straight to
 * DbManager's database. With it enabled, the call goes through an IRemoteProvider binder as a Uri
 * made of a fixed prefix plus the table name. Calls on the same table are serialized within this
 * process by a lock object kept per table name. Failures are swallowed: deletes and updates return
 * 0, queries return null and inserts do nothing. Query results come back as a map from column name
 * to that column's values in row order.
 */
package com.bytedance.sdk.openadsdk.multipro.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.sdk.component.dispatch.IRemoteProvider;
import com.bytedance.sdk.openadsdk.core.DbManager;
import com.bytedance.sdk.openadsdk.core.AdSdkManager2;
import com.bytedance.sdk.openadsdk.multipro.MultiProcessConfig;
import com.bytedance.sdk.openadsdk.multipro.ProviderConstants;
import com.bytedance.sdk.openadsdk.multipro.aidl.callback.ProviderBinderImpl;
import com.bytedance.sdk.openadsdk.utils.LogHelper;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MultiProcessDbProxy {
    // one lock object per table name
    private static final ConcurrentHashMap<String, Object> dbLocks = new ConcurrentHashMap<>();
    /**
     * Cached after the first successful lookup and never looked up again, so a change to
     * MultiProcessConfig afterwards does not switch the binder.
     */
    public static IRemoteProvider binder;


    /**
     * With multi-process mode on, the binder comes from the BinderPool; otherwise the in-process
     * ProviderBinderImpl is used. On failure the error is logged and the cached value is returned,
     * which may still be null.
     */
    public static IRemoteProvider getBinder(Context context) {
        try {
            if (context == null) {
                context = AdSdkManager2.getContext();
            }
            if (binder == null) {
                if (MultiProcessConfig.isEnabled()) {
                    // binder code 5 is the remote provider
                    binder = IRemoteProvider.RemoteStub.asInterface(com.bytedance.sdk.openadsdk.multipro.aidl.BinderPool.getInstance(context).queryBinder(5));
                } else {
                    binder = ProviderBinderImpl.getInstance();
                }
            }
        } catch (Throwable th) {
            LogHelper.log(stringtable.StringDecoder.decode("", ""));
        }
        return binder;
    }

    private static String getProviderUriPrefix() {
        // Built from decoded constants; callers append the table name to form the request Uri.
        return ProviderConstants.URI_PREFIX + stringtable.StringDecoder.decode("", "") + stringtable.StringDecoder.decode("", "") + stringtable.StringDecoder.decode("", "") + stringtable.StringDecoder.decode("", "") + stringtable.StringDecoder.decode("", "");
    }

    public static void insertValues(Context context, String str, ContentValues contentValues) {
        if (contentValues == null || TextUtils.isEmpty(str)) {
            return;
        }
        // The lock is per table, so writes to different tables can run in parallel.
        synchronized (getTableLock(str)) {
            try {
                if (!MultiProcessConfig.isEnabled()) {
                    DbManager.getInstance(context).getDatabase().insert(str, null, contentValues);
                } else {
                    IRemoteProvider binder2 = getBinder(context);
                    if (binder2 != null) {
                        // The remote insert result is not read; exceptions end up in the empty
                        // catch below.
                        binder2.insert(Uri.parse(getProviderUriPrefix() + str), contentValues);
                    }
                }
            } catch (Throwable unused) {
            }

        }
    }



    public static int deleteRows(Context context, String str, String str2, String[] strArr) {
        if (TextUtils.isEmpty(str)) {
            return 0;
        }
        synchronized (getTableLock(str)) {
            try {
                if (!MultiProcessConfig.isEnabled() ) {
                    // The local path returns the database's own count of deleted rows.
                    return DbManager.getInstance(context).getDatabase().delete(str, str2, strArr);
                }
                IRemoteProvider binder2 = getBinder(context);
                if (binder2 == null) {
                    return 0;
                }
                // Remote failures and a missing binder both become 0, indistinguishable from
                // deleting nothing.
                return binder2.delete(Uri.parse(getProviderUriPrefix() + str), str2, strArr);
            } catch (Throwable unused) {
                return 0;
            }
        }
    }

    public static int updateRows(Context context, String str, ContentValues contentValues, String str2, String[] strArr) {
        if (contentValues == null || TextUtils.isEmpty(str)) {
            return 0;
        }
        synchronized (getTableLock(str)) {
            try {
                if (!MultiProcessConfig.isEnabled()) {
                    return DbManager.getInstance(context).getDatabase().update(str, contentValues, str2, strArr);
                }
                IRemoteProvider binder2 = getBinder(context);
                if (binder2 == null) {
                    return 0;
                }
                return binder2.update(Uri.parse(getProviderUriPrefix() + str), contentValues, str2, strArr);
            } catch (Throwable unused) {
                return 0;
            }
        }
    }

    public static Map<String, List<String>> queryRows(Context context, String str, String[] strArr, String str2, String[] strArr2, String str3, String str4, String str5) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        synchronized (getTableLock(str)) {
            try {
                if (!MultiProcessConfig.isEnabled()) {
                    // The local cursor is converted and closed by cursorToMap before the lock is
                    // released.
                    return cursorToMap(DbManager.getInstance(context).getDatabase().query(str, strArr, str2, strArr2, str3, str4, str5));
                }
                IRemoteProvider binder2 = getBinder(context);
                if (binder2 == null) {
                    return null;
                }
                // Only the order-by argument (str5) is forwarded; the group-by and having
                // arguments (str3, str4) take effect on the local path only.
                return binder2.query(Uri.parse(getProviderUriPrefix() + str), strArr, str2, strArr2, str5);
            } catch (Throwable unused) {
                return null;
            }
        }
    }

    /**
     * For a cursor with columns id and name and rows (1,a) and (2,b) the result is {id:[1,2],
     * name:[a,b]}; a null or empty cursor gives an empty map, not null.
     */
    public static Map<String, List<String>> cursorToMap(Cursor cursor) {
        HashMap hashMap = new HashMap();
        if (cursor != null) {
            try {
                String[] columnNames = cursor.getColumnNames();
                // Each column's list is created on first use, and every value is read as a string
                // whatever its column type.
                while (cursor.getCount() > 0 && cursor.moveToNext()) {
                    for (String str : columnNames) {
                        if (!hashMap.containsKey(str)) {
                            hashMap.put(str, new LinkedList());
                        }
                        ((List) hashMap.get(str)).add(cursor.getString(cursor.getColumnIndex(str)));
                    }
                }
            } catch (Throwable unused) {
            }
            // Runs after the catch, so the cursor is closed even if reading stops partway; the map
            // then holds the rows read so far.
            cursor.close();
        }
        return hashMap;
    }

    /**
     * Double-checked creation so every thread gets the same lock object for a table name; entries
     * are never removed.
     */
    private static Object getTableLock(String str) {
        ConcurrentHashMap<String, Object> concurrentHashMap = dbLocks;
        Object obj = concurrentHashMap.get(str);
        if (obj == null) {
            synchronized (MultiProcessDbProxy.class) {
                obj = concurrentHashMap.get(str);
                if (obj == null) {
                    obj = new Object();
                    concurrentHashMap.put(str, obj);
                }
            }
        }
        return obj;
    }
}
