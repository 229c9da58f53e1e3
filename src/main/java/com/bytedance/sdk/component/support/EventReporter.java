/*
 * Stores and reads a per-type string value through the listener that ComponentRegistry holds for
 * the given type. report builds a one-entry map keyed by buildKey(type), logs the payload and
 * passes the map to the listener's saveMapToProvider. queryValue reads the value back with the
 * same key through getProviderString. Both methods catch every Exception, so a missing registry
 * entry means no write, or an empty string on read.
 */
package com.bytedance.sdk.component.support;

import android.content.Context;

import androidx.appcompat.widget.c0_2;

import com.bytedance.sdk.component.cache4.ComponentRegistry;
import com.bytedance.sdk.component.utils.Logger2;

import java.util.LinkedHashMap;
import java.util.Map;

import stringtable.StringDecoder;

public class EventReporter {

    public static void report(Context context, int uuid, String payload, int type) {
        try {
            Map<String, Object> data = new LinkedHashMap();
            // Only uuid 1 adds the entry; any other uuid still passes an empty map to the
            // listener.
            if (uuid == 1) {
                data.put(buildKey(type), payload);
            }
            Logger2.log(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "") + payload
            );

            if (ComponentRegistry.getInstance().get(type).getListener() != null) {
                ComponentRegistry.getInstance().get(type).getListener().saveMapToProvider(context, data);
            } else {
                return;
            }
        } catch (Exception ignored) {
        }
    }

    public static String queryValue(Context context, int uuid, int type) {
        String value = "";
        try {
            if (uuid == 1) {
                if (ComponentRegistry.getInstance().get(type).getListener() != null) {
                    value = ComponentRegistry.getInstance().get(type).getListener().getProviderString(context, buildKey(type), "");
                } else {
                    return "";
                }
            }
        } catch (Exception ignored) {
        }
        // A null returned by getProviderString fails the instanceof test, so callers get an empty
        // string rather than null.
        return value instanceof String ? String.valueOf(value) : "";
    }

    private static String buildKey(int type) {
        return c0_2.a("", "", new StringBuilder(), type);
    }

}
