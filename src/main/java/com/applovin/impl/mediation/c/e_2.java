/*
 * Turns a JSON response into an ordered list of mediated ad entries and tries them one at a time
 * until one loads or all fail. run() records the start time, then either queues the first stage
 * or, when the list is empty, reports an error with code 204, either at once or after a delay read
 * from the response. Each stage asks this.f.aj() to load its entry. On failure it records the
 * result and queues the stage at the next index. On success it records the loaded entry and marks
 * every later entry as not attempted. The shared list l collects these per-entry results in
 * waterfall order and is attached to both the success and the failure report. The public static
 * methods let the inner stage class and the anonymous callbacks reach private fields of a given
 * loader.
 */
package com.applovin.impl.mediation.c;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

import com.applovin.impl.mediation.MaxAdWaterfallInfoImpl;
import com.applovin.impl.mediation.MaxErrorImpl;
import com.applovin.impl.mediation.MaxMediatedNetworkInfoImpl;
import com.applovin.impl.mediation.MaxNetworkResponseInfoImpl;
import com.applovin.impl.sdk.tasks.o_2;
import com.applovin.impl.sdk.n_2;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.utils.Utils;
import com.applovin.impl.sdk.utils.k_2;
import com.applovin.impl.sdk.v_2;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxNetworkResponseInfo;
import com.applovin.sdk.AppLovinSdkUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Loads a waterfall of mediated ads.
 */
