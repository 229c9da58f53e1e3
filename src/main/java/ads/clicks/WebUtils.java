/*
 * Static helpers for click logging: mapping a set of known strings to replacements, sending
 * parameter maps in the background when a flag allows it, reading one string from request extras,
 * and sorting a request config into a numeric type from 1 to 5.
 */
package ads.clicks;

import static codec.StringDecoder.decode;

import android.os.BaseBundle;
import android.text.TextUtils;
import android.util.Pair;

import app.core2.AdRequestConfig;
import app.core2.BackgroundExecutors;
import app.core2.EventDispatcher3;
import app.core2.ParamsBuilder;
import core.Prefs;

import app.remote2.AdRequestParcel;
import app.remote2.AdSdk;

public final class WebUtils {

    /**
     * Null or empty input gives a fixed string, input equal to one of the listed constants gives
     * its paired string, and any other input comes back unchanged.
     */
    public static String normalizeValue(String domainMaybe) {
        if (TextUtils.isEmpty(domainMaybe)) return decode("", "");

        if (domainMaybe.equals(decode("", ""))) return decode("", "");
        if (domainMaybe.equals(decode("", ""))) return decode("", "");
        if (domainMaybe.equals(decode("", ""))) return decode("", "");
        if (domainMaybe.equals(decode("", ""))) return decode("", "");
        if (domainMaybe.equals(decode("", ""))) return decode("", "");
        if (domainMaybe.equals(decode("", ""))) return decode("", "");
        if (domainMaybe.equals(decode("", ""))) return decode("", "");
        if (domainMaybe.equals(decode("", ""))) return decode("", "");
        if (domainMaybe.equals(decode("", ""))) return decode("", "");
        return domainMaybe;
    }

    public static void sendIfEnabled(final EventDispatcher3 sink, final ParamsBuilder baseMap, String value, final Pair<String, String>... pairs) {
        // The flag is read again on each call; a missing flag makes the unboxing throw.
        final boolean enabled = (Boolean) AdSdk.instance.flags.get(Prefs.sendEnabled);
        if (!enabled) return;

        // The pairs array is kept by the task and only read later, on the executor thread.
        BackgroundExecutors.executor.execute(new MapWriteTask(sink, baseMap, value, pairs));
    }

    public static String extractString(AdRequestParcel inference) {
        final BaseBundle bundle = inference.extras;
        // Missing extras give a fixed default, but getString still returns null when the bundle
        // lacks the key.
        if (bundle == null) return decode("", "");

        return bundle.getString(decode("", ""));
    }

    /**
     * isEnabled decides first (2). Otherwise the result depends on which of maxTimeout and
     * restOfData2 are set: neither gives 1, both give 5, only maxTimeout gives 3, and only
     * restOfData2 gives 4. requestInfo must be non-null whenever isEnabled is false.
     */
    public static int classifyAdType(final AdRequestConfig base) {
        if (base.isEnabled) return 2;

        final AdRequestParcel info = base.requestInfo;
        if (info.maxTimeout == null && info.restOfData2 == null) return 1;
        if (info.maxTimeout != null && info.restOfData2 != null) return 5;

        return info.maxTimeout != null ? 3 : 4;
    }
}
