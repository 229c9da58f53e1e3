/*
 * Uploads batches of cached event entries for the event-log component and reports per-group
 * outcomes to a BatchCallback. upload reads the first record's report type. Type 0 batches are
 * grouped by an event-type field on a background task, and each group is sent through
 * ReportApi.upload. Type 1 batches are wrapped as StatsEventQueue entries and sent as one signed
 * JSON report. Each response becomes a NetworkResult paired with the records it covers, and
 * StatsReporter counters track attempts and outcomes.
 */
package com.bytedance.sdk.openadsdk.report2;

import android.text.TextUtils;

import com.bytedance.sdk.component.dispatch2.BatchCallback;
import com.bytedance.sdk.component.event.log.dispatch.BatchUploader;
import com.bytedance.sdk.component.event.log.dispatch.result.BatchResult;
import com.bytedance.sdk.component.scheduler.dispatch.NetworkResult;
import com.bytedance.sdk.component.event.core.model.CacheEntry;
import com.bytedance.sdk.component.thread2.NamedRunnable;
import com.bytedance.sdk.component.utils.FileNameUtils;
import com.bytedance.sdk.component.utils.Logger;
import com.bytedance.sdk.openadsdk.core.ReportApi;
import com.bytedance.sdk.openadsdk.core.AdSdkManager2;
import com.bytedance.sdk.openadsdk.deviceinfo.ThreadHelper;
import com.bytedance.sdk.openadsdk.report.AdRequestInfo;
import com.bytedance.sdk.openadsdk.report.TimestampedEvent;
import com.bytedance.sdk.openadsdk.report.UploadResponse;
import com.bytedance.sdk.openadsdk.stats.log.StatsEventQueue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import strings.StringDecoder;

public class EventUploader implements BatchUploader {

    /**
     * Filled on first use by requestAds or requestSignedReport from AdSdkManager2 and reused
     * afterwards.
     */
    public ReportApi<AdRequestInfo> adCache;

    /**
     * True for a null or empty list, for a first entry with no JSON, or for an empty value under
     * the checked key; only the first request is examined.
     */
    private boolean isMissingId(List<AdRequestInfo> requests) {
        if (requests != null && requests.size() != 0) {
            JSONObject json = requests.get(0).buildJson();
            if (json != null) {
                return TextUtils.isEmpty(json.optString(StringDecoder.decode("", "")));
            }
        }
        return true;
    }

    /**
     * Entries whose JSON is null are dropped. Example: entries with levels 1, 3, 1 and types a, -,
     * b give groups a with the first entry, b with the third, and a separate group holding the
     * second.
     */
    private HashMap<String, List<CacheEntry>> groupByEventType(List<CacheEntry> entries) {
        HashMap<String, List<CacheEntry>> result = new HashMap<>();
        ArrayList<CacheEntry> fileEntries = new ArrayList<>();

        for (int i = 0; i < entries.size(); i++) {
            CacheEntry entry = entries.get(i);
            JSONObject json = entry.getJson();
            if (json == null) {
                continue;
            }

            // Level 3 entries are collected in a group of their own.
            if (entry.getLevel() == 3) {
                fileEntries.add(entry);
            } else {
                String eventType = json.optString(StringDecoder.decode("", ""));
                List<CacheEntry> group = result.get(eventType);
                if (group == null) {
                    group = new ArrayList<>();
                    result.put(eventType, group);
                }
                group.add(entry);
            }
        }

        // Groups are created only when an entry is added, so no returned group is empty.
        if (!fileEntries.isEmpty()) {
            result.put(StringDecoder.decode("", ""), fileEntries);
        }

        return result;
    }

