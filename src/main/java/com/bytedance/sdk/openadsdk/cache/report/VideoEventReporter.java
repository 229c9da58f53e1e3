/*
 * Turns an ad video's playback lifecycle into statistics events. startSession must come first: it
 * stores a PlaybackSession keyed by the player handle in a synchronized weak map. The handle-based
 * report methods read that session back, merge its data with the caller's stats into a typed
 * payload, add shared JSON from buildEventParams, and pass a ReportRequest through the sendEvent
 * overloads. Those overloads all end in the four-argument form, which dispatches to
 * AdEventReporter. reportComplete, reportEnd and reportError remove the session, so later reports
 * for that handle are dropped until startSession runs again; the request-based methods such as
 * reportPreload never touch the session map.
 */
package com.bytedance.sdk.openadsdk.cache.report;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.bykv.vk.openvk.component.video.api.media.VideoParams;
import com.bykv.vk.openvk.component.video.api.media.VideoRequest;
import com.bykv.vk.openvk.component.video.api.player.VideoPlayer;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.CacheDirFactory;
import com.bytedance.sdk.openadsdk.cache2.AdTask;
import com.bytedance.sdk.openadsdk.cache2.EventReporter;
import com.bytedance.sdk.openadsdk.cache.event.AdResponse;
import com.bytedance.sdk.openadsdk.cache.event.ReportEvent;
import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.deviceinfo.DeviceUtils;
import com.bytedance.sdk.openadsdk.deviceinfo.EventMetadataRecord;
import com.bytedance.sdk.openadsdk.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.report.VideoProgressTracker;
import com.bytedance.sdk.openadsdk.timestamp.ReportCallback;
import com.bytedance.sdk.openadsdk.tracking.payload.NamedStatsPayload;
import com.bytedance.sdk.openadsdk.tracking.payload.NamedThreeTimePayload;
import com.bytedance.sdk.openadsdk.tracking.payload.NamedTimePayload;
import com.bytedance.sdk.openadsdk.tracking.payload.NamedTimeRecord;
import com.bytedance.sdk.openadsdk.report.video.payload.PlaybackSession;
import com.bytedance.sdk.openadsdk.tracking.payload.PublicTimedCountPayload;
import com.bytedance.sdk.openadsdk.tracking.payload.ReportRequest;
import com.bytedance.sdk.openadsdk.tracking.payload.TimeCountTimePayload;
import com.bytedance.sdk.openadsdk.tracking.payload.TimeCountTimeRecord;
import com.bytedance.sdk.openadsdk.tracking.payload.TimeCountTimeSnapshot;
import com.bytedance.sdk.openadsdk.tracking.payload.TimedCountNamedPayload;
import com.bytedance.sdk.openadsdk.tracking.payload.TimedCountPayload;
import com.bytedance.sdk.openadsdk.tracking.payload.TwoTimePayload;
import com.bytedance.sdk.openadsdk.tracking.payload.TwoTimeRecord;

import java.io.File;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告视频事件上报工具类。
 *
 * <p>将播放生命周期事件格式化为上报请求并发送至统计端。
 * 通过 {@link VideoPlayer} 句柄跟踪活跃的播放会话。</p>
 */
public class VideoEventReporter {

    /**
     * 将视频播放句柄映射到 {@link PlaybackSession}，在整个播放生命周期内跟踪会话状态。
     */
    private static final Map<VideoPlayer, PlaybackSession> sessions =
            Collections.synchronizedMap(new WeakHashMap<VideoPlayer, PlaybackSession>());

    /**
     * Returns the duration in milliseconds that computeDuration derives, or 0 when the request or
     * its chosen video params are null; uploadVideoStats uses it for the cached-video upload.
     */
    public static long getVideoDuration(VideoRequest request) {
        return computeDuration(request);
    }

    /**
     * Gives the absolute path from buildCachePath; the request must be non-null, since it is
     * dereferenced with no check.
     */
    public static String getCachePath(VideoRequest request) {
        return buildCachePath(request);
    }

    /**
     * 上报视频预下载事件。
     *
     * @param r 携带预下载统计信息的上报请求
     */
    public static void reportPreload(ReportRequest<NamedStatsPayload> r) {
        // Passes the caller's prebuilt request straight to sendEvent with no extra params and no
        // tracker; a null request is dropped inside sendEvent.
        sendEvent(r, ic.a_2.a("", ""));
    }

