/*
 * Loads one mediated ad for an ad unit by walking the waterfall array in the server response. The
 * constructor turns that array into a queue of MediatedAd entries and registers for a broadcast.
 * run() then submits an AdLoadTask, preferring an entry that is already ready and otherwise taking
 * the queue head. Each AdLoadTask asks the mediation service to load its ad and appends a response
 * info; on failure it polls the next entry, and the task ends in exactly one of succeed or fail.
 * The queue is guarded by queueLock, processing limits ready-ad pickup to one at a time, and
 * finished makes the first outcome win; both outcomes unregister the receiver.
 */
package com.applovin.impl.mediation.loader;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.SystemClock;

import com.applovin.impl.mediation.MaxAdWaterfallInfoImpl;
import com.applovin.impl.mediation.MaxErrorImpl;
import com.applovin.impl.mediation.MaxMediatedNetworkInfoImpl;
import com.applovin.impl.mediation.MaxNetworkResponseInfoImpl;
import com.applovin.impl.mediation.adapterinfo.AdapterInfoManager;
import com.applovin.impl.mediation.adapterinfo.MediatedAdLoadListener;
import com.applovin.impl.mediation.ads.MediatedAdBase;
import com.applovin.impl.mediation.nativead.MediatedAd;
import com.applovin.impl.sdk.AppLovinBroadcastManager;
import com.applovin.impl.sdk.Logger;
import com.applovin.impl.sdk.SdkInstance;
import com.applovin.impl.sdk.config.Defaults;
import com.applovin.impl.sdk.events.EventKey;
import com.applovin.impl.sdk.tasks.SdkTask;
import com.applovin.impl.sdk.tasks.TaskQueue;
import com.applovin.impl.sdk.utils.AdCallbackNotifier;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.utils.TimedTaskScheduler;
import com.applovin.impl.sdk.utils.Utils;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxNetworkResponseInfo;
import com.applovin.sdk.AppLovinSdkUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

public class WaterfallLoadTask extends SdkTask implements AppLovinBroadcastManager.Receiver
{
    /**
     * Guards every read and removal of pendingAds, which run(), broadcasts and failing AdLoadTasks
     * all touch.
     */
    private final Object queueLock = new Object();

    /**
     * Set while an out-of-order ready ad is being handled, so a broadcast and run() cannot both
     * take one at the same time.
     */
    private final AtomicBoolean processing = new AtomicBoolean();
    /**
     * Flips once, in succeed or fail; whichever gets there first delivers the only listener
     * callback.
     */
    private final AtomicBoolean finished   = new AtomicBoolean();

    /**
     * Set at the start of run(), so reported load times cover the whole waterfall, not a single
     * network.
     */
    private long startTime;

    private final String                            adUnitId;
    private final MaxAdFormat                       adFormat;
    private final JSONObject                        response;
    /**
     * Waterfall size fixed at construction; it stays the "n" in "k of n" log lines while
     * pendingAds shrinks.
     */
    private final int                               adCount;
    private final WeakReference<Context>            contextRef;
    /**
     * One entry per attempted or skipped network, appended by AdLoadTask and passed into the
     * waterfall info on both outcomes.
     */
    private final List<MaxNetworkResponseInfo>      responseInfos;
    private final MediatedAdBase.MediatedAdListener listener;
    private       Queue<MediatedAd>                 pendingAds;

    /**
     * Static, so the response-requested alert is shown at most once per process, whichever task
     * asks first.
     */
    private static final AtomicBoolean alertShown = new AtomicBoolean();