public class e_2
        extends com.applovin.impl.sdk.e.a_2 {
    /**
     * Raw response the constructor parses; run() and the failure path also read a flag, settings
     * and two strings from it.
     */
    private final JSONObject d;
    private final String b;
    /**
     * Listener that receives the final loaded ad or the final error.
     */
    private final com.applovin.impl.mediation.ads.a_2.a_3 i;
    private final MaxAdFormat c;
    /**
     * Entries built from the response array in index order; each stage refers to its entry by
     * position here, so list order is the waterfall order.
     */
    private final List<com.applovin.impl.mediation.a.a_2> e;

    /**
     * Held weakly so this loader does not keep the caller's context alive; a stage falls back to
     * this.f.w() when it has been cleared or is not an Activity.
     */
    private final WeakReference<Context> j;
    /**
     * On either final outcome it holds one result per entry, so its initial capacity is the entry
     * count.
     */
    private final List<MaxNetworkResponseInfo> l;

    /**
     * Start time from SystemClock.elapsedRealtime(), set at the top of run(); both final reports
     * subtract it to get the total waterfall time.
     */
    private long k;

    /**
     * Static, so shared by every loader in the process: compareAndSet lets the alert in run() show
     * at most once.
     */
    private static final AtomicBoolean a = new AtomicBoolean();

    /**
     * Passes a label built from str and the format label to the super constructor, then parses the
     * response into entries.
     */
    public e_2(String str, MaxAdFormat maxAdFormat, Map<String, Object> map, JSONObject response, Context context, n_2 sdk, com.applovin.impl.mediation.ads.a_2.a_3 mediatedAdListener) {
        super(StringTable.StringDecoder.a("", "") + str + StringTable.StringDecoder.a("", "") + maxAdFormat.getLabel(), sdk);
        this.b = str;
        this.c = maxAdFormat;
        this.d = response;
        this.i = mediatedAdListener;
        this.j = new WeakReference<>(context);

        // Defaults to an empty array, so a response without the key gives zero entries, which
        // run() treats as an empty waterfall.
        JSONArray jsonArray = JsonUtils.getJSONArray(this.d, StringTable.StringDecoder.a("", ""), new JSONArray());
        final List<com.applovin.impl.mediation.a.a_2> mediatedAds = new ArrayList<>(jsonArray.length());
        this.e = mediatedAds;
        for (int i = 0; i < jsonArray.length(); i++) {
            // Each entry gets its array index; a missing or non-object element is passed on as
            // null.
            mediatedAds.add(com.applovin.impl.mediation.a.a_2.a(i, map, JsonUtils.getJSONObject(jsonArray, i, null), response, sdk));
        }
        this.l = new ArrayList<>(this.e.size());
    }

    /**
     * Static accessors like this one let the anonymous Runnable and the inner stage class reach
     * private state of a given loader.
     */
    public static n_2 a(e_2 loader) {
        return loader.f;
    }

    /**
     * Success path: hands the loaded entry to this.f.an(), logs the time since run() started,
     * attaches a waterfall summary built from the entry, that time and every recorded result, then
     * passes the entry with the listener to k_2.a.
     */
    private void a(com.applovin.impl.mediation.a.a_2 mediatedAd) {
        this.f.an()
                .a(mediatedAd);
        // Example: if run() started at 10,000 ms and this runs at 10,750 ms, 750 is logged and
        // stored in the summary.
        long elapsedRealtime = SystemClock.elapsedRealtime() - this.k;
        if (v_2.a()) {
            final v_2 logger = this.h;
            String str = this.g;
            logger.c(str, StringTable.StringDecoder.a("", "") + elapsedRealtime
                    + StringTable.StringDecoder.a("", "") + mediatedAd.U());
        }
        mediatedAd.a(new MaxAdWaterfallInfoImpl(mediatedAd, elapsedRealtime, this.l));
        k_2.a((MaxAdListener) this.i, (MaxAd) mediatedAd);
    }

    public static void a(e_2 loader, com.applovin.impl.mediation.a.a_2 mediatedAd) {
        loader.a(mediatedAd);
    }

    public static void a(e_2 loader, MaxError maxError) {
        loader.a(maxError);
    }

    /**
     * Failure path shared by the empty-waterfall case (code 204) and the exhausted-waterfall case
     * (code -5001); any other code is counted under a third event key.
     */
    private void a(MaxError maxError) {
        com.applovin.impl.sdk.d.g_2 eventCounter;
        com.applovin.impl.sdk.d.f_2 eventKey;
        if (maxError.getCode() == 204) {
            eventCounter = this.f.N();
            eventKey = com.applovin.impl.sdk.d.f_2.r;
        } else if (maxError.getCode() == -5001) {
            eventCounter = this.f.N();
            eventKey = com.applovin.impl.sdk.d.f_2.s;
        } else {
            eventCounter = this.f.N();
            eventKey = com.applovin.impl.sdk.d.f_2.t;
        }
        eventCounter.a(eventKey);
        // Only FAILED_TO_LOAD results go into the failure text; loaded and not-attempted entries
        // are skipped.
        ArrayList arrayList = new ArrayList(this.l.size());
        int i = 0;
        for (MaxNetworkResponseInfo maxNetworkResponseInfo : this.l) {
            if (maxNetworkResponseInfo.getAdLoadState() == MaxNetworkResponseInfo.AdLoadState.FAILED_TO_LOAD) {
                arrayList.add(maxNetworkResponseInfo);
            }
        }
        // With no failed entries, as for an empty waterfall, no failure text is set on the error.
        if (arrayList.size() > 0) {
            StringBuilder sb = new StringBuilder(StringTable.StringDecoder.a("", ""));
            sb.append("\n");
            // i is incremented before it is appended, so entries are numbered from 1: two failures
            // give blocks 1 and 2, each with the network name, error code and error message on
            // their own lines.
            while (i < arrayList.size()) {
                MaxNetworkResponseInfo maxNetworkResponseInfo2 = (MaxNetworkResponseInfo) arrayList.get(i);
                i++;
                sb.append(i);
                sb.append(StringTable.StringDecoder.a("", ""));
                sb.append(maxNetworkResponseInfo2.getMediatedNetwork().getName());
                sb.append("\n");
                sb.append(StringTable.StringDecoder.a("", ""));
                sb.append(maxNetworkResponseInfo2.getError().getCode());
                sb.append("\n");
                sb.append(StringTable.StringDecoder.a("", ""));
                sb.append(maxNetworkResponseInfo2.getError().getMessage());
                sb.append("\n");
            }
            ((MaxErrorImpl) maxError).setAdLoadFailureInfo(sb.toString());
        }
        long elapsedRealtime = SystemClock.elapsedRealtime() - this.k;
        if (v_2.a()) {
            final v_2 logger2 = this.h;
            String str = this.g;
            logger2.c(str, StringTable.StringDecoder.a("", "") + elapsedRealtime
                    + StringTable.StringDecoder.a("", "") + maxError);
        }
        ((MaxErrorImpl) maxError).setWaterfall(new MaxAdWaterfallInfoImpl(null, JsonUtils.getString(this.d, StringTable.StringDecoder.a("", ""), ""), JsonUtils.getString(this.d, StringTable.StringDecoder.a("", ""), ""), elapsedRealtime, this.l));
        // Passes str and the error with the listener to k_2.a.
        k_2.a(this.i, this.b, maxError);
    }

    public static String b(e_2 loader) {
        return loader.g;
    }

    public static n_2 c(e_2 loader) {
        return loader.f;
    }

    public static WeakReference d(e_2 loader) {
        return loader.j;
    }

    public static String e(e_2 loader) {
        return loader.b;
    }

    public static com.applovin.impl.mediation.ads.a_2.a_3 f(e_2 loader) {
        return loader.i;
    }

    public static MaxAdFormat g(e_2 loader) {
        return loader.c;
    }

    public static List h(e_2 loader) {
        return loader.l;
    }

    @Override
    public void run() {
        // Set first so every elapsed time, including that of an early empty-waterfall report, is
        // measured from here.
        this.k = SystemClock.elapsedRealtime();
        // The alert needs the response flag true and this.f.ap().a() false; because of
        // short-circuit order the shared flag is only claimed once both checks pass.
        if (this.d.optBoolean(StringTable.StringDecoder.a("", ""), false) && !this.f.ap().a() && a.compareAndSet(false, true)) {
            // Posted to the UI thread because showing an alert is UI work.
            AppLovinSdkUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Utils.showAlert(StringTable.StringDecoder.a("", ""), StringTable.StringDecoder.a("", ""), e_2.a(e_2.this).w());
                }
            });
        }
        if (this.e.size() > 0) {
            if (v_2.a()) {
                v_2 logger2 = this.h;
                String str = this.g;
                logger2.b(str, StringTable.StringDecoder.a("", "") + this.e.size()
                        + StringTable.StringDecoder.a("", ""));
            }
            // Only the first stage is queued here; each failing stage queues its successor, so
            // stages run one after another, never side by side.
            this.f.K().a(new a_2(0, this.e));
            return;
        }
        if (v_2.a()) {
            this.h.d(this.g, StringTable.StringDecoder.a("", ""));
        }
        // Empty waterfall: the case is handed to Utils before the error is built and reported.
        Utils.maybeHandleNoFillResponseForPublisher(this.b, this.c, this.d, this.f);
        final JSONObject settings = JsonUtils.getJSONObject(this.d, StringTable.StringDecoder.a("", ""), new JSONObject());
        // Delay in seconds from the settings object, 0 when absent; for example 3 becomes 3000 ms
        // below.
        long delaySeconds = JsonUtils.getLong(settings, StringTable.StringDecoder.a("", ""), 0L);
        final MaxError error = new MaxErrorImpl(204, StringTable.StringDecoder.a("", ""));
        if (delaySeconds > 0) {
            long millis = TimeUnit.SECONDS.toMillis(delaySeconds);
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    e_2.a(e_2.this, error);
                }
            };
            // The boolean setting picks the scheduler: f_2.a with this.f when true, otherwise a
            // delayed post on the UI thread; either way the same runnable reports the error.
            if (JsonUtils.getBoolean(settings, StringTable.StringDecoder.a("", ""), Boolean.FALSE)) {
                com.applovin.impl.sdk.utils.f_2.a(millis, this.f, runnable);
                return;
            } else {
                AppLovinSdkUtils.runOnUiThreadDelayed(runnable, millis);
                return;
            }
        }
        // No delay: the error is reported on the current thread right away.
        a(error);
    }

    /**
     * Represents a stage of the waterfall, with each stage corresponding to loading a single mediated ad.
     */
    public class a_2 extends com.applovin.impl.sdk.e.a_2 {
        /**
         * Position of this stage's entry in the list; logged as c + 1 so stages read from 1.
         */
        private final int c;
        private final com.applovin.impl.mediation.a.a_2 d;
        private final List<com.applovin.impl.mediation.a.a_2> e;
        /**
         * Captured at construction, when the stage is queued rather than when it runs, so
         * per-entry times include time spent waiting in the queue.
         */
        private final long b = SystemClock.elapsedRealtime();

        /**
         * Throws IndexOutOfBoundsException for an index outside the list; callers pass 0 for a
         * non-empty list or a successor index below the size.
         */
        public a_2(int i, List<com.applovin.impl.mediation.a.a_2> list) {
            super(e_2.b(e_2.this), e_2.c(e_2.this));
            this.c = i;
            this.d = list.get(i);
            this.e = list;
        }

        /**
         * Retrieves the start time of a waterfall stage.
         *
         * @param waterfallStage The stage from which to retrieve the start time.
         * @return The start time of the waterfall stage.
         */
        public static long a(a_2 waterfallStage) {
            return waterfallStage.b;
        }

        /**
         * Builds a result from the entry's network info and appends it to the outer loader's
         * shared list l, so call order sets the order in the report.
         */
        private void a(com.applovin.impl.mediation.a.a_2 mediatedAd, MaxNetworkResponseInfo.AdLoadState adLoadState, long elapsedMs, MaxError maxError) {
            final MaxMediatedNetworkInfoImpl maxMediatedNetworkInfoImpl = new MaxMediatedNetworkInfoImpl(com.applovin.impl.mediation.d.c_2.a(mediatedAd.T(), this.f));
            final MaxNetworkResponseInfoImpl maxNetworkResponseInfoImpl = new MaxNetworkResponseInfoImpl(adLoadState, mediatedAd.i(), maxMediatedNetworkInfoImpl, elapsedMs, maxError);
            e_2.h(e_2.this).add(maxNetworkResponseInfoImpl);
        }

        /**
         * Records the network response for a given waterfall stage.
         *
         * @param stage      The waterfall stage.
         * @param mediatedAd The mediated ad.
         * @param state      The ad load state.
         * @param elapsedMs  The time the ad load took.
         * @param maxError   The max error.
         */
        public static void a(a_2 stage, com.applovin.impl.mediation.a.a_2 mediatedAd, MaxNetworkResponseInfo.AdLoadState state, long elapsedMs, MaxError maxError) {
            stage.a(mediatedAd, state, elapsedMs, maxError);
        }

        public static void a(a_2 stage, String message) {
            stage.a(message);
        }

        private void a(String s) {
        }

        /**
         * Several accessors return the same field (b, d, g and i all return h); the callbacks use
         * them interchangeably.
         */
        public static v_2 b(a_2 waterfallStage) {
            return waterfallStage.h;
        }

        public static String c(a_2 waterfallStage) {
            return waterfallStage.g;
        }

        public static v_2 d(a_2 waterfallStage) {
            return waterfallStage.h;
        }

        public static int e(a_2 waterfallStage) {
            return waterfallStage.c;
        }

        public static List f(a_2 waterfallStage) {
            return waterfallStage.e;
        }

        public static v_2 g(a_2 waterfallStage) {
            return waterfallStage.h;
        }

        public static String h(a_2 waterfallStage) {
            return waterfallStage.g;
        }

        public static v_2 i(a_2 waterfallStage) {
            return waterfallStage.h;
        }

        public static com.applovin.impl.mediation.a.a_2 j(a_2 waterfallStage) {
            return waterfallStage.d;
        }

        public static n_2 k(a_2 waterfallStage) {
            return waterfallStage.f;
        }

        @Override
        public void run() {
            if (v_2.a()) {
                final v_2 logger2 = this.h;
                String str = this.g;
                logger2.b(str, StringTable.StringDecoder.a("", "") + (this.c + 1)
                        + StringTable.StringDecoder.a("", "") + this.e.size()
                        + StringTable.StringDecoder.a("", "") + this.d.U());
            }
            a(StringTable.StringDecoder.a("", ""));
            // If the context has been cleared, get() returns null and the fallback on the next
            // line is used.
            final Context context = (Context) e_2.d(e_2.this).get();
            Activity activity = context instanceof Activity ? (Activity) context : this.f.w();
            // The callback is built around the outer listener; its two overrides decide whether to
            // advance the waterfall or finish it.
            this.f.aj()
                    .loadThirdPartyMediatedAd(e_2.e(e_2.this), this.d, activity, new com.applovin.impl.mediation.d.a_2(e_2.f(e_2.this)) {
                        @Override
                        public void onAdLoadFailed(String str2, MaxError maxError) {
                            // Elapsed time for this entry only, measured from this stage's
                            // construction.
                            long elapsedRealtime = SystemClock.elapsedRealtime() - a_2.a(a_2.this);
                            a_2.g(a_2.this);
                            if (v_2.a()) {
                                final v_2 logger = a_2.i(a_2.this);
                                String tagName = a_2.h(a_2.this);
                                logger.b(tagName, StringTable.StringDecoder.a("", "") + elapsedRealtime
                                        + StringTable.StringDecoder.a("", "") + maxError);
                            }
                            a_2.a(a_2.this, StringTable.StringDecoder.a("", "") + maxError.getCode());
                            a_2.a(a_2.this, a_2.j(a_2.this), MaxNetworkResponseInfo.AdLoadState.FAILED_TO_LOAD, elapsedRealtime, maxError);
                            // Advance only while a later entry exists: with 3 entries, a failure
                            // at index 0 or 1 queues index 1 or 2, while a failure at index 2
                            // falls through to the -5001 error.
                            if (a_2.e(a_2.this) < a_2.f(a_2.this).size() - 1) {
                                a_2 nextStage = new a_2(a_2.e(a_2.this) + 1, a_2.f(a_2.this));
                                // Later stages pass a queue type chosen from the ad format, unlike
                                // the first stage queued in run().
                                o_2.a_2 queueType = com.applovin.impl.mediation.d.c_2.a(e_2.g(e_2.this));
                                a_2.k(a_2.this).K().a(nextStage, queueType);
                                return;
                            }
                            // All entries failed; the failure path then lists each of them in the
                            // error's failure text.
                            MaxErrorImpl maxErrorImpl = new MaxErrorImpl(-5001, StringTable.StringDecoder.a("", ""));
                            e_2.a(e_2.this, maxErrorImpl);
                        }

                        @Override
                        public void onAdLoaded(MaxAd maxAd) {
                            a_2.a(a_2.this, StringTable.StringDecoder.a("", ""));
                            long elapsedRealtime = SystemClock.elapsedRealtime() - a_2.a(a_2.this);
                            a_2.b(a_2.this);
                            if (v_2.a()) {
                                final v_2 requestLogger = a_2.d(a_2.this);
                                String logTag = a_2.c(a_2.this);
                                requestLogger.b(logTag, StringTable.StringDecoder.a("", "") + elapsedRealtime
                                        + StringTable.StringDecoder.a("", ""));
                            }

                            // Mark the current ad as having been loaded
                            final com.applovin.impl.mediation.a.a_2 mediatedAd = (com.applovin.impl.mediation.a.a_2) maxAd;
                            // Recorded before the later entries so the list stays in waterfall
                            // order.
                            a_2.a(a_2.this, mediatedAd, MaxNetworkResponseInfo.AdLoadState.AD_LOADED, elapsedRealtime, null);

                            // Mark all ads after the current one as not attempted, as they were not loaded
                            for (int i = a_2.e(a_2.this) + 1; i < a_2.f(a_2.this).size(); i++) {
                                // Elapsed time -1 marks entries for which no time was measured.
                                a_2.a(a_2.this, (com.applovin.impl.mediation.a.a_2) a_2.f(a_2.this).get(i), MaxNetworkResponseInfo.AdLoadState.AD_LOAD_NOT_ATTEMPTED, -1L, null);
                            }

                            // Reported last, once the result list is complete, because the success
                            // path passes l into the waterfall summary.
                            e_2.a(e_2.this, mediatedAd);
                        }
                    });
        }
    }
}