    /**
     * 上报视频准备事件。
     *
     * @param r 携带准备时间的上报请求
     */
    public static void reportPrepare(ReportRequest<NamedTimePayload> r) {
        // Same path as reportPreload, only the event tag differs; no session lookup happens, so it
        // works before startSession.
        sendEvent(r, ic.a_2.a("", ""));
    }

    /**
     * 上报播放指标，发送该次播放期间积累的播放统计数据。
     *
     * @param handle 播放视频句柄
     * @param stats  播放统计数据
     */
    public static void reportPlayback(VideoPlayer handle, PlaybackSession.Stats stats) {
        // Each guard returns silently, so a null handle or stats simply sends nothing.
        if (handle == null) {
            return;
        }
        if (stats == null) {
            return;
        }
        // An empty window (count 0 or negative) is logged and skipped; reportEnd calls this method
        // first, so an end with no counted samples still goes on to its own event.
        if (stats.getCount() <= 0) {
            Logger2.log(ic.a_2.a("", ""), ic.a_2.a("", ""));
            return;
        }

        // Finds no session when startSession was never called for this handle, or after
        // reportComplete, reportEnd or reportError removed it.
        PlaybackSession session = sessions.get(handle);
        if (session == null) {
            return;
        }

        VideoRequest videoRequest = session.getVideoRequest();
        AdModel adModel = session.getAdModel();
        if (videoRequest == null || adModel == null) {
            return;
        }

        // A missing end time (0 or less) means the window never closed, so nothing is reported.
        long endTime = stats.getEndTime();
        if (endTime <= 0) {
            return;
        }

        // 构建上报载荷
        TimeCountTimeSnapshot report = new TimeCountTimeSnapshot();
        report.setStartTime(stats.getStartTime());
        report.setEndTime(endTime);
        report.setCount(stats.getCount());

        // 构建事件 JSON 参数
        int cacheState = session.getCacheState();
        JSONObject eventParams = buildEventParams(adModel, session.getSessionId(),
                cacheState, videoRequest.getFormatType());
        // 计数大于 0 时附加到 JSON
        if (videoRequest.count > 0) {
            try {
                // The count is added only when positive; if the put fails the exception is
                // swallowed and the event still goes out without it.
                eventParams.put(ic.a_2.a("", ""), videoRequest.count);
            } catch (JSONException ignored) { }
        }

        String adUrl = DeviceUtils.getAdUrl(adModel);
        ReportRequest<TimeCountTimeSnapshot> request =
                new ReportRequest<>(adModel, adUrl, eventParams, report);
        // The direct flag comes from the stats, not the session, so each report can choose its own
        // delivery mode.
        request.setDirect(stats.isDirect());

        // Sent without extra params or tracker, unlike the progress, pause, start and end reports.
        sendEvent(request, ic.a_2.a("", ""));
    }

    /**
     * 构建包含 sessionId、cacheState、videoInfo、adModel 和 formatType 的 {@link JSONObject}。
     * 这是所有上报方法的公共逻辑。
     */
    public static JSONObject buildEventParams(AdModel adModel, String sessionId, int cacheState, int formatType) {
        // Each field is added only when its source is present, so the object may be empty. Session
        // id is skipped when null or empty. Cache state is skipped at 0 or below, though
        // startSession only ever stores 1 or 2. Format type sits inside the video-params block, so
        // it is absent when the model has no video params.
        JSONObject params = new JSONObject();
        // A JSONException stops the remaining puts, but the partly filled object is still returned
        // and used.
        try {
            // 会话 ID
            if (!TextUtils.isEmpty(sessionId)) {
                params.put(ic.a_2.a("", ""), sessionId);
            }
            // 缓存状态
            if (cacheState > 0) {
                // Cache state is written as a string, so 1 becomes "1", not a number.
                params.put(ic.a_2.a("", ""), String.valueOf(cacheState));
            }
            // 视频信息
            if (adModel != null) {
                VideoParams videoParams = adModel.getVideoParams();
                if (videoParams != null) {
                    params.put(ic.a_2.a("", ""), videoParams.getTitle());
                    params.put(ic.a_2.a("", ""), videoParams.getSize());
                    params.put(ic.a_2.a("", ""), videoParams.getUrl());
                    params.put(ic.a_2.a("", ""), formatType);
                }
                // Ad info is added whenever the model is non-null, even without video params.
                params.put(ic.a_2.a("", ""), adModel.getAdInfo());
            }
        } catch (JSONException ignored) {
        }
        return params;
    }