    @Override
    public void upload(List<CacheEntry> records, final BatchCallback callback) {
        // Null or empty batches return without calling the callback.
        if (records == null || records.size() <= 0) {
            return;
        }

        // The first record's report type decides the path for the whole batch; a type other than 0
        // or 1 falls through, and the callback is not called.
        CacheEntry firstRecord = records.get(0);
        if (firstRecord == null) {
            return;
        }

        byte reportType = firstRecord.getReportType();
        // Filled by the posted task and handed to the callback in one call.
        final List<BatchResult> networkResponses = new ArrayList<>();

        if (reportType == 0) {
            if (records.size() > 0) {
                // Grouping and uploads run on a task posted with a delay of 10, so upload returns
                // before any network work.
                ThreadHelper.postDelayed(new NamedRunnable(
                        StringDecoder.decode("", "")) {
                    @Override
                    public void run() {
                        try {
                            HashMap<String, List<CacheEntry>> grouped = groupByEventType(records);
                            for (Map.Entry<String, List<CacheEntry>> entry : grouped.entrySet()) {
                                // One hit is recorded per group before its request is made.
                                StatsReporter.recordHit(StatsReporter.clickCounter);
                                List<CacheEntry> groupRecords = entry.getValue();
                                ArrayList<AdRequestInfo> requestInfos = new ArrayList<>();

                                for (CacheEntry record : groupRecords) {
                                    JSONObject json = record.getJson();
                                    // Records in the group whose key matches a decoded name become
                                    // TimestampedEvent; all others become plain AdRequestInfo.
                                    AdRequestInfo info = StringDecoder.decode("", "")
                                            .equals(entry.getKey())
                                            ? new TimestampedEvent(record.getId(), json)
                                            : new AdRequestInfo(record.getId(), json);
                                    requestInfos.add(info);
                                }

                                UploadResponse response;
                                // The same key comparison picks the true flag for
                                // ReportApi.upload.
                                if (StringDecoder.decode("", "")
                                        .equals(entry.getKey())) {
                                    response = requestAds(requestInfos, true);
                                } else {
                                    response = requestAds(requestInfos, false);
                                }

                                // A null callback or null response skips the group, so its records
                                // get no BatchResult.
                                if (callback != null && response != null) {
                                    boolean shouldDiscard = response.discard;
                                    // A 4xx code forces discard when the first request has an id:
                                    // code 404 with a server discard of false still marks the
                                    // group discarded, while 503 keeps the server's flag.
                                    if (checkClientError(requestInfos, response)) {
                                        shouldDiscard = true;
                                    }

                                    NetworkResult result = new NetworkResult(
                                            response.success, response.code, response.message, shouldDiscard, "");
                                    networkResponses.add(new BatchResult(result, groupRecords));

                                    // A code of 200 counts as a success and a discarded failure
                                    // counts as a failure; other failures are not counted.
                                    if (response.code == 200) {
                                        StatsReporter.recordCount(StatsReporter.clickCounter, true);
                                    } else if (shouldDiscard) {
                                        StatsReporter.recordCount(StatsReporter.clickCounter, false);
                                    }
                                }
                            }
                            // Called once after all groups, with whatever results were collected,
                            // possibly none.
                            callback.onResult(networkResponses);
                        } catch (Throwable t) {
                            // Any exception from grouping, uploading or the callback is logged
                            // with its message, and the remaining groups are skipped.
                            Logger.error(StringDecoder.decode("", ""), t.getMessage());
                        }
                    }
                }, 10);
            }
        } else if (reportType == 1) {
            // Every record is wrapped, including those with null JSON, unlike on the type 0 path.
            ArrayList<StatsEventQueue.Entry> signatures = new ArrayList<>();
            for (CacheEntry record : records) {
                JSONObject json = record.getJson();
                signatures.add(new StatsEventQueue.Entry(record.getId(), json));
            }

            // Only one hit is recorded for the whole batch.
            StatsReporter.recordHit(StatsReporter.renderCounter);
            if (signatures.size() > 0) {
                ThreadHelper.postDelayed(new NamedRunnable(
                        StringDecoder.decode("", "")) {
                    @Override
                    public void run() {
                        UploadResponse response = requestSignedReport(signatures);
                        if (callback != null && response != null) {
                            NetworkResult result = new NetworkResult(
                                    response.success, response.code, response.message, response.discard, "");
                            // The single result covers every record in the batch.
                            networkResponses.add(new BatchResult(result, records));
                            // Unlike on the type 0 path, the callback runs before the counters are
                            // updated.
                            callback.onResult(networkResponses);

                            if (response.code == 200) {
                                StatsReporter.recordCount(StatsReporter.renderCounter, true);
                            } else if (response.discard) {
                                StatsReporter.recordCount(StatsReporter.renderCounter, false);
                            }
                        }
                    }
                }, 5);
            }
        }
    }

    /**
     * use2Meta is passed through unchanged; the method returns null when no ReportApi is
     * available.
     */
    public UploadResponse requestAds(List<AdRequestInfo> requests, boolean use2Meta) {
        if (adCache == null) {
            adCache = AdSdkManager2.getReportApi();
        }
        if (adCache == null) {
            return null;
        }
        return adCache.upload(requests, use2Meta);
    }

    public UploadResponse requestSignedReport(List<StatsEventQueue.Entry> entries) {
        if (adCache == null) {
            adCache = AdSdkManager2.getReportApi();
        }

        // Returns null without sending when there are no entries or when the settings have
        // security disabled.
        if (entries == null || entries.size() == 0 || !AdSdkManager2.getSettings().isSecurityEnabled()) {
            return null;
        }

        JSONObject reportData = new JSONObject();

        try {
            JSONArray eventArray = new JSONArray();
            for (StatsEventQueue.Entry entry : entries) {
                eventArray.put(entry.payload);
            }
            reportData.put(StringDecoder.decode("", ""), eventArray);

            // The timestamp is in whole seconds: 12,345 ms becomes 12.
            long timestamp = System.currentTimeMillis() / 1000;
            reportData.put(StringDecoder.decode("", ""), timestamp);

            String timeStr = String.valueOf(timestamp);
            // The signature is FileNameUtils.digest of the seconds string followed by a decoded
            // suffix.
            String signStr = timeStr.concat(StringDecoder.decode("", ""));
            String signature = FileNameUtils.digest(signStr);
            reportData.put(StringDecoder.decode("", ""), signature);
        } catch (Exception ignored) {
        }

        // Sent even if building failed part-way, with whatever fields had already been put.
        return adCache.uploadJson(reportData);
    }

    /**
     * A 4xx code counts as a client error only when the first request carries an id: 400 and 499
     * qualify, 500 does not.
     */
    private boolean checkClientError(List<AdRequestInfo> requests, UploadResponse response) {
        if (isMissingId(requests)) {
            return false;
        }
        int code = response.code;
        return code >= 400 && code < 500;
    }
}
