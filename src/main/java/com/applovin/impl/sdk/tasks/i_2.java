/*
 * Builds and sends a one-shot network request whose query parameters come from a() and whose JSON
 * body comes from b(), then hands the resulting JSON to the callback given at construction. run()
 * may first call MultiDexInstaller.install, which happens at most once across all instances. It
 * then assembles the request with the two URLs from c() and h() and schedules the nested b_2 task
 * as a timeout fallback. Finally it queues a u_2 task that reports success or failure through
 * a(JSONObject). The lock c guards the callback d, so whichever of the response path or the
 * timeout reaches a(JSONObject) first delivers its result and clears d.
 */
package com.applovin.impl.sdk.tasks;

import android.app.ActivityManager;
import android.content.Context;

import com.applovin.impl.sdk.utils.CollectionUtils;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.sdk.AppLovinSdk;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import multidex.MultiDexInstaller;
import stringtable.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class i_2 extends com.applovin.impl.sdk.e.a_2 {

    /**
     * Request type from the constructor, written into the JSON body unchanged by b().
     */
    private final int b;
    /**
     * Lock shared with the nested b_2 task, so checking and clearing the callback happen as one
     * step.
     */
    private final Object c = new Object();
    /**
     * Callback for the result. It is set to null after its first delivery, so any later result is
     * dropped.
     */
    private a_2 d;

    /**
     * Static so the MultiDexInstaller step in run() is attempted by the first instance only.
     * compareAndSet flips it before the install is tried, so a throwing install is never retried.
     */
    private static final AtomicBoolean a = new AtomicBoolean();

    public i_2(int requestType, com.applovin.impl.sdk.n_2 sdk, a_2 callback) {
        super(StringDecoder.decode("", ""), sdk, true);
        this.b = requestType;
        this.d = callback;
    }

    public interface a_2 {
        void a(JSONObject appInfo);
    }

    /**
     * Delivers a result at most once. Under the lock, the first caller sees d non-null, calls it
     * and clears it, and a second caller (response or timeout) finds null and does nothing.
     */
    private void a(JSONObject response) {
        synchronized (c) {
            if (d != null) {
                d.a(response);
                d = null;
            }
        }
    }

    /**
     * Primary URL, built by utils.i_2.a from the base domain stored under key bd. h() does the
     * same with key be, and run() passes the two URLs to the request builder's a() and c() calls.
     */
    private String c() {
        String baseDomain = f.a(com.applovin.impl.sdk.c.b_2.bd);
        return com.applovin.impl.sdk.utils.i_2.a(baseDomain, StringDecoder.decode("", ""), d());
    }

    private String h() {
        String baseDomain = f.a(com.applovin.impl.sdk.c.b_2.be);
        return com.applovin.impl.sdk.utils.i_2.a(baseDomain, StringDecoder.decode("", ""), d());
    }

    /**
     * Query parameters: a new random UUID on every call, plus up to four optional entries. Each of
     * the three k_2 lookups adds its entry only when it returns a non-null Boolean, stored as
     * "true" or "false".
     */
    public Map<String, String> a() {
        Map<String, String> params = CollectionUtils.map();
        params.put(StringDecoder.decode("", ""), UUID.randomUUID().toString());

        // The value from f.A() is sent only when the eJ flag reads false.
        if (!f.a(com.applovin.impl.sdk.c.b_2.eJ)) {
            params.put(StringDecoder.decode("", ""), f.A());
        }

        Boolean bVal = com.applovin.impl.sdk.k_2.b().a(f());
        if (bVal != null) {
            params.put(StringDecoder.decode("", ""), bVal.toString());
        }

        Boolean aVal = com.applovin.impl.sdk.k_2.a().a(f());
        if (aVal != null) {
            params.put(StringDecoder.decode("", ""), aVal.toString());
        }

        Boolean cVal = com.applovin.impl.sdk.k_2.c().a(f());
        if (cVal != null) {
            params.put(StringDecoder.decode("", ""), cVal.toString());
        }

        return params;
    }

    /**
     * JSON body with fixed fields (SDK version, request type b, values copied key by key from two
     * maps) and fields added only when a flag is on or a string is valid. A JSONException stops
     * filling and returns what was built so far, logged only when v_2.a() is true.
     */
    public JSONObject b() {
        JSONObject body = new JSONObject();

        try {
            body.put(StringDecoder.decode("", ""), AppLovinSdk.VERSION);
            body.put(StringDecoder.decode("", ""), f.e());
            body.put(StringDecoder.decode("", ""), b);
            body.put(StringDecoder.decode("", ""), f.a(com.applovin.impl.sdk.c.b_2.an));

            if (f.aq()) {
                body.put(StringDecoder.decode("", ""), true);
            }

            if (!f.u()) {
                body.put(StringDecoder.decode("", ""), true);
            }

            String userId = f.a(com.applovin.impl.sdk.c.b_2.dR);
            if (StringUtils.isValidString(userId)) {
                body.put(StringDecoder.decode("", ""), userId);
            }

            String appVersion = f.r();
            if (StringUtils.isValidString(appVersion)) {
                body.put(StringDecoder.decode("", ""), appVersion);
            }

            body.put(StringDecoder.decode("", ""), com.applovin.impl.mediation.d.c_2.a(f));

            Map<String, Object> deviceInfo = f.O().h();
            // A key missing from the map yields null, and JSONObject.put with a null value removes
            // that name instead of throwing, so absent entries are simply left out.
            body.put(StringDecoder.decode("", ""), deviceInfo.get(StringDecoder.decode("", "")));
            body.put(StringDecoder.decode("", ""), deviceInfo.get(StringDecoder.decode("", "")));
            body.put(StringDecoder.decode("", ""), deviceInfo.get(StringDecoder.decode("", "")));
            body.put(StringDecoder.decode("", ""), deviceInfo.get(StringDecoder.decode("", "")));
            body.put(StringDecoder.decode("", ""), deviceInfo.get(StringDecoder.decode("", "")));
            body.put(StringDecoder.decode("", ""), deviceInfo.get(StringDecoder.decode("", "")));

            // Ad unit ids are sent only for a non-null, non-empty list. Blank entries are removed
            // first, and the rest are joined by CollectionUtils.implode, with the trimmed list's
            // size as its second argument.
            List<String> adUnitIds = f.B().getInitializationAdUnitIds();
            if (adUnitIds != null && adUnitIds.size() > 0) {
                List<String> trimmedAdUnitIds = CollectionUtils.removeTrimmedEmptyStrings(adUnitIds);
                body.put(StringDecoder.decode("", ""), CollectionUtils.implode(trimmedAdUnitIds, trimmedAdUnitIds.size()));
            }

            body.put(StringDecoder.decode("", ""), deviceInfo.get(StringDecoder.decode("", "")));
            body.put(StringDecoder.decode("", ""), deviceInfo.get(StringDecoder.decode("", "")));

            Map<String, Object> mediationInfo = f.O().b();
            body.put(StringDecoder.decode("", ""), mediationInfo.get(StringDecoder.decode("", "")));
            body.put(StringDecoder.decode("", ""), mediationInfo.get(StringDecoder.decode("", "")));
            body.put(StringDecoder.decode("", ""), mediationInfo.get(StringDecoder.decode("", "")));
            body.put(StringDecoder.decode("", ""), mediationInfo.get(StringDecoder.decode("", "")));
            body.put(StringDecoder.decode("", ""), mediationInfo.get(StringDecoder.decode("", "")));
            body.put(StringDecoder.decode("", ""), mediationInfo.get(StringDecoder.decode("", "")));
            body.put(StringDecoder.decode("", ""), mediationInfo.get(StringDecoder.decode("", "")));
            body.put(StringDecoder.decode("", ""), mediationInfo.get(StringDecoder.decode("", "")));
            body.put(StringDecoder.decode("", ""), mediationInfo.get(StringDecoder.decode("", "")));
            body.put(StringDecoder.decode("", ""), mediationInfo.get(StringDecoder.decode("", "")));

            if (f.a(com.applovin.impl.sdk.c.b_2.ea)) {
                body.put(StringDecoder.decode("", ""), f.U().getLastTrimMemoryLevel());
            }

            // Memory figures are optional. A null ActivityManager skips them, and any Throwable
            // here is swallowed so a failure cannot stop the rest of the body.
            try {
                Context context = com.applovin.impl.sdk.n_2.x();
                ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode("", ""));
                ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
                if (activityManager != null) {
                    activityManager.getMemoryInfo(memoryInfo);
                    body.put(StringDecoder.decode("", ""), memoryInfo.availMem);
                    body.put(StringDecoder.decode("", ""), memoryInfo.totalMem);
                    body.put(StringDecoder.decode("", ""), memoryInfo.threshold);
                    body.put(StringDecoder.decode("", ""), memoryInfo.lowMemory);
                }
            } catch (Throwable e) {
            }

            // User data is nested as its own JSONObject and left out when the map is empty.
            Map<String, String> userData = f.q().getAllData();
            if (!userData.isEmpty()) {
                body.put(StringDecoder.decode("", ""), new JSONObject(userData));
            }

            com.applovin.impl.sdk.o_2.a_2 state = f.O().k();

            body.put(StringDecoder.decode("", ""), state.a);
            body.put(StringDecoder.decode("", ""), state.c.a());

            // When this override is Boolean.TRUE, both state.b and the pair fields below are left
            // out even if their flags are on. A null or FALSE override does not block them.
            Boolean regulationOverride = com.applovin.impl.sdk.k_2.a().a(f());
            if (f.a(com.applovin.impl.sdk.c.b_2.dN)
                    && StringUtils.isValidString(state.b)
                    && !Boolean.TRUE.equals(regulationOverride)) {
                body.put(StringDecoder.decode("", ""), state.b);
            }

            com.applovin.impl.sdk.o_2.b_2 pair = f.O().l();

            // The pair is sent only when the dG flag is on, l() returned non-null and the override
            // above is not TRUE.
            if (f.a(com.applovin.impl.sdk.c.b_2.dG)
                    && pair != null
                    && !Boolean.TRUE.equals(regulationOverride)) {

                body.put(StringDecoder.decode("", ""), pair.a);
                body.put(StringDecoder.decode("", ""), pair.b);
            }

            String appName = f.C().getName();
            if (StringUtils.isValidString(appName)) {
                // The app name is URI-encoded before it is stored.
                body.put(StringDecoder.decode("", ""), StringUtils.encodeUriString(appName, f));
            }

            if (f.a(com.applovin.impl.sdk.c.b_2.dJ)) {
                body.put(StringDecoder.decode("", ""), f.o());
            }

            if (f.a(com.applovin.impl.sdk.c.b_2.dL)) {
                body.put(StringDecoder.decode("", ""), f.p());
            }

            if (f.ap().a()) {
                body.put(StringDecoder.decode("", ""), true);
            }

            String consentString = f.ap().c();
            if (StringUtils.isValidString(consentString)) {
                body.put(StringDecoder.decode("", ""), consentString);
            }

            // Extra init parameters are wrapped as a JSONObject and added last, provided no
            // earlier put threw.
            JSONObject initParams = new JSONObject(f.B().getExtraParameters());
            body.put(StringDecoder.decode("", ""), initParams);
        } catch (JSONException e) {
            if (com.applovin.impl.sdk.v_2.a()) {
                h.b(g, StringDecoder.decode("", ""), e);
            }
        }

        return body;
    }

    /**
     * The order matters. The timeout task is scheduled before the network task is queued, so the
     * fallback is already armed by the time any response can arrive.
     */
    @Override
    public void run() {
        // The MultiDex step is skipped when utils.h_2.i() is true. Otherwise only the instance
        // that flips the flag runs it, and a failure is only logged.
        if (!com.applovin.impl.sdk.utils.h_2.i()) {
            if (a.compareAndSet(false, true)) {
                try {
                    Context context = com.applovin.impl.sdk.n_2.x();
                    MultiDexInstaller.install(context);
                } catch (Throwable th) {
                    if (com.applovin.impl.sdk.v_2.a()) {
                        h.b(g, StringDecoder.decode("", ""), th);
                    }
                }
            }
        }

        Map<String, String> params = a();
        JSONObject body = b();

        com.applovin.impl.sdk.network.c_2 request = ((com.applovin.impl.sdk.network.c_2.a_2) com.applovin.impl.sdk.network.c_2.a(f)
                .a(c())
                .c(h())
                .a(params)
                .a(body)
                .d(f.a(com.applovin.impl.sdk.c.b_2.eP).booleanValue())
                .b(StringDecoder.decode("", "")))
                .a((Object) new JSONObject())
                .a(f.a(com.applovin.impl.sdk.c.b_2.doKey).intValue())
                .c(f.a(com.applovin.impl.sdk.c.b_2.dr).intValue())
                .b(f.a(com.applovin.impl.sdk.c.b_2.dn).intValue())
                .a();

        // The timeout delay is the dn setting plus 250; for dn = 7000 it is 7250. The builder's
        // b() call gets that same dn value, so the fallback runs just after that limit.
        f.K().a(new b_2(f), o_2.a_2.b, f.a(com.applovin.impl.sdk.c.b_2.dn) + 250L);

        u_2<JSONObject> task = new u_2<JSONObject>(request, f, g()) {
            @Override
            public void a(int statusCode, String response, JSONObject error) {
                if (com.applovin.impl.sdk.v_2.a()) {
                    h.e(g, StringDecoder.decode("", "") + statusCode);
                }
                if (error == null) {
                    error = new JSONObject();
                }
                i_2.this.a(error);
            }

            @Override
            public void a(JSONObject response, int statusCode) {
                i_2.this.a(response);
            }
        };
        // Hands the task the same keys, bd and be, that c() and h() used to build the two URLs.
        task.a(com.applovin.impl.sdk.c.b_2.bd);
        task.b(com.applovin.impl.sdk.c.b_2.be);
        f.K().a(task);
    }

    /**
     * Timeout fallback scheduled by run(). If the callback is still set when it runs, it delivers
     * an empty JSONObject; if a response already arrived, it does nothing.
     */
    public class b_2 extends com.applovin.impl.sdk.e.a_2 {
        public b_2(com.applovin.impl.sdk.n_2 sdk) {
            super(StringDecoder.decode("", ""), sdk, true);
        }

        @Override
        public void run() {
            // Taking c here and again inside a() is allowed because Java monitors are reentrant,
            // and it keeps the check and the delivery atomic.
            synchronized (i_2.this.c) {
                if (i_2.this.d != null) {
                    if (com.applovin.impl.sdk.v_2.a()) {
                        h.e(g, StringDecoder.decode("", ""));
                    }
                    i_2.this.a(new JSONObject());
                }
            }
        }
    }
}
