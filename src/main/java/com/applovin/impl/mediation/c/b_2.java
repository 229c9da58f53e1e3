/*
 * Collects per-entry signals for one ad unit and format and delivers them to callback k as a
 * JSONArray. run takes the entry list from the static config a when flag fo is on and it holds a
 * non-empty array, otherwise from the JSON string stored under setting d_2.A. When the static map
 * c is non-empty, only entries whose id is listed for this ad unit are used. Each chosen entry
 * becomes an h_2 passed to collectSignal, all sharing one b_3 that counts replies and is also
 * handed to f.K().a as a z_2, so whichever finishes first builds the result.
 */
package com.applovin.impl.mediation.c;

import android.content.Context;

import com.applovin.impl.mediation.a.f_2;
import com.applovin.impl.mediation.a.g_2;
import com.applovin.impl.mediation.a.h_2;
import com.applovin.impl.sdk.tasks.o_2;
import com.applovin.impl.sdk.tasks.z_2;
import com.applovin.impl.sdk.n_2;
import com.applovin.impl.sdk.utils.CollectionUtils;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.impl.sdk.utils.Utils;
import com.applovin.impl.sdk.v_2;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.sdk.AppLovinSdkUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class b_2 extends com.applovin.impl.sdk.e.a_2 {

    /**
     * Lock for the static config a; the setter and the read in run both hold it.
     */
    private static final Object b = new Object();

    private final String d;
    private final MaxAdFormat e;
    private final Map<String, Object> i;
    private final Context j;
    private final a_2 k;

    /**
     * Filter sets keyed by the ad unit id, each holding the entry ids allowed for that unit;
     * shared by all instances and filled by b(JSONObject).
     */
    private static final Map<String, Set<String>> c =
            Collections.synchronizedMap(CollectionUtils.map());
    private static JSONObject a;

    public b_2(String adUnitId, MaxAdFormat adFormat, Map<String, Object> map,
               Context context, n_2 sdk, a_2 callback) {
        super(StringTable.StringDecoder.decode("", ""), sdk);
        d = adUnitId;
        e = adFormat;
        i = map;
        j = context;
        k = callback;
    }

    /**
     * When ab() is true the collectSignal call is posted through runOnUiThread instead of running
     * on the calling thread.
     */
    private void a(final h_2 settings, final g_2.a_2 infoListener) {
        if (settings.ab()) {
            AppLovinSdkUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    f.aj().collectSignal(e, settings, j, infoListener);
                }
            });
        } else {
            f.aj().collectSignal(e, settings, j, infoListener);
        }
    }

    /**
     * Error path: k still receives an empty JSONArray, so callers are answered even when no signal
     * was gathered; with k null nothing is delivered.
     */
    private void a(String message, Throwable th) {
        if (v_2.a()) {
            h.b(g, StringTable.StringDecoder.decode("", "") + message, th);
        }

        if (k != null) {
            k.a(new JSONArray());
        }
    }

    // Gathers the collected signals and reports them once all expected ones arrived or the timeout task runs.
    public static class b_3 implements g_2.a_2, Runnable {
        private final n_2 f;
        private final v_2 g;
        private final a_2 a;
        private final Object b;
        private final Collection<g_2> e;
        /**
         * Set by whichever of the last reply or the run method gets there first, so the array is
         * built and delivered only once.
         */
        private final AtomicBoolean d;
        /**
         * Replies still expected; guarded by b together with e.
         */
        private int c;

        private b_3(int remaining, a_2 callback, n_2 sdkInstance) {
            this.c = remaining;
            this.a = callback;
            f = sdkInstance;
            g = sdkInstance.J();
            b = new Object();
            e = new ArrayList<>(remaining);
            d = new AtomicBoolean();
        }

        @Override
        public void a(g_2 info) {
            boolean isLast = false;
            synchronized (b) {
                e.add(info);
                c -= 1;
                // With remaining 3, the third reply brings c to 0 and marks it last; any later
                // reply drives c negative and also counts as last, but the compareAndSet below
                // then fails.
                if (c < 1) {
                    isLast = true;
                }
            }

            if (isLast) {
                if (d.compareAndSet(false, true)) {

                    // On the main thread with setting fx enabled, building the array is not done
                    // inline; it is wrapped in z_2 and handed to f.K().a with o_2.a_2.j.
                    if (Utils.isMainThread() && f.a(com.applovin.impl.sdk.c.b_2.fx)) {
                        z_2 task = new z_2(f, new Runnable() {
                            @Override
                            public void run() {
                                a();
                            }
                        });
                        f.K().a(task, o_2.a_2.j);
                    } else {
                        a();
                    }
                }
            }
        }

        private void a() {
            final List<g_2> infos;
            synchronized (b) {
                // Snapshot under the lock, since replies arriving after the early run may still
                // add to e while the array is built.
                infos = new ArrayList<>(e);
            }
            final JSONArray array = new JSONArray();
            for (g_2 info : infos) {
                try {
                    JSONObject object = new JSONObject();

                    f_2 settings = info.a();
                    object.put(StringTable.StringDecoder.decode("", ""), settings.U());
                    object.put(StringTable.StringDecoder.decode("", ""), settings.T());

                    object.put(StringTable.StringDecoder.decode("", ""), info.c());
                    object.put(StringTable.StringDecoder.decode("", ""), info.b());

                    JSONObject nestedObject = new JSONObject();
                    // The nested object carries info.e() when it is a valid string, otherwise
                    // info.d().
                    if (StringUtils.isValidString(info.e())) {
                        nestedObject.put(StringTable.StringDecoder.decode("", ""), info.e());
                    } else {
                        nestedObject.put(StringTable.StringDecoder.decode("", ""), info.d());
                    }
                    object.put(StringTable.StringDecoder.decode("", ""), nestedObject);

                    array.put(object);
                    if (v_2.a()) {
                        g.b(StringTable.StringDecoder.decode("", ""),
                                StringTable.StringDecoder.decode("", "") + settings);
                    }
                } catch (JSONException jsonException) {
                    // A JSONException drops only this entry; the remaining entries are still
                    // added.
                    if (v_2.a()) {
                        g.b(StringTable.StringDecoder.decode("", ""),
                                StringTable.StringDecoder.decode("", ""), jsonException);
                    }
                }
            }
            a(array);
        }

        private void a(JSONArray array) {
            if (a != null) {
                a.a(array);
            }
        }

        @Override
        public void run() {
            if (d.compareAndSet(false, true)) {
                a();
            }
        }
    }

    private void a(final JSONArray fallbacks,
                   final JSONObject signalConfig) throws JSONException, InterruptedException {
        // The collector expects one reply per entry, and each entry gets exactly one collectSignal
        // call.
        b_3 collector = new b_3(fallbacks.length(), k, f);
        for (int i = 0; i < fallbacks.length(); i++) {
            JSONObject fallback = fallbacks.getJSONObject(i);

            h_2 settings =
                    new h_2(this.i, fallback, signalConfig, f);
            a(settings, collector);
        }

        // The same collector also goes to f.K().a as a z_2, with the value of setting j as the
        // last argument; if it runs before all replies arrive, it reports whatever has been
        // gathered so far.
        f.K().a(new z_2(f, collector),
                o_2.a_2.a,
                f.a(com.applovin.impl.sdk.c.a_2.j));
    }

    private void b(final JSONArray fallbacks,
                   final JSONObject signalConfig) throws JSONException, InterruptedException {
        final Set<String> thisSet = c.get(d);
        // No set, or an empty one, for this ad unit ends with an empty result through the error
        // path.
        if (thisSet == null || thisSet.isEmpty()) {
            a(StringTable.StringDecoder.decode("", "") + d, null);
        } else {
            // The count is the set size, not the number of matching entries: if the set names ids
            // absent from fallbacks, the count never reaches zero and only the z_2 run reports.
            b_3 collector = new b_3(thisSet.size(), k, f);
            for (int i = 0; i < fallbacks.length(); i++) {
                JSONObject fallback = fallbacks.getJSONObject(i);
                String bid = JsonUtils.getString(fallback, StringTable.StringDecoder.decode("", ""), null);
                // An entry without the id key yields null and is skipped unless the set holds
                // null.
                if (thisSet.contains(bid)) {
                    h_2 settings =
                            new h_2(this.i, fallback, signalConfig, f);
                    a(settings, collector);
                }
            }
            f.K().a(new z_2(f, collector),
                    o_2.a_2.a,
                    f.a(com.applovin.impl.sdk.c.a_2.j));
        }
    }

    public static void a(JSONObject config) {
        synchronized (b) {
            a = config;
        }
    }

    public static void b(final JSONObject config) {
        // Each key in the filter object replaces that ad unit's set; keys not present keep their
        // earlier sets. A JSONException stops the loop, leaving sets already stored in place.
        try {
            JSONObject filterSets = JsonUtils.getJSONObject(config, StringTable.StringDecoder.decode("", ""), null);
            if (filterSets != null) {
                List<String> keys = JsonUtils.toList(filterSets.names());
                for (String key : keys) {
                    List<String> bidIds = JsonUtils.getList(filterSets, key, null);
                    Set<String> bidIdSet = new HashSet<>(bidIds);
                    c.put(key, bidIdSet);
                }
            }
        } catch (JSONException e) {
            v_2.c(StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", "") + config, e);
        }
    }

    @Override
    public void run() {
        try {
            // With flag fo on, a non-empty array in the static config wins and run returns; an
            // absent or empty one falls through to the stored setting.
            if (f.a(com.applovin.impl.sdk.c.b_2.fo)) {
                JSONArray adFallbacks;
                synchronized (b) {
                    adFallbacks = JsonUtils.getJSONArray(a, StringTable.StringDecoder.decode("", ""), null);
                }
                if (adFallbacks != null && adFallbacks.length() > 0) {
                    if (c.size() > 0) {
                        b(adFallbacks, a);
                    } else {
                        a(adFallbacks, a);
                    }
                    return;
                } else {
                    if (v_2.a()) {
                        h.d(g, StringTable.StringDecoder.decode("", ""));
                    }
                }
            }

            String rawSignals = f.b(com.applovin.impl.sdk.c.d_2.A, StringTable.StringDecoder.decode("", ""));
            // Unparseable stored JSON throws JSONException, which ends in the empty-result error
            // path.
            JSONObject signalConfig = new JSONObject(rawSignals);
            JSONArray adFallbacks = JsonUtils.getJSONArray(
                    signalConfig,
                    StringTable.StringDecoder.decode("", ""),
                    null);
            // No entries means nothing to collect, so k receives an empty array at once.
            if (adFallbacks == null || adFallbacks.length() == 0) {
                a(StringTable.StringDecoder.decode("", ""), null);
                return;
            }

            // Any filter set for any ad unit switches to filtered collection, even if none exists
            // for this unit; that case then ends with an empty result.
            if (c.size() > 0) {
                b(adFallbacks, signalConfig);
                return;
            }

            a(adFallbacks, signalConfig);
        } catch (JSONException e) {
            // Each failure type, including any other Throwable, ends with k receiving an empty
            // array.
            a(StringTable.StringDecoder.decode("", ""), e);
        } catch (InterruptedException e) {
            a(StringTable.StringDecoder.decode("", ""), e);
        } catch (Throwable th) {
            a(StringTable.StringDecoder.decode("", ""), th);
        }
    }

    public interface a_2 {
        void a(JSONArray signals);
    }
}
