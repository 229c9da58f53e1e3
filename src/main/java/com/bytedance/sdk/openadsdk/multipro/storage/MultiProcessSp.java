/*
 * Offers a SharedPreferences-style key-value API that code in more than one process can call, with
 * each file picked by a name and each entry by a key. The calls that take no Context first check
 * isReady, so init must have run and the SDK context must exist; otherwise writes do nothing and
 * reads return the caller's default. When MultiProcessSwitch is off, these calls go straight to
 * SpHelper in this process. When it is on, they build a content URI from getBaseUri, two fixed
 * segments, the key and the encoded file name, and send it through the IRemoteProvider binder.
 * Writes go through update with one ContentValues column, and reads go through getType, whose
 * string result is parsed to the wanted type.
 */
package com.bytedance.sdk.openadsdk.multipro.storage;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.sdk.component.dispatch.IRemoteProvider;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.core.AdSdkManager2;
import com.bytedance.sdk.openadsdk.multipro.MultiProcessConfig;
import com.bytedance.sdk.openadsdk.multipro.MultiProcessSwitch;
import com.bytedance.sdk.openadsdk.multipro.db.MultiProcessDbProxy;

import strings.StringDecoder;
import app.core2.ParcelUtils;

/**
 * 重写SharedPreferences的多进程调用方案
 * 对外提供的API接口
 */
public class MultiProcessSp {
    /**
     * Application context set by init; isReady needs it non-null, and getContext prefers it over
     * the SDK context.
     */
    private static Context appContext;

    /**
     * app上下文是否初始化 如果没有则会SP调用不可用
     * 也可由接入者判断并提供上下文 init(getApplicationContext());
     */
    public static boolean isReady() {
        // Both the stored context and the SDK context must be non-null. Otherwise a debug line is
        // logged and false is returned, which turns each name-and-key call into a no-op or a
        // return of its default.
        if (appContext != null && AdSdkManager2.getContext() != null) return true;
        Logger2.d(StringDecoder.decode("", ""));
        return false;
    }

    /**
     * Returns the binder from MultiProcessDbProxy, or null when isReady fails or getting the
     * binder throws; callers treat null as a reason to skip the remote call.
     */
    private static IRemoteProvider getProviderClient() {
        try {
            if (isReady()) return MultiProcessDbProxy.getBinder(AdSdkManager2.getContext());
        } catch (Throwable ignored) {
        }
        return null;
    }

    /**
     * 在没有能够提供上下文时， 手动提供一个上下文，需要尽早调用
     */
    public static void init(Context context) {
        // Keeps the process-wide application context rather than the caller's own. A null argument
        // falls back to the SDK context, which may itself be null and leave isReady false.
        appContext = (context == null ? AdSdkManager2.getContext() : context.getApplicationContext());
    }

    /**
     * A null or empty file name adds nothing to the URI; otherwise the name is appended through
     * ParcelUtils.appendParts.
     */
    private static String encodeKey(String key) {
        if (TextUtils.isEmpty(key)) return "";
        return ParcelUtils.appendParts("", "", new StringBuilder(), key);
    }

