/*
 * Starts cache loads of ad videos and reports each stage as a tracking event. startPlayback checks
 * the request, sets its timeouts, reads an AdModel and an AdSlot from the request's tags, sends a
 * load event, and hands the request to the shared loader with a wrapping callback. That callback
 * forwards each result to the caller's callback. When both tags were found, it also sends a start
 * event on caching, a render event with the elapsed time on completion, or a preload event with
 * elapsed time and code on error. Each send step builds the slot type, event params and a payload
 * into a ReportRequest for VideoEventReporter.
 */
package com.bytedance.sdk.openadsdk.core.video.preload;

import android.os.SystemClock;
import android.text.TextUtils;

import com.bykv.vk.openvk.component.video.api.cache.CacheListener;
import com.bykv.vk.openvk.component.video.api.media.VideoRequest;
import com.bykv.vk.openvk.component.video.cache2.CacheLoader;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.tracking.payload.NamedTimePayload;
import com.bytedance.sdk.openadsdk.tracking.payload.NamedStatsPayload;
import com.bytedance.sdk.openadsdk.tracking.payload.NamedThreeTimePayload;
import com.bytedance.sdk.openadsdk.tracking.payload.NamedTimeRecord;
import com.bytedance.sdk.openadsdk.tracking.payload.ReportRequest;
import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.core.AdSdkManager2;
import com.bytedance.sdk.openadsdk.deviceinfo.DeviceUtils;

import org.json.JSONObject;

public class VideoReporter {
    /**
     * Single loader shared by every startPlayback call; it receives the wrapping callback, so all
     * its results pass through the reporting in startPlayback.
     */
    public static final CacheListener videoPlayer = new CacheLoader();

    /**
     * Delegates straight to sendPlayStart; startPlayback calls it from onCached once the video has
     * been cached.
     */
    public static void reportPlayStart(final VideoRequest request, final AdModel adModel, final AdSlot mAdSlot) {
        sendPlayStart(request, adModel, mAdSlot);
    }

    /**
     * Sends the event through reportLoad before loading starts. The size is the whole file size
     * for a full download and the preload size otherwise: a full download with file size 5000000
     * sends 5000000, while a preload of 300000 sends 300000.
     */
    private static void sendPlayProgress(final VideoRequest request, final AdModel adModel, AdSlot mAdSlot) {
        if (!isReadyToReport(request)) {
            return;
        }
        long firstQuartileTime = request.isFullDownload() ? request.getFileSize() : request.getPreloadSize();
        // mAdSlot is dereferenced without a check, so it must be non-null; startPlayback only
        // calls in when both tags were found.
        String slotType = DeviceUtils.getStatusName(mAdSlot.getDurationSlotType());
        JSONObject extraParams = com.bytedance.sdk.openadsdk.cache.report.VideoEventReporter.buildEventParams(adModel, null, -1, request.getSourceType());
        NamedTimeRecord payload = new NamedTimeRecord(request.getUrl(), firstQuartileTime);
        ReportRequest<NamedTimeRecord> reportRequest = new ReportRequest<>(adModel, slotType, extraParams, payload);
        com.bytedance.sdk.openadsdk.cache.report.VideoEventReporter.reportLoad(reportRequest);
    }

    private static void sendPlayStart(final VideoRequest request, final AdModel adModel, AdSlot mAdSlot) {
        if (!isReadyToReport(request)) {
            return;
        }
        String slotType = DeviceUtils.getStatusName(mAdSlot.getDurationSlotType());
        JSONObject extraParams = com.bytedance.sdk.openadsdk.cache.report.VideoEventReporter.buildEventParams(adModel, null, -1, request.getSourceType());
        // Start events always carry the preload size, even where the progress event carried the
        // full file size.
        NamedTimePayload payload = new NamedTimePayload(request.getUrl(), request.getPreloadSize());
        ReportRequest<NamedTimePayload> reportRequest = new ReportRequest<>(adModel, slotType, extraParams, payload);
        com.bytedance.sdk.openadsdk.cache.report.VideoEventReporter.reportPrepare(reportRequest);
    }

    /**
     * Delegates to sendPlayComplete; duration is the elapsed real time in milliseconds that
     * startPlayback measures from just before loading.
     */
    public static void reportPlayComplete(final VideoRequest request, final AdModel adModel, final AdSlot mAdSlot, final long duration) {
        sendPlayComplete(request, adModel, mAdSlot, duration);
    }

