/*
 * Fetcher of type 37 whose fetch hands a CallableTask2 built around this object to the listening
 * executor. Its static helper turns a JSON array of descriptors into a Bundle of values read from
 * SharedPreferences. Each descriptor gives a bundle key, a preference path and a type code. An
 * entry is skipped if its key or path is empty, its type code is unknown, the preference is
 * missing, or the stored value has the wrong class.
 */
package app.core2;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import app.strings.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PrefBundleLoader implements Fetcher {
    public final ListeningExecutorService executor;
    public final Context context;

    public PrefBundleLoader(ListeningExecutorService taskExecutor, Context context) {
        this.executor = taskExecutor;
        this.context = context;
    }
    @Override
    public final int getType() {
        return 37;
    }

    @Override
    public final ListenableFuture fetch() {
        return this.executor.submitTask(new CallableTask2(this, 0));
    }

    public static Bundle loadPreferenceBundle(Context context, JSONArray array) {
        Bundle params = new Bundle();
        for (int i = 0; i < array.length(); i++) {
            JSONObject optJSONObject = array.optJSONObject(i);
            String optString = optJSONObject.optString(StringDecoder.decode("", ""));
            String optString2 = optJSONObject.optString(StringDecoder.decode("", ""));
            int optInt = optJSONObject.optInt(StringDecoder.decode("", ""), -1);
            // 0 = no type, 1 = string, 2 = number, 3 = boolean
            int valueType = 3;
            // JSON codes are shifted up by one: 0 gives 1, 1 gives 2 and 2 gives 3. Anything else,
            // including the -1 used when the field is absent, gives 0, so the entry is skipped.
            if (optInt == 0) {
                valueType = 1;
            } else if (optInt != 1) {
                valueType = optInt != 2 ? 0 : 3;
            } else {
                valueType = 2;
            }
            if (!TextUtils.isEmpty(optString) && !TextUtils.isEmpty(optString2) && valueType != 0) {
                // A one-part path reads its key from the default preferences, and a two-part path
                // names a preferences file and then a key. A path that splits into no parts or
                // more than two leaves obj null.
                String[] split = optString2.split(StringDecoder.decode("", ""));
                int length = split.length;
                Object obj = null;
                if (length <= 2 && length != 0) {
                    SharedPreferences preferences;
                    String prefKey;
                    if (length == 1) {
                        preferences = PreferenceManager.getDefaultSharedPreferences(context);
                        prefKey = split[0];
                    } else {
                        // Mode 0 is Context.MODE_PRIVATE.
                        preferences = context.getSharedPreferences(split[0], 0);
                        prefKey = split[1];
                    }
                    // getAll() returns values with their stored classes, which the instanceof
                    // checks below rely on. A missing key gives null, and the entry is dropped.
                    obj = preferences.getAll().get(prefKey);
                }
                if (obj != null) {
                    // typeIndex 0 means string, 1 means number and 2 means boolean.
                    int typeIndex = valueType - 1;
                    if (typeIndex != 0) {
                        if (typeIndex == 1) {
                            // Only Integer, Long and Float values are copied, each with its own
                            // put method so its width is kept. A value of any other class is
                            // dropped.
                            if (obj instanceof Integer) {
                                params.putInt(optString, ((Integer) obj).intValue());
                            } else if (obj instanceof Long) {
                                params.putLong(optString, ((Long) obj).longValue());
                            } else if (obj instanceof Float) {
                                params.putFloat(optString, ((Float) obj).floatValue());
                            }
                        } else if (obj instanceof Boolean) {
                            params.putBoolean(optString, ((Boolean) obj).booleanValue());
                        }
                    } else if (obj instanceof String) {
                        params.putString(optString, (String) obj);
                    }
                }
            }
        }
        return params;
    }
}
