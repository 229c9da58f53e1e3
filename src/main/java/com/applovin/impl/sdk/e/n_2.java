/*
 * Runs one pass of startup steps against the instance in field a and records whether they all
 * completed. run() goes through a fixed order of calls inside a try block: any Throwable skips the
 * remaining steps, is logged and sets a(false), while reaching the end sets a(true). The finally
 * block runs in both cases to call activateOmSdk, optionally call a(long), and log the elapsed
 * time. b() assembles a grouped text report of version, device and settings values and logs it.
 * a() passes an Activity to ai().a(...) at once when w() has one, and otherwise schedules a z_2
 * task one second later.
 */
package com.applovin.impl.sdk.e;

import android.app.Activity;

import com.applovin.impl.sdk.tasks.ConfigFetchTask;
import com.applovin.impl.sdk.tasks.o_2;
import com.applovin.impl.sdk.utils.Utils;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkUtils;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import stringtable.StringDecoder;

public class n_2 extends a_2 {
    /**
     * Kept as a field so the anonymous Runnables can reach it through the static accessor a(n_2).
     */
    private final com.applovin.impl.sdk.n_2 a;

    /**
     * Builds the grouped report and logs it; it returns without doing anything when a.e() is true.
     */
    private void b() {
        if (this.a.e()) {
            return;
        }
        // Decides both the details text and the last value written in the fourth group.
        boolean isConnected = this.a.L().d();
        // When connected, details is built from O().k().b through h_2.c; otherwise a fixed string
        // is used.
        String details = isConnected ? com.applovin.exoplayer2.e.e.h_2.c(new StringBuilder(), this.a.O().k().b, "", "") : StringDecoder.decode("", "");
        Map<String, Object> deviceInfoMap = this.a.O().d();
        Map<String, Object> sdkInfoMap = this.a.O().c();
        com.applovin.impl.sdk.utils.l_2 postBodyBuilder = new com.applovin.impl.sdk.utils.l_2();
        // The builder's a() is called at the start and again at the end; a one-argument a(...)
        // call begins each group, followed by two-argument key and value calls.
        postBodyBuilder.a().a(StringDecoder.decode("", ""));
        postBodyBuilder.a(StringDecoder.decode("", "")).a(StringDecoder.decode("", ""), AppLovinSdk.VERSION).a(StringDecoder.decode("", ""), this.a.a(com.applovin.impl.sdk.c.b_2.dR)).a(StringDecoder.decode("", ""), com.applovin.impl.sdk.e_2.a()).a(StringDecoder.decode("", ""), this.a.ab().getOmidVersion());
        postBodyBuilder.a(StringDecoder.decode("", "")).a(StringDecoder.decode("", ""), Utils.getAndroidOSInfo()).a(StringDecoder.decode("", ""), details).a(StringDecoder.decode("", ""), deviceInfoMap.get(StringDecoder.decode("", ""))).a(StringDecoder.decode("", ""), deviceInfoMap.get(StringDecoder.decode("", ""))).a(StringDecoder.decode("", ""), deviceInfoMap.get(StringDecoder.decode("", ""))).a(StringDecoder.decode("", ""), deviceInfoMap.get(StringDecoder.decode("", "")));
        // The ExoPlayer version code is boxed with Integer.valueOf so it goes through the same
        // object-valued a(...) call as the map values.
        postBodyBuilder.a(StringDecoder.decode("", "")).a(StringDecoder.decode("", ""), sdkInfoMap.get(StringDecoder.decode("", ""))).a(StringDecoder.decode("", ""), sdkInfoMap.get(StringDecoder.decode("", ""))).a(StringDecoder.decode("", ""), Integer.valueOf(Utils.getExoPlayerVersionCode()));
        postBodyBuilder.a(StringDecoder.decode("", "")).a(StringDecoder.decode("", ""), this.a.A()).a(StringDecoder.decode("", ""), this.a.r()).a(StringDecoder.decode("", ""), com.applovin.impl.sdk.utils.q.a(this.a)).a(StringDecoder.decode("", ""), this.a.a(com.applovin.impl.sdk.c.b_2.az)).a(StringDecoder.decode("", ""), this.a.a(com.applovin.impl.sdk.c.b_2.aA)).a(StringDecoder.decode("", ""), Boolean.valueOf(this.a.ap().a())).a(StringDecoder.decode("", ""), Boolean.valueOf(isConnected));
        // The last group is appended as one value produced by k_2.a(f()) rather than as key and
        // value pairs.
        postBodyBuilder.a(StringDecoder.decode("", "")).a(com.applovin.impl.sdk.k_2.a(f()));
        postBodyBuilder.a();
        com.applovin.impl.sdk.v_2.f(StringDecoder.decode("", ""), postBodyBuilder.toString());
    }