    /**
     * Synchronized on the class, like the other put methods, so writes from this process run one
     * at a time; the getters are not synchronized.
     */
    public static synchronized void putBoolean(String name, String key, Boolean val) {
        if (!isReady()) return;
        try {
            // With the switch off, the value is written in this process through SpHelper.put2,
            // which skips the write when its cache already holds an equal value.
            if (!MultiProcessSwitch.isEnabled()) {
                SpHelper.put2(getContext(), name, key, val);
            } else {
                IRemoteProvider client = getProviderClient();
                if (client != null) {
                    // The getters and remove build the same string (base URI, two fixed segments,
                    // the key, then the encoded name), so they address the same entry as this
                    // write.
                    Uri uri = Uri.parse(getBaseUri()
                            + StringDecoder.decode("", "")
                            + StringDecoder.decode("", "")
                            + key
                            + encodeKey(name));

                    ContentValues cdv = new ContentValues();
                    // The value travels under one fixed column name, and ContentValues keeps it as
                    // a Boolean.
                    cdv.put(StringDecoder.decode("", ""), val);
                    client.update(uri, cdv, null, null);
                }
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * With the switch off, reads SharedPreferences directly through the Context overload;
     * otherwise asks the provider through getType.
     */
    public static String getString(String name, String key, String defaultValue) {
        if (!isReady()) return defaultValue;
        try {
            if (!MultiProcessSwitch.isEnabled()) {
                return getString(getContext(), name, key, defaultValue);
            } else {
                IRemoteProvider client = getProviderClient();
                if (client != null) {
                    String type = client.getType(
                            Uri.parse(getBaseUri()
                                    + StringDecoder.decode("", "")
                                    + StringDecoder.decode("", "")
                                    + key
                                    + encodeKey(name)));
                    // getType carries the stored value as text. Null or the fixed marker string
                    // means no value and yields defaultValue.
                    return (type != null && !type.equals(StringDecoder.decode("", "")) ? type : defaultValue);
                }
            }
        } catch (Throwable ignored) {
        }
        // Reached when the binder is null or any step threw, so failures look the same as a
        // missing key.
        return defaultValue;
    }

    public static synchronized void putString(String key, String val) {
        // A null name means SpHelper's default file locally (normalizeName) and adds nothing to
        // the remote URI (encodeKey).
        putString(null, key, val);
    }

    public static synchronized void putString(String name, String key, String val) {
        if (!isReady()) return;
        try {
            if (!MultiProcessSwitch.isEnabled()) {
                SpHelper.put2(getContext(), name, key, val);
            } else {
                IRemoteProvider client = getProviderClient();
                if (client != null) {
                    Uri uri = Uri.parse(getBaseUri()
                            + StringDecoder.decode("", "")
                            + StringDecoder.decode("", "")
                            + key
                            + encodeKey(name)
                    );

                    ContentValues cdv = new ContentValues();
                    cdv.put(StringDecoder.decode("", ""), val);
                    client.update(uri, cdv, null, null);
                }
            }
        } catch (Throwable ignored) {
        }

    }

    /**
     * Deletes one key, locally through SpHelper.remove or remotely with a delete on the per-key
     * URI; clear uses a shorter URI without the key.
     */
    public static void remove(String name, String key) {
        if (!isReady()) return;
        try {
            if (!MultiProcessSwitch.isEnabled()) {
                SpHelper.remove(getContext(), name, key);
            } else {
                IRemoteProvider client = getProviderClient();
                if (client != null) {
                    client.delete(
                            Uri.parse(getBaseUri()
                                    + StringDecoder.decode("", "")
                                    + StringDecoder.decode("", "")
                                    + key
                                    + encodeKey(name)), null, null);
                }
            }
        } catch (Throwable ignored) {
        }
    }

    public static synchronized void putInt(String name, String key, Integer val) {
        if (!isReady()) return;
        try {
            if (!MultiProcessSwitch.isEnabled()) {
                SpHelper.put2(getContext(), name, key, val);
            } else {
                IRemoteProvider client = getProviderClient();
                if (client != null) {
                    Uri uri = Uri.parse(getBaseUri()
                            + StringDecoder.decode("", "")
                            + StringDecoder.decode("", "")
                            + key
                            + encodeKey(name));

                    ContentValues cdv = new ContentValues();
                    // The Integer overload of ContentValues.put keeps the value typed as Integer
                    // inside the ContentValues.
                    cdv.put(StringDecoder.decode("", ""), val);
                    client.update(uri, cdv, null, null);
                }
            }
        } catch (Throwable ignored) {
        }

    }

    public static synchronized void putLong(String name, String key, Long val) {
        if (!isReady()) return;
        try {
            if (!MultiProcessSwitch.isEnabled()) {
                SpHelper.put2(getContext(), name, key, val);
            } else {
                IRemoteProvider client = getProviderClient();
                if (client != null) {
                    Uri uri = Uri.parse(getBaseUri()
                            + StringDecoder.decode("", "")
                            + StringDecoder.decode("", "")
                            + key
                            + encodeKey(name)
                    );

                    ContentValues cdv = new ContentValues();
                    cdv.put(StringDecoder.decode("", ""), val);
                    client.update(uri, cdv, null, null);
                }
            }
        } catch (Throwable ignored) {
        }

    }

    public static synchronized void putFloat(String name, String key, Float val) {
        if (!isReady()) return;
        try {
            if (!MultiProcessSwitch.isEnabled()) {
                SpHelper.put2(getContext(), name, key, val);
            } else {
                IRemoteProvider client = getProviderClient();
                if (client != null) {
                    Uri uri = Uri.parse(getBaseUri()
                            + StringDecoder.decode("", "")
                            + StringDecoder.decode("", "")
                            + key
                            + encodeKey(name)
                    );

                    ContentValues cdv = new ContentValues();
                    cdv.put(StringDecoder.decode("", ""), val);
                    client.update(uri, cdv, null, null);
                }
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Same-process read with no isReady check. getPrefs returns null for a null context, which
     * yields defaultValue.
     */
    public static String getString(Context context, String name, String key, String defaultValue) {
        SharedPreferences sp = SpHelper.getPrefs(context, name);
        if (sp == null) return defaultValue;
        return sp.getString(key, defaultValue);
    }

    public static int getInt(String name, String key, int defaultValue) {
        if (!isReady()) return defaultValue;
        try {
            if (!MultiProcessSwitch.isEnabled()) {
                return getInt(getContext(), name, key, defaultValue);
            } else {
                IRemoteProvider client = getProviderClient();
                if (client != null) {
                    String type = client.getType(Uri.parse(getBaseUri()
                            + StringDecoder.decode("", "")
                            + StringDecoder.decode("", "")
                            + key
                            + encodeKey(name)));
                    // Stored text "42" parses to 42. Text that is not an int throws
                    // NumberFormatException, which the catch turns into defaultValue.
                    return (type != null && !type.equals(StringDecoder.decode("", "")) ? Integer.parseInt(type) : defaultValue);
                }
            }
        } catch (Throwable ignored) {
        }
        return defaultValue;
    }

    public static int getInt(Context context, String name, String key, int defaultValue) {
        SharedPreferences sp = SpHelper.getPrefs(context, name);
        if (sp == null) return defaultValue;
        return sp.getInt(key, defaultValue);
    }

    public static float getFloat(Context context, String name, String key, float defaultValue) {
        SharedPreferences sp = SpHelper.getPrefs(context, name);
        if (sp == null) return defaultValue;
        return sp.getFloat(key, defaultValue);
    }

    public static boolean getBoolean(String name, String key, boolean defaultValue) {
        if (!isReady()) return defaultValue;
        try {
            if (!MultiProcessSwitch.isEnabled()) {
                return getBoolean(getContext(), name, key, defaultValue);
            } else {
                IRemoteProvider client = getProviderClient();
                if (client != null) {
                    String type = client.getType(Uri.parse(getBaseUri()
                            + StringDecoder.decode("", "")
                            + StringDecoder.decode("", "")
                            + key
                            + encodeKey(name)));
                    // Boolean.parseBoolean never throws: "true" in any letter case gives true, and
                    // any other text, such as "yes", gives false.
                    return (type != null && !type.equals(StringDecoder.decode("", "")) ? Boolean.parseBoolean(type) : defaultValue);
                }
            }
        } catch (Throwable ignored) {
        }
        return defaultValue;

    }

    public static boolean getBoolean(Context context, String name, String key, boolean defaultValue) {
        SharedPreferences sp = SpHelper.getPrefs(context, name);
        if (sp == null) return defaultValue;
        return sp.getBoolean(key, defaultValue);
    }

    public static long getLong(String name, String key, long defaultValue) {
        if (!isReady()) return defaultValue;
        try {
            if (!MultiProcessSwitch.isEnabled()) {
                return getLong(getContext(), name, key, defaultValue);
            } else {
                IRemoteProvider client = getProviderClient();
                if (client != null) {
                    String type = client
                            .getType(Uri.parse(getBaseUri()
                                    + StringDecoder.decode("", "")
                                    + StringDecoder.decode("", "")
                                    + key
                                    + encodeKey(name)));
                    // "123" parses to 123L; a non-numeric string throws, and the catch returns
                    // defaultValue.
                    return (type != null && !type.equals(StringDecoder.decode("", "")) ? Long.parseLong(type) : defaultValue);

                }
            }
        } catch (Throwable ignored) {
        }
        return defaultValue;
    }

    public static long getLong(Context context, String name, String key, long defaultValue) {
        SharedPreferences sp = SpHelper.getPrefs(context, name);
        if (sp == null) return defaultValue;
        return sp.getLong(key, defaultValue);
    }

    /**
     * Empties a whole file. The remote URI has one fixed segment and the encoded name but no key.
     */
    public static void clear(String name) {
        if (!isReady()) return;
        try {
            if (!MultiProcessSwitch.isEnabled()) {
                SpHelper.clear(getContext(), name);
            } else {
                IRemoteProvider client = getProviderClient();
                if (client != null) {
                    client.delete(Uri.parse(getBaseUri() + StringDecoder.decode("", "") + encodeKey(name)), null, null);
                }
            }
        } catch (Throwable ignored) {
        }
    }


    /**
     * Prefers the context from init and falls back to the SDK context.
     */
    private static Context getContext() {
        return appContext == null ? AdSdkManager2.getContext() : appContext;
    }

    private static String getBaseUri() {
        // Common prefix of every remote URI, built from MultiProcessConfig.contentUriPrefix and
        // three fixed segments.
        return MultiProcessConfig.contentUriPrefix
                + StringDecoder.decode("", "")
                + StringDecoder.decode("", "")
                + StringDecoder.decode("", "");
    }

}