    /**
     * Delegates to sendPlayError; vokCode is the loader's error code.
     */
    public static void reportPlayError(final VideoRequest request, final AdModel adModel, final AdSlot mAdSlot, final long duration, final int vokCode, final String errorMsg) {
         sendPlayError(request, adModel, mAdSlot, duration, vokCode, errorMsg);
    }

    private static void sendPlayError(final VideoRequest request, final AdModel adModel, final AdSlot mAdSlot, final long duration, final int vokCode, final String errorMsg) {
        if (!isReadyToReport(request)) {
            return;
        }
        String slotType = DeviceUtils.getStatusName(mAdSlot.getDurationSlotType());
        JSONObject extraParams = com.bytedance.sdk.openadsdk.cache.report.VideoEventReporter.buildEventParams(adModel, null, -1, request.getSourceType());
        NamedStatsPayload payload = new NamedStatsPayload();
        payload.setLabel(request.getUrl());
        // The stats payload reuses its fields: the timestamp holds the preload size and the count
        // holds the error code.
        payload.setTimestamp(request.getPreloadSize());
        payload.setDuration(duration);
        payload.setCount(vokCode);
        // A null or empty message becomes an empty string, so the detail is never null.
        payload.setDetail(TextUtils.isEmpty(errorMsg) ? "" : errorMsg);
        payload.setExtra("");
        ReportRequest<NamedStatsPayload> reportRequest = new ReportRequest<>(adModel, slotType, extraParams, payload);
        com.bytedance.sdk.openadsdk.cache.report.VideoEventReporter.reportPreload(reportRequest);
    }

    private static void sendPlayComplete(final VideoRequest request, final AdModel adModel, final AdSlot mAdSlot, final long duration) {
        if (!isReadyToReport(request)) {
            return;
        }
        String slotType = DeviceUtils.getStatusName(mAdSlot.getDurationSlotType());
        JSONObject extraParams = com.bytedance.sdk.openadsdk.cache.report.VideoEventReporter.buildEventParams(adModel, null, -1, request.getSourceType());
        NamedThreeTimePayload payload = new NamedThreeTimePayload();
        payload.setLabel(request.getUrl());
        // The first two times carry the preload size and the elapsed duration.
        payload.setFirstTime(request.getPreloadSize());
        payload.setSecondTime(duration);
        // The third time is a flag: 1 only when the cache status equals 1, and 0 for any other
        // status.
        if (request.getCacheStatus() == 1) {
            payload.setThirdTime(1);
        } else {
            payload.setThirdTime(0);
        }
        ReportRequest<NamedThreeTimePayload> reportRequest = new ReportRequest<>(adModel, slotType, extraParams, payload);
        com.bytedance.sdk.openadsdk.cache.report.VideoEventReporter.reportRender(reportRequest);
    }

    public static boolean isValidUrl(String url) {
        // Null or empty input is invalid.
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        // If the first three characters match one fixed prefix, ignoring case, they are replaced
        // by another fixed prefix; otherwise the same is tried with a four-character prefix. Only
        // the local copy is rewritten.
        if (url.regionMatches(true, 0, ic.a_2.a("", ""), 0, 3)) {
            url = ic.a_2.a("", "") + url.substring(3);
        } else if (url.regionMatches(true, 0, ic.a_2.a("", ""), 0, 4)) {
            url = ic.a_2.a("", "") + url.substring(4);
        }

        // The URL is valid exactly when HttpUrl.parse gives a non-null result; the rewritten
        // string is not returned to the caller.
        com.bytedance.sdk.component.net.request.HttpUrl httpUrl = com.bytedance.sdk.component.net.request.HttpUrl.parse(url);
        if (httpUrl == null) {
            return false;
        }
        return true;
    }

    /**
     * 是否具备上报条件
     */
    private static boolean isReadyToReport(VideoRequest request) {
        return true;
    }