    /**
     * 上报视频渲染事件。
     *
     * @param r 携带渲染时间的三时间上报请求
     */
    public static void reportRender(ReportRequest<NamedThreeTimePayload> r) {
        sendEvent(r, ic.a_2.a("", ""));
    }

    /**
     * 上报播放进度事件。
     *
     * @param handle 播放视频句柄
     * @param stats 播放统计数据
     */
    public static void reportProgress(VideoPlayer handle, PlaybackSession.Stats stats) {
        if (handle == null) {
            return;
        }
        if (stats == null) {
            return;
        }

        PlaybackSession session = sessions.get(handle);
        if (session == null) {
            return;
        }

        VideoRequest videoRequest = session.getVideoRequest();
        AdModel adModel = session.getAdModel();
        if (videoRequest == null || adModel == null) {
            return;
        }

        // Unlike reportPlayback, neither duration nor end time is checked here, so zero values are
        // still reported.
        long allTime = stats.getDuration();
        long endTime = stats.getEndTime();

        // 构建上报载荷
        TimedCountNamedPayload report = new TimedCountNamedPayload();
        report.setStartTime(stats.getStartTime());
        report.setEndTime(endTime);
        // Progress uses the per-sample counters, while reportComplete uses the totals.
        report.setCount(stats.getSampleCount());
        report.setErrorCount(stats.getSampleErrorCount());

        // 构建事件 JSON 参数
        int cacheState = session.getCacheState();
        JSONObject eventParams = buildEventParams(adModel, session.getSessionId(),
                cacheState, videoRequest.getFormatType());
        if (videoRequest.count > 0) {
            try {
                eventParams.put(ic.a_2.a("", ""), videoRequest.count);
            } catch (JSONException ignored) {
            }
        }

        String adUrl = DeviceUtils.getAdUrl(adModel);
        ReportRequest<TimedCountNamedPayload> request =
                new ReportRequest<>(adModel, adUrl, eventParams, report);
        request.setDirect(stats.isDirect());

        // Total duration and the stats extra travel as extra params. If either put throws, the
        // stack trace is printed and no event is sent, but the session is kept.
        try {
            JSONObject reportParams = new JSONObject();
            reportParams.put(ic.a_2.a("", ""), allTime);
            reportParams.put(ic.a_2.a("", ""), stats.getExtra());
            sendEvent(request, ic.a_2.a("", ""), reportParams);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 上报播放完成事件。
     *
     * @param handle 播放视频句柄
     * @param stats 播放统计数据
     */
    public static void reportComplete(VideoPlayer handle, PlaybackSession.Stats stats) {
        if (handle == null) {
            return;
        }
        if (stats == null) {
            return;
        }

        PlaybackSession session = sessions.get(handle);
        if (session == null) {
            return;
        }

        VideoRequest videoRequest = session.getVideoRequest();
        AdModel adModel = session.getAdModel();
        if (videoRequest == null || adModel == null) {
            return;
        }

        long allTime = stats.getDuration();
        long endTime = stats.getEndTime();

        // 构建上报载荷
        PublicTimedCountPayload report = new PublicTimedCountPayload();
        report.setStartTime(stats.getStartTime());
        report.setEndTime(endTime);
        // Totals for the whole playback are reported; this is the only session-based report that
        // does not add the request count field.
        report.setCount(stats.getTotalCount());
        report.setErrorCount(stats.getTotalErrorCount());

        // 构建事件 JSON 参数
        int cacheState = session.getCacheState();
        JSONObject eventParams = buildEventParams(adModel, session.getSessionId(),
                cacheState, videoRequest.getFormatType());

        String adUrl = DeviceUtils.getAdUrl(adModel);
        ReportRequest<PublicTimedCountPayload> request =
                new ReportRequest<>(adModel, adUrl, eventParams, report);
        request.setDirect(stats.isDirect());

        // If building the extras fails, the event is skipped, but the session below is still
        // removed, so a completed playback always ends its session.
        try {
            JSONObject reportParams = new JSONObject();
            reportParams.put(ic.a_2.a("", ""), allTime);
            reportParams.put(ic.a_2.a("", ""), stats.getExtra());
            sendEvent(request, ic.a_2.a("", ""), reportParams);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // 清理会话
        sessions.remove(handle);
    }

    /**
     * 上报播放暂停事件。
     *
     * @param handle 播放视频句柄
     * @param stats 播放状态
     */
    public static void reportPause(VideoPlayer handle, PlaybackSession.Stats stats) {
        if (handle == null) {
            return;
        }
        if (stats == null) {
            return;
        }

        PlaybackSession session = sessions.get(handle);
        if (session == null) {
            return;
        }

        VideoRequest videoRequest = session.getVideoRequest();
        AdModel adModel = session.getAdModel();
        if (videoRequest == null || adModel == null) {
            return;
        }

        long finishAllTime = stats.getDuration();
        long finishRenderTime = stats.getEndTime();
        // Both times must be positive; a pause before any render time exists produces nothing.
        if (finishRenderTime <= 0 || finishAllTime <= 0) {
            return;
        }

        // 构建上报载荷
        TwoTimePayload report = new TwoTimePayload();
        // The stats start time goes into the load-time slot and the end time into the render-time
        // slot of the two-time payload.
        report.setLoadTime(stats.getStartTime());
        report.setRenderTime(finishRenderTime);

        // 构建事件 JSON 参数
        int cacheState = session.getCacheState();
        JSONObject eventParams = buildEventParams(adModel, session.getSessionId(),
                cacheState, videoRequest.getFormatType());
        if (videoRequest.count > 0) {
            try {
                eventParams.put(ic.a_2.a("", ""), videoRequest.count);
            } catch (JSONException ignored) { }
        }

        String adUrl = DeviceUtils.getAdUrl(adModel);
        ReportRequest<TwoTimePayload> request =
                new ReportRequest<>(adModel, adUrl, eventParams, report);
        request.setDirect(stats.isDirect());

        try {
            JSONObject reportParams = new JSONObject();
            // The extras carry the same duration-plus-extra pair as the progress and complete
            // reports.
            reportParams.put(ic.a_2.a("", ""), finishAllTime);
            reportParams.put(ic.a_2.a("", ""), stats.getExtra());
            sendEvent(request, ic.a_2.a("", ""), reportParams);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 上报视频加载事件。
     *
     * @param r 携带加载时间的上报请求
     */
    public static void reportLoad(ReportRequest<NamedTimeRecord> r) {
        // Prebuilt-request path like reportPreload; no session or stats checks apply.
        sendEvent(r, ic.a_2.a("", ""));
    }

    /**
     * 启动新的播放会话，使后续上报的 videoInfo / adModel / cacheState / formatType 信息能够被获取到。
     *
     * @param adModel       广告模型
     * @param handle        视频播放句柄
     * @param videoRequest  视频请求
     */
    public static void startSession(AdModel adModel, VideoPlayer handle,
                                     VideoRequest videoRequest) {
        // All three arguments are required; if any is null, no session is created and every later
        // handle-based report for this player is dropped.
        if (adModel == null || handle == null || videoRequest == null) {
            return;
        }

        // 生成会话 ID
        String sessionId = EventMetadataRecord.generateId();

        // 检测缓存状态
        boolean isLocalFile = CacheDirFactory.getICacheDir(adModel.getCacheType()).isCached(videoRequest);
        // State 1 when the cache dir for the model's cache type already holds the video, 2
        // otherwise. buildEventParams later emits it as "1" or "2".
        final int cacheState = isLocalFile ? 1 : 2;

        // 创建并存储 PlaybackSession（集中管理所有播放会话状态）
        PlaybackSession session = new PlaybackSession(
                SystemClock.elapsedRealtime(),
                sessionId,
                cacheState,
                videoRequest,
                adModel);
        // The session records the elapsedRealtime clock at start, which reportCacheHit subtracts
        // from. Calling put again for the same handle replaces the old session, resetting its id
        // and start time. Because the map is weak-keyed, the entry can also vanish once the player
        // handle is no longer strongly referenced elsewhere.
        sessions.put(handle, session);

        // 构建 JSON 参数
        JSONObject eventParams = buildEventParams(adModel, sessionId,
                cacheState, videoRequest.getFormatType());
        // The JSON is built from the freshly generated id and state, not read back from the map,
        // so it matches the stored session.
        String adUrl = DeviceUtils.getAdUrl(adModel);
        if (videoRequest.count > 0) {
            try {
                eventParams.put(ic.a_2.a("", ""), videoRequest.count);
            } catch (JSONException ignored) {
            }
        }

        // The start event has no payload object; only the shared event params describe it.
        ReportRequest<?> request =
                new ReportRequest<Object>(adModel, adUrl, eventParams, null);
        // The direct flag is derived from the request's format type being -1, since no stats exist
        // yet at session start.
        request.setDirect(videoRequest.getFormatType() == -1);
        // Sent only after the session is stored, so reports fired from callbacks of this event can
        // already find it.
        sendEvent(request, ic.a_2.a("", ""));
    }

    /**
     * 上报播放结束事件。
     *
     * @param handle    播放视频句柄
     * @param stats     播放统计数据
     * @param tracker   进度追踪器，{@code null} 则不附加。
     */
    public static void reportEnd(VideoPlayer handle, PlaybackSession.Stats stats,
                                   VideoProgressTracker tracker) {
        if (handle == null) {
            return;
        }
        if (stats == null) {
            return;
        }

        // 播放结束前上报最后的播放统计
        reportPlayback(handle, stats);

        // reportPlayback has already sent its event, or skipped it, with the same stats. It does
        // not remove the session, so this lookup still succeeds, and one end call can produce two
        // events.
        PlaybackSession session = sessions.get(handle);
        if (session == null) {
            return;
        }

        VideoRequest videoRequest = session.getVideoRequest();
        AdModel adModel = session.getAdModel();
        if (videoRequest == null || adModel == null) {
            return;
        }

        long finishAllTime = stats.getDuration();
        long finishRenderTime = stats.getEndTime();
        // Only the end time is required here; a zero duration is still reported, unlike pause and
        // start.
        if (finishRenderTime <= 0) {
            return;
        }

        // 构建上报载荷
        TimeCountTimePayload report = new TimeCountTimePayload();
        report.setRenderTime(stats.getStartTime());
        report.setLoadTime(finishRenderTime);
        // Retry count is the one extra counter this payload carries.
        report.setRetryCount(stats.getRetryCount());

        // 构建事件 JSON 参数
        int cacheState = session.getCacheState();
        JSONObject eventParams = buildEventParams(adModel, session.getSessionId(),
                cacheState, videoRequest.getFormatType());
        if (videoRequest.count > 0) {
            try {
                eventParams.put(ic.a_2.a("", ""), videoRequest.count);
            } catch (JSONException ignored) { }
        }

        String adUrl = DeviceUtils.getAdUrl(adModel);
        ReportRequest<TimeCountTimePayload> request =
                new ReportRequest<>(adModel, adUrl, eventParams, report);
        request.setDirect(stats.isDirect());

        try {
            JSONObject reportParams = new JSONObject();
            reportParams.put(ic.a_2.a("", ""), finishAllTime);
            reportParams.put(ic.a_2.a("", ""), stats.getExtra());
            // The tracker is forwarded; sendEvent adds its fields to the payload only for three
            // specific tags.
            sendEvent(request, ic.a_2.a("", ""), reportParams, tracker);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // 清理会话
        sessions.remove(handle);
    }

    /**
     * 构建缓存视频文件的绝对路径。
     */
    private static String buildCachePath(VideoRequest videoRequest) {
        // Joins the request's cache dir and file name with java.io.File; it does not check that
        // the file exists.
        return new File(videoRequest.getCacheDir(), videoRequest.getFileName()).getAbsolutePath();
    }

    /**
     * 上报缓存事件。
     *
     * @param context  Android Context，为 {@code null} 时不上报
     * @param handle   视频播放句柄
     * @param stats    缓存统计数据
     * @param tracker  进度追踪器，{@code null} 则不附加。
     */
    public static void reportCacheHit(Context context,
                                       VideoPlayer handle, PlaybackSession.Stats stats,
                                       VideoProgressTracker tracker) {
        // A null context stops the report before the handle and stats are even checked.
        if (context == null) {
            return;
        }
        if (handle == null) {
            return;
        }
        if (stats == null) {
            return;
        }

        PlaybackSession session = sessions.get(handle);
        if (session == null) {
            return;
        }

        VideoRequest videoRequest = session.getVideoRequest();
        AdModel adModel = session.getAdModel();
        if (videoRequest == null || adModel == null) {
            return;
        }

        // 非直接上报时先上传统计数据
        if (!stats.isDirect()) {
            // For non-direct stats, a separate cached-video upload task is queued first; it runs
            // on its own and does not block the event below.
            uploadVideoStats(adModel, videoRequest, stats);
        }

        // 构建上报载荷
        TimeCountTimeRecord report = new TimeCountTimeRecord();
        // The retry flag is reduced to 1 or 0 rather than a count.
        report.setRetryCount(stats.isRetry() ? 1 : 0);
        // Cache size is read from the same cache dir that startSession chose from the model's
        // cache type.
        report.setRenderTime(CacheDirFactory.getICacheDir(adModel.getCacheType()).getCacheSize(videoRequest));
        // Elapsed milliseconds since startSession on the monotonic clock; a session started at
        // 10000 and reported at 12500 gives 2500.
        report.setLoadTime(SystemClock.elapsedRealtime() - session.getStartTime());

        // 构建事件 JSON 参数
        int cacheState = session.getCacheState();
        JSONObject eventParams = buildEventParams(adModel, session.getSessionId(),
                cacheState, videoRequest.getFormatType());
        if (videoRequest.count > 0) {
            try {
                eventParams.put(ic.a_2.a("", ""), videoRequest.count);
            } catch (JSONException ignored) { }
        }

        String adUrl = DeviceUtils.getAdUrl(adModel);
        ReportRequest<TimeCountTimeRecord> request =
                new ReportRequest<>(adModel, adUrl, eventParams, report);
        request.setDirect(stats.isDirect());
        // No extra params, but the tracker is forwarded.
        sendEvent(request, ic.a_2.a("", ""), tracker);
    }

    /**
     * 从视频请求 Model 计算视频时长（毫秒）。
     */
    private static long computeDuration(VideoRequest videoRequest) {
        // A null request yields 0 instead of throwing.
        if (videoRequest == null) {
            return 0;
        }
        VideoParams videoParams = null;
        // The alternate params are used when the request is flagged alternate; otherwise the
        // primary ones are used.
        if (videoRequest.isAlternate()) {
            videoParams = videoRequest.getAlternateParams();
        } else {
            videoParams = videoRequest.getPrimaryParams();
        }
        if (videoParams != null) {
            // The value is scaled by 1000 and truncated toward zero, so 12.3456 gives 12345;
            // missing params give 0.
            return Double.valueOf(videoParams.getRatio() * 1000.0).longValue();
        }
        return 0;
    }

    /**
     * 上报视频开始播放事件。
     *
     * @param handle 播放视频句柄
     * @param stats 播放统计数据
     */
    public static void reportStart(VideoPlayer handle, PlaybackSession.Stats stats) {
        if (handle == null) {
            return;
        }
        if (stats == null) {
            return;
        }

        PlaybackSession session = sessions.get(handle);
        if (session == null) {
            return;
        }

        VideoRequest videoRequest = session.getVideoRequest();
        AdModel adModel = session.getAdModel();
        if (videoRequest == null || adModel == null) {
            return;
        }

        long finishAllTime = stats.getDuration();
        long finishRenderTime = stats.getEndTime();
        // Both times must be positive, the same rule as reportPause, so a start without render
        // timing is not reported.
        if (finishRenderTime <= 0 || finishAllTime <= 0) {
            return;
        }

        // 构建上报载荷
        TwoTimeRecord report = new TwoTimeRecord();
        // Same slot mapping as reportPause: start time into load time, end time into render time.
        report.setLoadTime(stats.getStartTime());
        report.setRenderTime(finishRenderTime);

        // 构建事件 JSON 参数
        int cacheState = session.getCacheState();
        JSONObject eventParams = buildEventParams(adModel, session.getSessionId(),
                cacheState, videoRequest.getFormatType());
        if (videoRequest.count > 0) {
            try {
                eventParams.put(ic.a_2.a("", ""), videoRequest.count);
            } catch (JSONException ignored) { }
        }

        String adUrl = DeviceUtils.getAdUrl(adModel);
        ReportRequest<TwoTimeRecord> request =
                new ReportRequest<>(adModel, adUrl, eventParams, report);
        request.setDirect(stats.isDirect());

        try {
            JSONObject reportParams = new JSONObject();
            reportParams.put(ic.a_2.a("", ""), finishAllTime);
            reportParams.put(ic.a_2.a("", ""), stats.getExtra());
            sendEvent(request, ic.a_2.a("", ""), reportParams);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 上报视频错误事件。
     *
     * @param handle   播放视频句柄
     * @param stats    错误统计数据
     * @param tracker  进度追踪器，{@code null} 则不附加。
     */
    public static void reportError(VideoPlayer handle, PlaybackSession.Stats stats,
                                     VideoProgressTracker tracker) {
        if (handle == null) {
            return;
        }
        if (stats == null) {
            return;
        }

        PlaybackSession session = sessions.get(handle);
        if (session == null) {
            return;
        }

        VideoRequest videoRequest = session.getVideoRequest();
        AdModel adModel = session.getAdModel();
        if (videoRequest == null || adModel == null) {
            return;
        }

        // Neither time is checked, so an error is reported even when timing never completed.
        long finishAllTime = stats.getDuration();
        long finishRenderTime = stats.getEndTime();

        // 构建上报载荷
        TimedCountPayload report = new TimedCountPayload();
        report.setStartTime(stats.getStartTime());
        report.setEndTime(finishRenderTime);
        // The error code fills the error-count field and the retry count fills the count field of
        // this payload.
        report.setErrorCount(stats.getErrorCode());
        report.setCount(stats.getRetryCount());

        // 构建事件 JSON 参数
        int cacheState = session.getCacheState();
        JSONObject eventParams = buildEventParams(adModel, session.getSessionId(),
                cacheState, videoRequest.getFormatType());
        if (videoRequest.count > 0) {
            try {
                eventParams.put(ic.a_2.a("", ""), videoRequest.count);
            } catch (JSONException ignored) { }
        }

        String adUrl = DeviceUtils.getAdUrl(adModel);
        ReportRequest<TimedCountPayload> request =
                new ReportRequest<>(adModel, adUrl, eventParams, report);
        request.setDirect(stats.isDirect());

        try {
            JSONObject reportParams = new JSONObject();
            reportParams.put(ic.a_2.a("", ""), finishAllTime);
            reportParams.put(ic.a_2.a("", ""), stats.getExtra());
            // The tracker is forwarded, and the session is removed afterwards even when the extras
            // fail.
            sendEvent(request, ic.a_2.a("", ""), reportParams, tracker);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // 清理会话
        sessions.remove(handle);
    }

    /**
     * 发送统一事件的便捷包装（无额外参数）。
     * 不附加播放进度追踪器。
     */
    private static void sendEvent(ReportRequest<?> req, String tag) {
        // Shortcut overload with null extras and null tracker; the four-argument form turns the
        // null extras into an empty object.
        sendEvent(req, tag, null, null);
    }

    /**
     * 发送统一事件的便捷包装（含额外 extraParams）。
     * 不附加播放进度追踪器。
     */
    private static void sendEvent(ReportRequest<?> req, String tag, JSONObject extraParams) {
        // Shortcut overload that keeps the caller's extras and passes a null tracker.
        sendEvent(req, tag, extraParams, null);
    }

    /**
     * 通过 {@link AdEventReporter} 发送统一事件的便捷包装（有进度追踪数据）。
     * 无额外参数。
     */
    private static void sendEvent(ReportRequest<?> req, String tag,
                                   VideoProgressTracker tracker) {
        // Shortcut overload with null extras that keeps the tracker; only reportCacheHit uses it.
        sendEvent(req, tag, null, tracker);
    }

    /**
     * 通过 {@link AdEventReporter} 发送统一事件。
     *
     * <p>该方法：</p>
     * <ol>
     *   <li>从 request 提取事件标签</li>
     *   <li>对特定事件标签的请求为 tag 附加前缀</li>
     *   <li>对特定 tag 且 {@code tracker} 非 null 时附加进度字段</li>
     *   <li>分发到 {@link AdEventReporter#dispatchEvent}</li>
     * </ol>
     *
     * @param req      自定义载荷上报请求
     * @param tag      统计事件标签
     * @param tracker  进度追踪器，{@code null} 则不附加。
     */
    private static void sendEvent(ReportRequest<?> req, String tag,
                                   JSONObject extraParams, VideoProgressTracker tracker) {
        // A null request is ignored, which also covers the prebuilt-request methods when given
        // null.
        if (req == null) {
            return;
        }

        // The dispatcher always receives a non-null extras object, even for the overloads that
        // pass null.
        final JSONObject reportExtraParams = extraParams != null ? extraParams : new JSONObject();
        // Renaming happens only for enabled requests whose event tag is non-empty and equals one
        // of three constants; any other request keeps the caller's tag.
        if (req.isEnabled() && !TextUtils.isEmpty(req.getEventTag())) {
            String eventTag = req.getEventTag();
            if (eventTag.equals(ic.a_2.a("", ""))
                    || eventTag.equals(ic.a_2.a("", ""))
                    || eventTag.equals(ic.a_2.a("", ""))) {
                // The tag is replaced by the result the helper builds with the original tag
                // appended.
                tag = d7.t0_2.b("", "", new StringBuilder(), tag);
            }
        }

        // A separate final copy is needed because tag may be reassigned above, and the anonymous
        // callback can capture only an effectively final value.
        final String finalTag = tag;
        // The timestamp is wall-clock time at dispatch, not the monotonic clock used for session
        // timing.
        AdEventReporter.dispatchEvent(
                System.currentTimeMillis(),
                req.getModel(),
                req.getEventTag(),
                finalTag,
                reportExtraParams,
                tracker,
                new ReportCallback() {
                    @Override
                    public void onReport(JSONObject maxLabel) throws JSONException {
                        // The payload JSON is taken from the request only when the dispatcher
                        // calls back, and the request's own callback sees it before the tracker
                        // fields are added.
                        JSONObject payload = req.getPayloadJson();
                        if (req.getCallback() != null) {
                            req.getCallback().onReport(payload);
                        }
                        // 仅对特定事件附加进度字段
                        if (ic.a_2.a("", "").equals(finalTag)
                                || ic.a_2.a("", "").equals(finalTag)
                                || ic.a_2.a("", "").equals(finalTag)) {
                            // The tracker is checked against the possibly renamed tag, so a
                            // tracker passed with any other tag is ignored.
                            if (tracker != null) {
                                tracker.fillJson(payload);
                            }
                        }
                        // The payload is stored as a string, so later changes to the object do not
                        // reach the report.
                        maxLabel.put(ic.a_2.a("", ""), payload.toString());
                    }
                }
        );
    }

    /**
     * 上传视频播放统计数据（已缓存）。
     */
    private static void uploadVideoStats(
            final AdModel adModel,
            final VideoRequest videoRequest,
            final PlaybackSession.Stats stats) {
        // The task is queued on the shared EventReporter instance; its body runs when the task
        // executes and reads the stats and request at that time, not at the moment it was queued.
        EventReporter.getInstance().postTask(new AdTask() {
            @Override
            public AdResponse call() throws Exception {
                JSONObject ext = new JSONObject();

                // Duration here comes from getVideoDuration, so a request without usable video
                // params writes 0.
                ext.put(ic.a_2.a("", ""), getVideoDuration(videoRequest));
                ext.put(ic.a_2.a("", ""), stats.getEndTime());
                ext.put(ic.a_2.a("", ""), adModel.getCacheType());
                ext.put(ic.a_2.a("", ""), videoRequest.getUrl());
                // The cache path is built from the request's cache dir and file name, whether or
                // not the file exists.
                ext.put(ic.a_2.a("", ""), getCachePath(videoRequest));
                ext.put(ic.a_2.a("", ""), videoRequest.getFormatType());

                // The ReportEvent carries a fixed tag, the model's retry count and the ext object
                // serialized as a string.
                return ReportEvent.create()
                        .setTag(ic.a_2.a("", ""))
                        .setRetry(adModel != null ? adModel.getRetryCount() : 0)
                        .setExt(ext.toString());
            }
        });
    }

}