    public WaterfallLoadTask(final String adUnitId,
                             final MaxAdFormat adFormat,
                             final Map<String, Object> extraParameters,
                             final JSONObject response,
                             final Context context,
                             final SdkInstance sdk,
                             final MediatedAdBase.MediatedAdListener listener)
    {
        super(ic.a_2.a("", "") + adUnitId + ic.a_2.a("", "") + adFormat.getLabel(), sdk);

        this.adUnitId = adUnitId;
        this.adFormat = adFormat;
        this.response = response;
        this.listener = listener;
        this.contextRef = new WeakReference<>(context);

        // A missing array becomes empty, which leaves the queue empty and makes run() fail with
        // code 204.
        final JSONArray fullWaterfall = JsonUtils.getJSONArray(response, ic.a_2.a("", ""), new JSONArray());

        pendingAds = new LinkedList<>();
        for (int i = 0; i < fullWaterfall.length(); i++)
        {
            final JSONObject adObject = JsonUtils.getJSONObject(fullWaterfall, i, null);

            // The loop index becomes the entry's waterfall index; for example, i = 0 is logged as
            // ad 1 of adCount.
            pendingAds.add(MediatedAd.create(i, extraParameters, adObject, response, sdk));
        }
        this.adCount = pendingAds.size();
        responseInfos = new ArrayList<>(adCount);

        // Registered before run(); it stays registered until succeed or fail removes it.
        AppLovinBroadcastManager.registerReceiver(this, new IntentFilter(ic.a_2.a("", "")));
    }

    @Override
    public void onReceive(final Intent intent, final Map<String, Object> map)
    {
        // Other actions are ignored early, before the map is read.
        if (!ic.a_2.a("", "").equalsIgnoreCase(intent.getAction())) return;

        if (map == null) return;

        // Only react to broadcasts for this ad unit
        final String adUnitId = (String) map.get(ic.a_2.a("", ""));
        // equalsIgnoreCase on a null id is false, so broadcasts without an ad unit id are ignored
        // too.
        if (!this.adUnitId.equalsIgnoreCase(adUnitId)) return;

        // Ensure that only one ready ad is picked up at a time
        if (!processing.compareAndSet(false, true)) return;

        // Takes the first ready entry out of the queue, so the waterfall will not load it again.
        final MediatedAd ad = pollReadyAd();
        if (ad == null) return;

        // Submitted with shouldLoadNext false on the READY_AD queue, so a failure here does not
        // advance the waterfall.
        sdk.getTaskQueue().submitTo(new AdLoadTask(ad, false), TaskQueue.AdFormatType.READY_AD);
    }

