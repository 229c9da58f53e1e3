/*
 * Sends show, play, play-state and click events for a reward video screen, and keeps all of its
 * state in a shared RewardContext. createTouchListener builds a touch listener and a native click
 * listener and attaches them to the playable controller and the click views. Touch clicks pass
 * through the touch helper into handleViewClick, which sends one event chosen by view id and then
 * calls reportRewardBarClick. onRewardBarShow, reportPlayStart and postViewReport each set the
 * showReported flag and send a price event carrying the content view's width, height and alpha.
 * reportPlayState works in pairs: a call that stores a start time is followed by a stopped call
 * that reports the elapsed time.
 */
package com.bytedance.sdk.openadsdk.component.reward.bridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import com.bytedance.sdk.component.utils.ResourceUtils;
import com.bytedance.sdk.openadsdk.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.cache.event.ReportEvent;
import com.bytedance.sdk.openadsdk.cache2.EventReporter;
import com.bytedance.sdk.openadsdk.core.click.AdClickHandler;
import com.bytedance.sdk.openadsdk.core.click.BaseClickListener;
import com.bytedance.sdk.openadsdk.core.click.NativeClickListener;
import com.bytedance.sdk.openadsdk.core.click.PlayableTouchListener;
import com.bytedance.sdk.openadsdk.core.model.AdDetail;
import com.bytedance.sdk.openadsdk.core.model.AdModelUtils;
import com.bytedance.sdk.openadsdk.core.model.AdUtils;
import com.bytedance.sdk.openadsdk.deviceinfo.DisplayUtils;
import com.bytedance.sdk.openadsdk.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.tracking.impression.ViewTrackerManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import stringtable.StringDecoder;

/**
 * 激励视频页的点击处理与事件上报。
 */
public class RewardClickHandler {

    /**
     * Every method reads and writes through this context, so the flags and timestamps it holds
     * (showReported, viewReported, playStartTime, adModel.clicked) carry state between calls.
     */
    private final RewardContext rewardContext;

    public RewardClickHandler(RewardContext context) {
        rewardContext = context;
    }

    /**
     * Returns false when there is no ad model and also when the click mode equals 1.
     * reportRewardBarClick checks this first, so in that mode it sends nothing.
     */
    private boolean shouldReportClick() {
        if (rewardContext.adModel == null) {
            return false;
        }
        return rewardContext.adModel.getClickMode() != 1;
    }

    /**
     * Reads total played time and player state from the reward video. If a getter throws, the
     * method returns null and sendEvent receives a null extra. If a put throws, the object is
     * returned with only the keys added before the failure.
     */
    private JSONObject buildProgressJson() {
        JSONObject json = null;
        try {
            long videoDuration = rewardContext.rewardVideo.getTotalPlayedTime();
            int playPosition = rewardContext.rewardVideo.getPlayerState();
            json = new JSONObject();
            json.put(StringDecoder.decode("", ""), videoDuration);
            json.put(StringDecoder.decode("", ""), playPosition);
        } catch (Throwable ignored) {
        }
        return json;
    }