    /**
     * 启动一次视频播放子任务
     */
    public static void startPlayback(final VideoRequest request, final CacheListener.CacheCallback callback) {
        // Returns without loading or notifying the callback when there is neither a positive
        // preload size nor a full download: a preload size of 0 without full download stops here,
        // while a full download goes on even with size 0.
        if (request.getPreloadSize() <= 0 && !request.isFullDownload()) {
            return;
        }
        // Source type -2 also returns without loading or notifying the callback.
        if (request.getSourceType() == -2) {
            return;
        }
        // 设置超时配置，均为6s
        request.setConnectTimeout(6000);
        request.setReadTimeout(6000);
        request.setWriteTimeout(6000);

        // Both tags must be present and of the right type; otherwise every report below is
        // skipped, while loading and callback forwarding still happen.
        final boolean hasAdModel = null != request.getTag(ic.a_2.a("", ""))
                && request.getTag(ic.a_2.a("", "")) instanceof AdModel;
        final boolean hasSlot = null != request.getTag(ic.a_2.a("", ""))
                && request.getTag(ic.a_2.a("", "")) instanceof AdSlot;
        AdModel adModel = null;
        AdSlot slot = null;

        if (hasAdModel && hasSlot) {
            adModel = (AdModel) request.getTag(ic.a_2.a("", ""));
            slot = (AdSlot) request.getTag(ic.a_2.a("", ""));
            // The load event is sent before the URL check, so it goes out even when the URL is
            // rejected below.
            sendPlayProgress(request, adModel, slot);
        }

        // Final copies so the anonymous callback can capture the values.
        final AdModel finalAdModel = adModel;
        final AdSlot finalSlot = slot;
        // Elapsed real time is monotonic, so durations are not affected by wall-clock changes;
        // each handler measures from this point.
        final long startTime = SystemClock.elapsedRealtime();
        // 对视频播放过程增加监听，并将结果回传外部
        CacheListener.CacheCallback itemCallback = new CacheListener.CacheCallback() {
            @Override
            public void onComplete(VideoRequest loadedRequest, int progress) {
                // The caller's callback may be null, and it is notified before any report is sent.
                if (null != callback) {
                    callback.onComplete(loadedRequest, progress);
                }

                if (null != finalAdModel && null != finalSlot) {
                    long endTime = SystemClock.elapsedRealtime();
                    long duration = endTime - startTime;
                    reportPlayComplete(request, finalAdModel, finalSlot, duration);
                }
            }

            @Override
            public void onCached(VideoRequest loadedRequest, int code) {
                // 此处回调视频播放结果回传
                if (null != callback) {
                    callback.onComplete(loadedRequest, code);
                }

                if (null != finalAdModel && null != finalSlot) {
                    // Caching sends the start event, which carries no duration.
                    reportPlayStart(request, finalAdModel, finalSlot);
                }

                // Logs the request's file hash at debug level under fixed tag and message strings.
                Logger2.debug(ic.a_2.a("", ""),
                        ic.a_2.a("", ""),
                        request.getFileHash());
            }

            @Override
            public void onError(VideoRequest loadedRequest, int code, String error) {
                if (null != callback) {
                    callback.onError(loadedRequest, code, error);
                }

                if (null != finalAdModel && null != finalSlot) {
                    long endTime = SystemClock.elapsedRealtime();
                    long duration = endTime - startTime;
                    reportPlayError(request, finalAdModel, finalSlot, duration, code, error);
                }
            }
        };
        // 判断所请求的视频播放链接是否有效，否则做错误码和相关描述返回
        if (!isValidUrl(request.getUrl())) {
            // The caller gets code 404 with a fixed text followed by the URL, while the report
            // uses code -1 with a fixed message.
            if (null != callback) {
                callback.onError(request, 404, ic.a_2.a("", "") + request.getUrl());
            }

            // Here the duration covers only the checks since startPlayback began, as no load took
            // place.
            long endTime = SystemClock.elapsedRealtime();
            long duration = endTime - startTime;
            if (null != adModel && null != slot) {
                sendPlayError(request, adModel, slot, duration, -1, ic.a_2.a("", ""));
            }
            return;
        } else {
            // Source type 1 stops after the URL check, so a valid URL of this type is neither
            // loaded nor reported to the callback.
            if (request.getSourceType() == 1) {
                return;
            }

            try {
                // 具体视频播放的代码入口，视频播放调用的入口。
                videoPlayer.load(AdSdkManager2.getContext(), request, itemCallback);
            } catch (Exception e) {
                // An exception from load is only logged: the caller's callback is not told and no
                // error event is sent.
                Logger2.error(ic.a_2.a("", ""),
                        e.getMessage());
            }
        }
    }
}
