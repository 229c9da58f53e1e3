/*
 * Works like the primary event store, but reads and writes the secondary table named in the app
 * config and tags entries with storage type 1 and priority 0. Its statement builder places that
 * table name between fixed fragments, as the primary one does. Reads, counts, deletes and buffered
 * flushes all go through the inherited logic, so only the table and the tags differ.
 */
package com.bytedance.sdk.component.cache.db;

import android.content.Context;

import com.bytedance.sdk.component.dispatch.SdkManager;
import com.bytedance.sdk.component.cache2.AppConfig;
import com.bytedance.sdk.component.core.model.policy.RetryPolicy;

import ic.StringCipher;

public class SecondaryEventStore extends EventStore {

    public static String createSecondaryTableSql() {
        return StringCipher.decode("", "")
                + SdkManager.getInstance().getAppConfig().getSecondaryTableName()
                + StringCipher.decode("", "")
                + StringCipher.decode("", "") + StringCipher.decode("", "")
                + StringCipher.decode("", "") + StringCipher.decode("", "")
                + StringCipher.decode("", "") + StringCipher.decode("", "")
                + StringCipher.decode("", "")
                + StringCipher.decode("", "")
                + StringCipher.decode("", "")
                + StringCipher.decode("", "") + StringCipher.decode("", "");
    }

    @Override
    public byte getPriority() {
        return 0;
    }

    @Override
    public byte getStorageType() {
        return 1;
    }

    @Override
    public String getTableName() {
        AppConfig appConfig = SdkManager.getInstance().getAppConfig();
        if (appConfig != null) {
            return appConfig.getSecondaryTableName();
        }

        // Null when the SDK has no app config.
        return null;
    }

    public SecondaryEventStore(Context context, RetryPolicy config) {
        super(context, config);
    }
}