    /**
     * The reward bar value is added only when activity.p() is true and rewardBarInfo is non-null.
     * The same condition decides whether trackView receives rewardBarInfo.i() or -1.
     */
    public void onRewardBarShow() {
        HashMap<String, Object> extra = new HashMap<>();

        boolean hasVb = false;
        if (rewardContext.activity.p() && rewardContext.rewardBarInfo != null) {
            extra.put(StringDecoder.decode("", ""), rewardContext.rewardBarInfo.i());
            hasVb = true;
        }

        if (!TextUtils.isEmpty(rewardContext.extraData)) {
            extra.put(StringDecoder.decode("", ""), rewardContext.extraData);
        }

        // 内容视图的宽、高与透明度
        View content = rewardContext.activity.findViewById(android.R.id.content);
        // A failed put is swallowed, so the size JSON may lack keys. It is still attached as a
        // string made by toString, not as a nested object.
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode("", ""), content.getWidth());
            json.put(StringDecoder.decode("", ""), content.getHeight());
            json.put(StringDecoder.decode("", ""), content.getAlpha());
        } catch (Throwable ignored) {
        }
        extra.put(StringDecoder.decode("", ""), json.toString());

        // The flag is set before the report so that reportPlayStart's image-ad check already sees
        // the show as reported.
        rewardContext.showReported.set(true);
        AdEventReporter.reportPriceEvent(rewardContext.activity, rewardContext.adModel, rewardContext.slotId, extra, rewardContext.rewardAmount);

        // The extra r() call runs only when the activity is also of that type.
        if (rewardContext.activity instanceof com.bytedance.sdk.openadsdk.core.video.c.b_2) {
            ((com.bytedance.sdk.openadsdk.core.video.c.b_2) rewardContext.activity).r();
        }

        View adView = rewardContext.activity.findViewById(android.R.id.content);
        ViewTrackerManager.trackView(adView, rewardContext.adModel, hasVb ? rewardContext.rewardBarInfo.i() : -1);
    }

    @SuppressLint("ClickableViewAccessibility")
    public PlayableTouchListener createTouchListener() {
        // Type 7 is passed when isRewardVideo is true and 5 otherwise. The native listener below
        // uses the same rule.
        int adType = rewardContext.activity.isRewardVideo() ? 7 : 5;
        PlayableTouchListener listener = new PlayableTouchListener(rewardContext.activity, rewardContext.adModel, rewardContext.slotId, adType) {
            @Override
            public void onClick(View view, float dx, float dy, float ux, float uy, SparseArray<BaseClickListener.TouchCallback> callback, int source, int extraData, int actionType, boolean asyncDeliver) {
                com.bytedance.sdk.component.utils.l_2.b(StringDecoder.decode("", ""), StringDecoder.decode("", "") + dx);
                // For interactive ads, a String tag stored on the clicked view under that key is
                // copied to the listener through setTag before the click is handled. Tags of any
                // other type are ignored.
                if (rewardContext.adModel != null && rewardContext.adModel.isInteractive() && view != null) {
                    Object adRegionTag = view.getTag(570425345);
                    if (adRegionTag instanceof String) {
                        setTag((String) adRegionTag);
                    }
                }
                HashMap<String, Object> clickTriggerExtraMap = new HashMap<>();
                // The end card check comes first. A shown end card gives 2 even for a playable ad,
                // a playable ad with no end card gives 3, and every other case gives 1.
                if (rewardContext.endCardShown) {
                    clickTriggerExtraMap.put(StringDecoder.decode("", ""), 2);
                } else if (AdUtils.isPlayable(rewardContext.adModel)) {
                    clickTriggerExtraMap.put(StringDecoder.decode("", ""), 3);
                } else {
                    clickTriggerExtraMap.put(StringDecoder.decode("", ""), 1);
                }
                setExtraParams(clickTriggerExtraMap);
                rewardContext.activity.onRewardBarClick(view);
                // The extra event is sent only when the clicked view has this resource id and the
                // ad is playable. When video params are null the md5 is left out and the map is
                // sent empty.
                if (view.getId() == ResourceUtils.getId(rewardContext.activity, StringDecoder.decode("", "")) && AdUtils.isPlayable(rewardContext.adModel)) {
                    HashMap<String, Object> map = new HashMap<>();
                    if (rewardContext.adModel.getVideoParams() != null) {
                        map.put(StringDecoder.decode("", ""), rewardContext.adModel.getVideoParams().getMd5());
                    }
                    AdEventReporter.reportMapAsJson(rewardContext.activity, rewardContext.adModel, rewardContext.slotId, StringDecoder.decode("", ""), map);
                }
                // The helper receives a callback. Its event path goes to sendEvent and its touch
                // path goes to handleViewClick, so per-view events come only through the helper.
                rewardContext.touchHelper.dispatchTouch(view, dx, dy, ux, uy, callback, source, extraData, actionType, new RewardTouchHandler.ClickCallback() {
                    @Override
                    public void onEvent(String eventType, JSONObject extra) {
                        sendEvent(eventType, extra);
                    }

                    @Override
                    public void onTouch(View view1, float dx1, float dy1, float ux1, float uy1, SparseArray<BaseClickListener.TouchCallback> callback1, int source1, int extraData1, int actionType1) {
                        handleViewClick(view1, dx1, dy1, ux1, uy1, callback1, source1, extraData1, actionType1);
                    }
                });
                // The tracker is refreshed with 9 after every touch click, and the native listener
                // does the same.
                ViewTrackerManager.refreshTracker(rewardContext.adModel, 9);
            }
        };
        // The content view is the primary view. The secondary view is looked up by resource id.
        listener.setPrimaryView(rewardContext.activity.findViewById(android.R.id.content));
        listener.setSecondaryView(rewardContext.activity.findViewById(ResourceUtils.getId(com.bytedance.sdk.openadsdk.core.n_2.a(), StringDecoder.decode("", ""))));
        if (!TextUtils.isEmpty(rewardContext.extraData)) {
            HashMap<String, Object> extra = new HashMap<>();
            extra.put(StringDecoder.decode("", ""), rewardContext.extraData);
            listener.setExtraParams(extra);
        }
        // The overseas listener is set only when the touch helper has a video controller.
        if (rewardContext.touchHelper.getVideoController() != null) {
            listener.setOverseasListener(rewardContext.touchHelper.getVideoController());
        }
        rewardContext.playableController.setClickListeners(listener);
        // Native clicks skip the touch helper and go straight to handleViewClick. The listener's
        // own touchY, z and touchX fields fill the source, extraData and actionType arguments.
        // Exceptions are logged and not rethrown, so the tracker refresh still runs.
        NativeClickListener nativeListener = new NativeClickListener(rewardContext.activity, rewardContext.adModel, rewardContext.slotId, rewardContext.activity.isRewardVideo() ? 7 : 5) {
            @Override
            public void onClick(View view, float dx, float dy, float ux, float uy, SparseArray<BaseClickListener.TouchCallback> callback, boolean asyncDeliver) {
                try {
                    handleViewClick(view, dx, dy, ux, uy, callback, touchY, this.z, touchX);
                } catch (Exception e) {
                    com.bytedance.sdk.component.utils.l_2.e(StringDecoder.decode("", ""), StringDecoder.decode("", "") + e.getMessage());
                }
                ViewTrackerManager.refreshTracker(rewardContext.adModel, 9);
            }
        };
        // Progress is read from the reward video on each query rather than stored when the
        // listener is built.
        listener.setVideoProgressProvider(new AdClickHandler.VideoProgressProvider() {
            @Override
            public long getVideoProgress() {
                return rewardContext.rewardVideo.getVideoProgress();
            }
        });
        // The same touch listener fills both of the first two roles, with the native listener and
        // the reward video alongside it.
        rewardContext.clickViews.a(listener, listener, nativeListener, rewardContext.rewardVideo);
        rewardContext.clickTarget.a(listener);
        rewardContext.clickTarget.a(rewardContext.adModel, rewardContext.slotId);
        return listener;
    }

    /**
     * For playable ads the controller adds play duration to the map. The map is replaced by null
     * when activity.o() is true. The event goes out under the activity's eventTag using the
     * application context.
     */
    public void reportPlayEnd() {
        HashMap<String, Object> param = new HashMap<>();
        if (AdUtils.isPlayable(rewardContext.adModel)) {
            rewardContext.playableController.putPlayDuration(param);
        }
        Context applicationContext = rewardContext.activity.getApplicationContext();
        AdEventReporter.reportMapDetail(applicationContext, rewardContext.adModel, rewardContext.activity.eventTag, StringDecoder.decode("", ""), rewardContext.activity.o() ? null : param);
    }

    public void reportPlayStart() {
        HashMap<String, Object> extra;
        // The extra map and its size JSON are built only when extraData is non-empty. Otherwise
        // the price event is sent with a null extra.
        boolean hasVb = !TextUtils.isEmpty(rewardContext.extraData);
        if (hasVb) {
            extra = new HashMap<>();
            extra.put(StringDecoder.decode("", ""), rewardContext.extraData);
            View content = rewardContext.activity.findViewById(android.R.id.content);
            JSONObject json = new JSONObject();
            try {
                json.put(StringDecoder.decode("", ""), content.getWidth());
                json.put(StringDecoder.decode("", ""), content.getHeight());
                json.put(StringDecoder.decode("", ""), content.getAlpha());
            } catch (Throwable ignored) {
            }
            extra.put(StringDecoder.decode("", ""), json.toString());
        } else {
            extra = null;
        }
        // An image ad whose show is already reported returns here, so it is not reported twice.
        // Any other ad reports again on each call.
        if (rewardContext.showReported.get() && AdModelUtils.isImageAd(rewardContext.adModel)) {
            return;
        }
        rewardContext.showReported.set(true);
        AdEventReporter.reportPriceEvent(rewardContext.activity, rewardContext.adModel, rewardContext.slotId, extra, rewardContext.rewardAmount);
        if (rewardContext.activity instanceof com.bytedance.sdk.openadsdk.core.video.c.b_2) {
            ((com.bytedance.sdk.openadsdk.core.video.c.b_2) rewardContext.activity).r();
        }
        View adView = rewardContext.activity.findViewById(android.R.id.content);
        // Unlike onRewardBarShow, this path always passes -1 to trackView.
        ViewTrackerManager.trackView(adView, rewardContext.adModel, -1);
    }

    /**
     * Reports once per click. The clicked flag is cleared when playback resumes, so later play
     * changes do nothing until the next click. The duration assumes clickTimestamp came from
     * elapsedRealtime. For example, a click at 10,000 ms and a resume at 13,500 ms give 3,500.
     */
    public void onPlayStateChanged(boolean isPlaying) {
        if (rewardContext == null) {
            return;
        }
        if (isPlaying && rewardContext.adModel.clicked) {
            rewardContext.adModel.clicked = false;
            long duration = SystemClock.elapsedRealtime() - rewardContext.adModel.clickTimestamp;
            AdEventReporter.reportRangeEvent(rewardContext.adModel, rewardContext.slotId, duration, rewardContext.adModel.clickWallTime);
        }
    }

    public void reportPlayState(boolean isPlaying) {
        if (rewardContext == null) {
            return;
        }
        // A stopped call reports only after a show has been reported. A stopped call before that
        // stores a start time just as a playing call does.
        if (!isPlaying && rewardContext.showReported.get()) {
            // The duration is sent as a string. For example, a start at 20,000 ms and a stop at
            // 26,000 ms give "6000", and the start time is then reset to 0.
            String duration = "" + (SystemClock.elapsedRealtime() - rewardContext.playStartTime);
            AdEventReporter.reportWithCallback(duration, rewardContext.adModel, rewardContext.activity.eventTag, rewardContext.rewardVideo.getPlayListener());
            rewardContext.playStartTime = 0L;
        } else {
            rewardContext.playStartTime = SystemClock.elapsedRealtime();
        }
        // The tracker is refreshed with 4 while playing and 8 otherwise, on every call.
        ViewTrackerManager.refreshTracker(rewardContext.adModel, isPlaying ? 4 : 8);
    }

    /**
     * showReported is set at once, before the deferred report runs, so checks made in between
     * already treat the show as reported.
     */
    public void postViewReport(Map<String, Object> extra) {
        rewardContext.showReported.set(true);
        View view = rewardContext.activity.findViewById(android.R.id.content);
        // If the content view is null, the decor view is used instead.
        if (view == null) {
            // content 视图为空时回退到 decorView
            view = rewardContext.activity.getWindow().getDecorView();
        }
        final View finalView = view;
        // The body runs later from the view's message queue, so the size is read after work
        // already queued, such as a pending layout, rather than during this call.
        view.post(new Runnable() {
            @Override
            public void run() {
                // 只上报一次
                if (rewardContext.viewReported.getAndSet(true)) {
                    return;
                }
                // When the caller passed a map, it is changed in place. A new map is created only
                // when the caller passed null.
                Map<String, Object> param = extra;
                try {
                    JSONObject json = new JSONObject();
                    json.put(StringDecoder.decode("", ""), finalView.getWidth());
                    json.put(StringDecoder.decode("", ""), finalView.getHeight());
                    json.put(StringDecoder.decode("", ""), finalView.getAlpha());
                    if (param == null) {
                        param = new HashMap<>();
                    }
                    param.put(StringDecoder.decode("", ""), json.toString());
                } catch (Throwable ignored) {
                }
                AdEventReporter.reportPriceEvent(rewardContext.activity, rewardContext.adModel, rewardContext.slotId, param, rewardContext.rewardAmount);
                if (rewardContext.activity instanceof com.bytedance.sdk.openadsdk.core.video.c.b_2) {
                    ((com.bytedance.sdk.openadsdk.core.video.c.b_2) rewardContext.activity).r();
                }
                // The reward bar value is used only when rewardBarInfo exists and the caller's map
                // contains that key. Otherwise trackView receives -1.
                boolean hasVb = rewardContext.rewardBarInfo != null && extra != null && extra.containsKey(StringDecoder.decode("", ""));
                ViewTrackerManager.trackView(rewardContext.activity.findViewById(android.R.id.content), rewardContext.adModel, hasVb ? rewardContext.rewardBarInfo.i() : -1);
            }
        });
    }

    /**
     * Returns at once with no ad model. The event type is 7 when playing and 8 otherwise. The ad
     * type goes in as a string, the request id as the value, the stats info fills ext and source,
     * and the ad's id and ad id fill extra and label. The event is then queued through the
     * EventReporter singleton.
     */
    public void reportAdEvent(boolean isPlaying) {
        if (rewardContext.adModel == null) {
            return;
        }
        int id = rewardContext.adModel.getAdType();
        String impressionId = rewardContext.adModel.getRequestId();
        ReportEvent reportEvent = ReportEvent.create().setType(isPlaying ? 7 : 8).setElapsed(String.valueOf(id)).setValue(impressionId);
        reportEvent.setExt(rewardContext.statsInfo.o()).setSource(rewardContext.statsInfo.p());
        reportEvent.setExtra(rewardContext.adModel.getId()).setLabel(rewardContext.adModel.getAdId());
        EventReporter.getInstance().enqueueReport(reportEvent);
    }

    /**
     * Sends a click event only when the shouldReportClick gate passes, the view is non-null and
     * its id is one of the eleven listed ids.
     */
    private void reportRewardBarClick(View view, float dx, float dy, float ux, float uy, SparseArray<BaseClickListener.TouchCallback> callback, int source, int extraData, int actionType) {
        if (!shouldReportClick() || rewardContext.adModel == null || view == null) {
            return;
        }
        TTBaseVideoActivity activity = rewardContext.activity;
        int viewId = view.getId();
        boolean ab = viewId == ResourceUtils.getId(activity, StringDecoder.decode("", ""))
                || viewId == ResourceUtils.getId(activity, StringDecoder.decode("", ""))
                || viewId == ResourceUtils.getId(activity, StringDecoder.decode("", ""))
                || viewId == ResourceUtils.getId(activity, StringDecoder.decode("", ""))
                || viewId == ResourceUtils.getId(activity, StringDecoder.decode("", ""))
                || viewId == ResourceUtils.getId(activity, StringDecoder.decode("", ""))
                || viewId == ResourceUtils.getId(activity, StringDecoder.decode("", ""))
                || viewId == ResourceUtils.getId(activity, StringDecoder.decode("", ""))
                || viewId == ResourceUtils.getId(activity, StringDecoder.decode("", ""))
                || viewId == ResourceUtils.getId(activity, StringDecoder.decode("", ""))
                || viewId == ResourceUtils.getId(activity, StringDecoder.decode("", ""));
        if (!ab) {
            return;
        }
        // Stays null unless extraData is non-empty.
        HashMap<String, Object> extra = null;
        if (!TextUtils.isEmpty(rewardContext.extraData)) {
            extra = new HashMap<>();
            extra.put(StringDecoder.decode("", ""), rewardContext.extraData);
        }
        // 组装点击信息
        AdDetail info = new AdDetail.ClickInfoBuilder().downX(dx).downY(dy).upX(ux).upY(uy).x(System.currentTimeMillis()).y(0L).primaryLocation(DisplayUtils.getVisibleViewLocation(rewardContext.clickViews.l())).secondaryLocation(DisplayUtils.getVisibleViewLocation((View) null)).primarySize(DisplayUtils.getViewSize(rewardContext.clickViews.l())).secondarySize(DisplayUtils.getViewSize((View) null)).z(extraData).touchX(actionType).touchY(source).touchCallbacks(callback).enabledState(com.bytedance.sdk.openadsdk.core.h_2.c().b() ? 1 : 2).densityDpi(DisplayUtils.getDensityDpi(com.bytedance.sdk.openadsdk.core.n_2.a())).density(DisplayUtils.getDensity(com.bytedance.sdk.openadsdk.core.n_2.a())).scaledDensity(DisplayUtils.getScaledDensity(com.bytedance.sdk.openadsdk.core.n_2.a())).build();
        // The click info records down and up coordinates, the current wall time, and the visible
        // location and size of clickViews.l(). The secondary location and size are taken from a
        // null view. It also records density values and an enabled state of 1 or 2.
        AdEventReporter.reportFullEvent(activity, StringDecoder.decode("", ""), rewardContext.adModel, info, rewardContext.slotId, true, extra, -1);
    }

    /**
     * Only the first branch whose id matches sends an event. The first four branches send no extra
     * and the last four send the progress JSON. reportRewardBarClick runs whether or not a branch
     * matched, so one click can produce two events, one, or none.
     */
    private void handleViewClick(View view, float dx, float dy, float ux, float uy, SparseArray<BaseClickListener.TouchCallback> callback, int source, int extraData, int actionType) {
        if (view == null) {
            return;
        }
        TTBaseVideoActivity activity = rewardContext.activity;
        if (view.getId() == ResourceUtils.getId(activity, StringDecoder.decode("", ""))) {
            sendEvent(StringDecoder.decode("", ""), null);
        } else if (view.getId() == ResourceUtils.getId(activity, StringDecoder.decode("", "")) || view.getId() == ResourceUtils.getId(activity, StringDecoder.decode("", ""))) {
            sendEvent(StringDecoder.decode("", ""), null);
        } else if (view.getId() == ResourceUtils.getId(activity, StringDecoder.decode("", ""))) {
            sendEvent(StringDecoder.decode("", ""), null);
        } else if (view.getId() == ResourceUtils.getId(activity, StringDecoder.decode("", ""))) {
            sendEvent(StringDecoder.decode("", ""), null);
        } else if (view.getId() == ResourceUtils.getId(activity, StringDecoder.decode("", "")) || view.getId() == ResourceUtils.getId(activity, StringDecoder.decode("", "")) || view.getId() == ResourceUtils.getId(activity, StringDecoder.decode("", ""))) {
            sendEvent(StringDecoder.decode("", ""), buildProgressJson());
        } else if (view.getId() == ResourceUtils.getId(activity, StringDecoder.decode("", ""))) {
            sendEvent(StringDecoder.decode("", ""), buildProgressJson());
        } else if (view.getId() == ResourceUtils.getId(activity, StringDecoder.decode("", ""))) {
            sendEvent(StringDecoder.decode("", ""), buildProgressJson());
        } else if (view.getId() == ResourceUtils.getId(activity, StringDecoder.decode("", "")) || view.getId() == ResourceUtils.getId(activity, StringDecoder.decode("", ""))) {
            sendEvent(StringDecoder.decode("", ""), buildProgressJson());
        }
        reportRewardBarClick(view, dx, dy, ux, uy, callback, source, extraData, actionType);
    }

    /**
     * The extra JSON is passed on only for reward video. In every other case it is replaced by
     * null.
     */
    private void sendEvent(String event, JSONObject extra) {
        AdEventReporter.reportJsonEvent(rewardContext.activity, rewardContext.adModel, rewardContext.slotId, event, rewardContext.activity.isRewardVideo() ? extra : null);
    }
}
