package com.bytedance.sdk.component.cache3;

import android.content.Context;

/**
 * The one SqlStore of the process, made on first use.
 */
class SqlStoreProvider {

    private static volatile SqlStore store;

    static SqlStore get(Context context) {
        if (store == null) {
            synchronized (SqlStoreProvider.class) {
                if (store == null) {
                    store = new SqlStore(context);
                }
            }
        }
        return store;
    }
}