    @Override
    public void run()
    {
        startTime = SystemClock.elapsedRealtime();

        // Show a one-time alert if the response asks for it and alerts are not suppressed
        if (response.optBoolean(ic.a_2.a("", ""), false) && !sdk.getAlertPolicy().isSuppressed() && alertShown.compareAndSet(false, true))
        {
            // The alert needs the UI thread, so it is posted there instead of being shown from
            // this task's thread.
            AppLovinSdkUtils.runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    Utils.showAlert(ic.a_2.a("", ""), ic.a_2.a("", ""), sdk.getActivity());
                }
            });
        }

        // Try an ad that is already ready first
        MediatedAd preInitializedAd = null;
        // Only tries a ready ad when the tracker allows it and this call wins the processing flag;
        // when a ready ad is found, the flag stays set.
        if (sdk.getAdUnitTracker().shouldUseReadyAd(adUnitId) && processing.compareAndSet(false, true))
        {
            preInitializedAd = pollReadyAd();
        }

        // Otherwise start loading next ad in queue
        final MediatedAd nextAd;
        if (preInitializedAd != null)
        {
            nextAd = preInitializedAd;
        }
        else
        {
            // Falls back to the head of the queue in waterfall order.
            nextAd = pollAd();
            // Clears the flag so a later broadcast can pick up a ready ad.
            processing.set(false);
        }

        if (nextAd != null)
        {
            if (Logger.isEnabled())
            {
                logger.debug(tag,
                        ic.a_2.a("", "") + adCount + ic.a_2.a("", ""));
            }

            // Submitted with shouldLoadNext true, so each failure pulls the next queued entry
            // until one loads or the queue runs out.
            sdk.getTaskQueue().submit(new AdLoadTask(nextAd, true));
        }
        else
        {
            if (Logger.isEnabled())
            {
                logger.warn(tag,
                ic.a_2.a("", ""));
            }

            // Reached only when the waterfall had no entries left to try.
            Utils.maybeHandleNoFillResponseForPublisher(adUnitId, adFormat, response, sdk);

            final JSONObject settings = JsonUtils.getJSONObject(response, ic.a_2.a("", ""), new JSONObject());
            // A missing settings object or key gives 0, which fails at once; a value of 3, for
            // example, delays the failure by 3000 ms.
            final long delaySeconds = JsonUtils.getLong(settings, ic.a_2.a("", ""), 0);
            // Code 204 is what fail() counts as WATERFALL_NO_ADS.
            final MaxError error = new MaxErrorImpl(204, ic.a_2.a("", ""));
            if (delaySeconds > 0)
            {
                final long delayMillis = TimeUnit.SECONDS.toMillis(delaySeconds);
                final Runnable delayedFail = new Runnable()
                {
                    @Override
                    public void run()
                    {
                        fail(error);
                    }
                };

                // The boolean setting picks the SDK's timed scheduler; otherwise the delayed
                // failure is posted to the UI thread.
                if (JsonUtils.getBoolean(settings, ic.a_2.a("", ""), Boolean.FALSE))
                {
                    TimedTaskScheduler.schedule(delayMillis, sdk, delayedFail);
                }
                else
                {
                    AppLovinSdkUtils.runOnUiThreadDelayed(delayedFail, delayMillis);
                }
            }
            else
            {
                fail(error);
            }
        }
    }

    private void succeed(final MediatedAd ad)
    {
        // Returns if fail or an earlier succeed already ran, so the listener is notified only
        // once.
        if (!finished.compareAndSet(false, true)) return;

        sdk.getLoadedAdTracker().track(ad);

        // Measured from run(), so it includes every failed network before this one.
        final long loadTimeMs = SystemClock.elapsedRealtime() - startTime;
        if (Logger.isEnabled())
        {
            logger.info(tag,
                ic.a_2.a("", "") + loadTimeMs + ic.a_2.a("", "") + ad.getLogLabel());
        }

        // By now onAdLoaded has also added not-attempted entries for the rest of the queue, so the
        // info covers the whole waterfall.
        ad.setWaterfallInfo(new MaxAdWaterfallInfoImpl(ad, loadTimeMs, responseInfos));
        AdCallbackNotifier.notifyAdLoaded((MaxAdListener) listener, ad);

        // Stops broadcasts from submitting more ready-ad loads once a result is out.
        AppLovinBroadcastManager.unregisterReceiver(this);
    }

    private void fail(final MaxError error)
    {
        // Same single-outcome guard as succeed; a late waterfall failure after a success is
        // dropped here.
        if (!finished.compareAndSet(false, true)) return;

        // 204 means the waterfall was empty, -5001 means every entry failed, and anything else
        // counts as another failure.
        if (error.getCode() == 204)
        {
            sdk.getEventCounter().increment(EventKey.WATERFALL_NO_ADS);
        }
        else if (error.getCode() == -5001)
        {
            sdk.getEventCounter().increment(EventKey.WATERFALL_ALL_FAILED);
        }
        else
        {
            sdk.getEventCounter().increment(EventKey.WATERFALL_OTHER_FAILURE);
        }

        final List<MaxNetworkResponseInfo> notAllAttemptedAdLoadResponseInfos = new ArrayList<>(responseInfos.size());
        for (MaxNetworkResponseInfo loadResponseInfo : responseInfos)
        {
            // Only entries that actually failed are listed; loaded and not-attempted entries are
            // skipped.
            if (loadResponseInfo.getAdLoadState() == MaxNetworkResponseInfo.AdLoadState.FAILED_TO_LOAD)
            {
                notAllAttemptedAdLoadResponseInfos.add(loadResponseInfo);
            }
        }

        if (notAllAttemptedAdLoadResponseInfos.size() > 0)
        {
            StringBuilder adLoadFailureInfo = new StringBuilder(ic.a_2.a("", ""));
            for (int i = 0; i < notAllAttemptedAdLoadResponseInfos.size(); i++)
            {
                MaxNetworkResponseInfo responseInfo = notAllAttemptedAdLoadResponseInfos.get(i);

                adLoadFailureInfo.append("\n");
                // Numbering is 1-based; two failures give a header followed by blocks starting "1"
                // and "2", each with the network name, error code and message on separate lines.
                adLoadFailureInfo.append(i + 1).append(ic.a_2.a("", ""))
                        .append(responseInfo.getMediatedNetwork().getName())
                        .append("\n").append(ic.a_2.a("", "")).append(responseInfo.getError().getCode())
                        .append("\n").append(ic.a_2.a("", "")).append(responseInfo.getError().getMessage());
            }
            // The cast below holds for every caller shown, since each builds the error as a
            // MaxErrorImpl.
            adLoadFailureInfo.append("\n");

            ((MaxErrorImpl) error).setAdLoadFailureInfo(adLoadFailureInfo.toString());
        }

        // Like succeed, timed from run() across all attempts.
        final long loadTimeMs = SystemClock.elapsedRealtime() - startTime;
        if (Logger.isEnabled())
        {
            logger.info(tag,
                        ic.a_2.a("", "") + loadTimeMs + ic.a_2.a("", "") + error);
        }

        ((MaxErrorImpl) error).setWaterfall(
            new MaxAdWaterfallInfoImpl(null,
                JsonUtils.getString(response, ic.a_2.a("", ""), ""),
                JsonUtils.getString(response, ic.a_2.a("", ""), ""), loadTimeMs, responseInfos));
        // The waterfall info with all recorded responses is attached to the error before the
        // listener sees it.
        AdCallbackNotifier.notifyAdLoadFailed(listener, adUnitId, error);

        AppLovinBroadcastManager.unregisterReceiver(this);
    }

    private MediatedAd pollAd()
    {
        synchronized (queueLock)
        {
            // Peek followed by remove acts as a poll; an empty queue returns null without
            // throwing.
            final MediatedAd nextAd = pendingAds.peek();
            if (nextAd != null)
            {
                pendingAds.remove();
            }
            return nextAd;
        }
    }

    private MediatedAd pollReadyAd()
    {
        synchronized (queueLock)
        {
            MediatedAd readyAd = null;
            // Scans in waterfall order and takes the first entry whose isReady is true, so an
            // earlier ready entry wins over a later one.
            for (final MediatedAd mediatedAd : pendingAds)
            {
                if (mediatedAd.isReady())
                {
                    readyAd = mediatedAd;
                    break;
                }
            }
            if (readyAd != null)
            {
                pendingAds.remove(readyAd);
                return readyAd;
            }

            return null;
        }
    }

    /**
     * Loads a single waterfall entry and, when shouldLoadNext is set, carries the waterfall
     * forward after a failure.
     */
    public class AdLoadTask extends SdkTask
    {
        /**
         * Captured at construction, so the per-network time includes the wait in the task queue as
         * well as the load.
         */
        private final long         startTime = SystemClock.elapsedRealtime();
        private final MediatedAd   ad;
        /**
         * True for entries from the normal sequence; false for ready ads picked up by a broadcast.
         */
        private final boolean      shouldLoadNext;

        public AdLoadTask(final MediatedAd ad, final boolean shouldLoadNext)
        {
            super(WaterfallLoadTask.this.tag, WaterfallLoadTask.this.sdk);
            this.ad = ad;
            this.shouldLoadNext = shouldLoadNext;
        }

        private void recordResponse(final MediatedAd responseAd, final MaxNetworkResponseInfo.AdLoadState state,
                                    final long adLoadTimeMs, final MaxError error)
        {
            // Adapter info is looked up by the entry's adapter key so the response info can name
            // the network.
            final JSONObject lastBiddingResponse = AdapterInfoManager.findAdapterInfo(responseAd.getAdapterKey(), sdk);
            final MaxMediatedNetworkInfoImpl mediatedNetworkInfo = new MaxMediatedNetworkInfoImpl(lastBiddingResponse);
            final MaxNetworkResponseInfoImpl adResponse = new MaxNetworkResponseInfoImpl(state, responseAd.getResponseDetails(), mediatedNetworkInfo, adLoadTimeMs, error);
            responseInfos.add(adResponse);
        }

        private void logMessage(final String message)
        {
            // Intentionally left empty
        }

        @Override
        public void run()
        {
            if (Logger.isEnabled())
            {
                logger.debug(tag,
                    ic.a_2.a("", "")
                            + (ad.getWaterfallIndex() + 1) + ic.a_2.a("", "") + adCount + ic.a_2.a("", "") + ad.getLogLabel());
            }

            logMessage(ic.a_2.a("", ""));

            final Context context = contextRef.get();
            // When the weak context was collected or is not an Activity, the SDK's current
            // activity is used.
            final Activity activity = context instanceof Activity ? (Activity) context : sdk.getActivity();

            // The wrapper is built from the outer listener; success and failure are routed back
            // through succeed and fail.
            sdk.getMediationService().loadThirdPartyMediatedAd(adUnitId, ad, activity, new MediatedAdLoadListener(listener)
            {
                @Override
                public void onAdLoaded(final MaxAd loadedAd)
                {
                    logMessage(ic.a_2.a("", ""));

                    final long adLoadMillis = SystemClock.elapsedRealtime() - startTime;
                    if (Logger.isEnabled())
                    {
                        logger.debug(tag,
                            ic.a_2.a("", "") + adLoadMillis + ic.a_2.a("", ""));
                    }

                    // Records the ad returned by the callback, not the queued entry, and the same
                    // object is passed to succeed.
                    recordResponse((MediatedAd) loadedAd, MaxNetworkResponseInfo.AdLoadState.AD_LOADED, adLoadMillis, null);

                    // Record the not-attempted statuses for remaining ads
                    for (final MediatedAd mediatedAd : pendingAds)
                    {
                        // Entries still queued are marked not attempted with a time of -1; they
                        // are not removed from the queue here.
                        recordResponse(mediatedAd, MaxNetworkResponseInfo.AdLoadState.AD_LOAD_NOT_ATTEMPTED, -1, null);
                    }

                    // Must follow the recording above, because succeed builds the waterfall info
                    // from responseInfos.
                    WaterfallLoadTask.this.succeed((MediatedAd) loadedAd);
                }

                @Override
                public void onAdLoadFailed(final String adUnitIdentifier, final MaxError error)
                {
                    final long adLoadMillis = SystemClock.elapsedRealtime() - startTime;
                    if (Logger.isEnabled())
                    {
                        logger.debug(tag,
                            ic.a_2.a("", "") + adLoadMillis + ic.a_2.a("", "") + error);
                    }

                    logMessage(ic.a_2.a("", "") + error.getCode());

                    // Recorded before the finished check, so a failure arriving after the outcome
                    // still appears in responseInfos.
                    recordResponse(ad, MaxNetworkResponseInfo.AdLoadState.FAILED_TO_LOAD, adLoadMillis, error);

                    // Don't proceed to load the next ad if finished
                    if (finished.get()) return;

                    // Don't proceed to load the next ad if this load is not part of the waterfall sequence
                    if (!shouldLoadNext)
                    {
                        // Release the processing flag when the setting allows it
                        if (sdk.getSetting(Defaults.RESET_PROCESSING_ON_FAILURE))
                        {
                            // Only ready-ad loads reach here; releasing the flag lets a later
                            // broadcast try another ready ad, and only when the setting is on.
                            processing.compareAndSet(true, false);
                        }

                        return;
                    }

                    // Takes the next entry in waterfall order; ready ads already taken by
                    // broadcasts are no longer in the queue.
                    final MediatedAd nextAd = pollAd();
                    if (nextAd != null)
                    {
                        final AdLoadTask nextTask = new AdLoadTask(nextAd, true);
                        // Follow-up loads go to the queue for this ad format instead of the
                        // default queue used by run().
                        final TaskQueue.AdFormatType adFormatType = AdapterInfoManager.toInternalFormat(adFormat);
                        sdk.getTaskQueue().submitTo(nextTask, adFormatType);
                    }
                    else
                    {
                        // Code -5001 tells fail that every entry was tried, and fail counts it as
                        // WATERFALL_ALL_FAILED.
                        final MaxError waterfallError = new MaxErrorImpl(-5001, ic.a_2.a("", ""));
                        fail(waterfallError);
                    }
                }
            });
        }
    }
}
