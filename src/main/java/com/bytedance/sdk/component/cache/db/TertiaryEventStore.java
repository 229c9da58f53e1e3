/*
 * Binds a store built on AdCacheStore to the tertiary table named in the app config, with the
 * given retry policy. It reports storage type 3, and its statement builder places the tertiary
 * table name between fixed fragments.
 */
package com.bytedance.sdk.component.cache.db;

import android.content.Context;

import com.bytedance.sdk.component.dispatch.SdkManager;
import com.bytedance.sdk.component.core.model.policy.RetryPolicy;

import ic.StringCipher;

public class TertiaryEventStore extends AdCacheStore {

    public static String createTertiaryTableSql() {
        return StringCipher.decode("", "")
                + SdkManager.getInstance().getAppConfig().getTertiaryTableName()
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
    public String getTableName() {
        return SdkManager.getInstance().getAppConfig().getTertiaryTableName();
    }

    @Override
    public byte getStorageType() {
        return 3;
    }

    public TertiaryEventStore(Context context, RetryPolicy config) {
        super(context, config);
    }

    /**
     * Overrides the parent's scheduleFlush with a constant 1 and posts nothing.
     */
    @Override
    public byte scheduleFlush() {
        return 1;
    }
}