    @Override
    public void run() {
        // Start time for the elapsed-milliseconds figure logged in the finally block.
        long currentTimeMillis = System.currentTimeMillis();
        if (com.applovin.impl.sdk.v_2.a()) {
            this.h.b(this.g, StringDecoder.decode("", "") + AppLovinSdk.VERSION + StringDecoder.decode("", ""));
        }
        try {
            this.a.N().d();
            this.a.N().c(com.applovin.impl.sdk.d.f_2.e);
            this.a.N().c(com.applovin.impl.sdk.d.f_2.f);
            this.a.S().a(f());
            this.a.S().b(f());
            this.a.K().a(new ConfigFetchTask(this.a), o_2.a_2.a);
            this.a.O().e();
            this.a.Y().a();
            this.a.aa().a();
            // h() is called only when isPubInDebugMode holds for f().
            if (Utils.isPubInDebugMode(f(), this.a)) {
                this.a.h();
            }
            this.a.ad().collectAppHubData();
            b();
            // When setting el is true, ab_2.a is posted to the UI thread with runOnUiThread
            // instead of being called on this thread.
            if (this.a.a(com.applovin.impl.sdk.c.b_2.el).booleanValue()) {
                AppLovinSdkUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        com.applovin.impl.sdk.ab_2.a(n_2.a(n_2.this));
                    }
                });
            }
            a();
            // Reached only if every earlier step returned without throwing; the catch below sets
            // false instead.
            this.a.a(true);
            this.a.af().c();
            this.a.F().maybeTrackAppOpenEvent();
            // am().a() runs in two cases: am().b() is true while a.e() is false, or setting h is
            // true, debug mode holds and a.f() is true.
            if ((this.a.am().b() && !this.a.e())
                    || (this.a.a(com.applovin.impl.sdk.c.a_2.h).booleanValue()
                    && Utils.isPubInDebugMode(com.applovin.impl.sdk.n_2.x(), this.a) && this.a.f())) {
                this.a.am().a();
            }
        } catch (Throwable th) {
            // Catching Throwable means Errors as well as exceptions end in a(false) instead of
            // leaving run().
            com.applovin.impl.sdk.v_2.c(StringDecoder.decode("", ""), StringDecoder.decode("", ""), th);
            this.a.a(false);
        } finally {
            // Runs whether initialization succeeded or failed, and logs the elapsed time.
            this.a.ab().activateOmSdk();
            // When setting aN is true, a(long) receives the long value of setting aO.
            if (this.a.a(com.applovin.impl.sdk.c.b_2.aN).booleanValue()) {
                this.a.a(this.a.a(com.applovin.impl.sdk.c.b_2.aO).longValue());
            }
            if (com.applovin.impl.sdk.v_2.a()) {
                StringBuilder builder = new StringBuilder();
                builder.append(StringDecoder.decode("", ""));
                androidx.activity.result.a_2.c(builder, AppLovinSdk.VERSION, "", "");
                // One of two strings is chosen by a.d(), then the elapsed time follows: a start at
                // 1000 ms and an end at 1250 ms logs 250.
                this.h.b(this.g, builder.append(this.a.d() ? StringDecoder.decode("", "") : StringDecoder.decode("", ""))
                        .append(StringDecoder.decode("", ""))
                        .append(System.currentTimeMillis() - currentTimeMillis)
                        .append(StringDecoder.decode("", "")).toString());
            }
        }
    }

    public n_2(com.applovin.impl.sdk.n_2 sdkInstance) {
        super(StringDecoder.decode("", ""), sdkInstance);
        this.a = sdkInstance;
    }

    public static com.applovin.impl.sdk.n_2 a(n_2 task) {
        return task.a;
    }

    /**
     * Returns at once when ai().a() is already true, so a repeat call does nothing further.
     */
    private void a() {
        if (this.a.ai().a()) {
            return;
        }
        Activity currentActivity = this.a.w();
        if (currentActivity != null) {
            this.a.ai().a(currentActivity);
        } else {
            // With no current Activity, a z_2 task is scheduled with a delay of
            // TimeUnit.SECONDS.toMillis(1), which is 1000 ms; its Runnable passes v().a() to
            // ai().a(...).
            this.a.K().a(new z_2(this.a, true, new Runnable() {
                @Override
                public void run() {
                    n_2.a(n_2.this).ai().a(n_2.a(n_2.this).v().a());
                }
            }), o_2.a_2.a, TimeUnit.SECONDS.toMillis(1L));
        }
    }
}
