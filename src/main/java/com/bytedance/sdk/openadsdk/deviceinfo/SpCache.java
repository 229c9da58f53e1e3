/*
 * Stores one cached string, a companion sign value and a save timestamp in a preferences file
 * named by getPrefsName. Every accessor first asks MultiProcessSwitch whether to go through
 * MultiProcessSp; otherwise it uses the app context's private SharedPreferences directly. All
 * errors are swallowed, so readers see null or 0 and writers do nothing when the context is
 * missing or storage fails.
 */
package com.bytedance.sdk.openadsdk.deviceinfo;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.sdk.openadsdk.core.AdSdkManager2;
import com.bytedance.sdk.openadsdk.multipro.MultiProcessSwitch;
import com.bytedance.sdk.openadsdk.multipro.storage.MultiProcessSp;

import stringtable.StringDecoder;

/**
 * SP缓存封装
 */
public class SpCache {

    /**
     * 获取SharedPreferences实例
     */
    private static SharedPreferences getPreferences(String name) {
        try {
            // Without an SDK context there is no preferences file, and callers receive null, which
            // they see as an empty cache.
            if (getAppContext() != null) {
                return getAppContext().getSharedPreferences(name, Context.MODE_PRIVATE);
            }
        } catch (Throwable ignored) {
            // 忽略异常，返回空值
        }
        return null;
    }

    /**
     * 从缓存读取字符串数据
     * 支持多进程模式
     */
    public static String getStoredString() {
        try {
            if (MultiProcessSwitch.isMultiProcess()) {
                // Returns null when the key was never written, which matches the single-process
                // branch below.
                return MultiProcessSp.getString(getPrefsName(), StringDecoder.decode("", ""), null);
            } else {
                SharedPreferences p = getPreferences(getPrefsName());
                return p != null ? p.getString(StringDecoder.decode("", ""), null) : null;
            }
        } catch (Throwable ignored) {
            // 忽略异常，返回空值
        }
        return null;
    }

    /**
     * 获取保存时间戳
     */
    public static long getSavedTime() {
        try {
            if (MultiProcessSwitch.isMultiProcess()) {
                // 0 means no save has been recorded; any other value is the millisecond time of
                // the last saveData call.
                return MultiProcessSp.getLong(getPrefsName(), StringDecoder.decode("", ""), 0L);
            } else {
                SharedPreferences p = getPreferences(getPrefsName());
                return p != null ? p.getLong(StringDecoder.decode("", ""), 0L) : 0L;
            }
        } catch (Throwable ignored) {
            // 忽略异常，返回空值
        }
        return 0L;
    }

    /**
     * 清空缓存数据
     */
    public static void clearCache() {
        try {
            if (MultiProcessSwitch.isMultiProcess()) {
                MultiProcessSp.clear(getPrefsName());
            } else {
                SharedPreferences p = getPreferences(getPrefsName());
                if (p != null) {
                    // apply updates the in-memory preferences immediately and writes to disk
                    // asynchronously, so a read in this process right after clearing already sees
                    // empty values.
                    p.edit().clear().apply();
                }
            }
        } catch (Throwable ignored) {
            // 静默处理清空缓存异常
        }
    }

    /**
     * 获取缓存的字符串数据
     */
    public static String getCachedString() {
        try {
            if (MultiProcessSwitch.isMultiProcess()) {
                return MultiProcessSp.getString(getPrefsName(), StringDecoder.decode("", ""), null);
            } else {
                SharedPreferences p = getPreferences(getPrefsName());
                return p != null ? p.getString(StringDecoder.decode("", ""), null) : null;
            }
        } catch (Throwable ignored) {
            // 忽略异常，返回空值
            return null;
        }
    }

    /**
     * 保存数据到缓存
     * 同时记录保存时间戳
     */
    public static void saveData(String data, String sign) {
        try {
            if (MultiProcessSwitch.isMultiProcess()) {
                // The timestamp is taken at save time with System.currentTimeMillis and is what
                // getSavedTime later returns; data and sign go under their own keys.
                MultiProcessSp.putLong(getPrefsName(), StringDecoder.decode("", ""), System.currentTimeMillis());
                MultiProcessSp.putString(getPrefsName(), StringDecoder.decode("", ""), data);
                MultiProcessSp.putString(getPrefsName(), StringDecoder.decode("", ""), sign);
            } else {
                SharedPreferences p = getPreferences(getPrefsName());
                if (p != null) {
                    // One editor batches all three puts, so they are applied together in a single
                    // apply call.
                    p.edit()
                            .putLong(StringDecoder.decode("", ""), System.currentTimeMillis())
                            .putString(StringDecoder.decode("", ""), data)
                            .putString(StringDecoder.decode("", ""), sign)
                            .apply();
                }
            }
        } catch (Throwable ignored) {
            // 忽略保存异常
        }
    }

    /**
     * 获取应用上下文
     */
    private static Context getAppContext() {
        return AdSdkManager2.getContext();
    }

    /**
     * 获取SharedPreferences名称
     */
    private static String getPrefsName() {
        return StringDecoder.decode("", "");
    }
}
