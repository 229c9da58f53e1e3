/*
 * Builds one ad-request report record: AdRequestBuilder collects string fields, a callback and a
 * JSON extras object, and send creates an AdRequestInfo, stamps its jsonData with the builder's
 * time through a ReportHandler or a new TimestampHandler, and submits it to ComponentManager. The
 * record is lazy: its fields are written into jsonData only on the first successful buildJson,
 * which also reports the finished object to the callback. The constructor records the creation
 * time and, when updateSequence's rules pass, draws a sequence number from
 * ComponentManager.loadCount; otherwise the sequence stays 0.
 */
package com.bytedance.sdk.openadsdk.report;

import android.text.TextUtils;

import com.bytedance.sdk.component.core.model.json.JsonStore;
import com.bytedance.sdk.component.thread2.NamedRunnable;
import com.bytedance.sdk.component.utils.NetworkUtils;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.core.AdSdkManager2;
import com.bytedance.sdk.openadsdk.deviceinfo.EventMetadataRecord;
import com.bytedance.sdk.openadsdk.deviceinfo.ThreadHelper;
import com.bytedance.sdk.openadsdk.multipro.MultiProcessSwitch;
import com.bytedance.sdk.openadsdk.report2.ComponentManager;
import com.bytedance.sdk.openadsdk.timestamp.ReportCallback;
import com.bytedance.sdk.openadsdk.timestamp.ReportHandler;
import com.bytedance.sdk.openadsdk.timestamp.TimestampHandler;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public class AdRequestInfo implements JsonStore {

    /**
     * Taken from the builder, or from EventMetadataRecord.generateId when the builder's value is
     * empty.
     */
    public final String slotId;
    private ReportCallback callback;
    /**
     * Filled in place by the constructor, the timestamp handler and fillJson; buildJson, toJson
     * and getJsonCopyWithoutKey all return or copy this one object.
     */
    public final JSONObject jsonData;
    private JSONObject extraParams = new JSONObject();
    /**
     * Set only after fillJson and the callback both finish without throwing, so a failed build is
     * retried on the next buildJson call.
     */
    private AtomicBoolean jsonBuilt = new AtomicBoolean(false);
    private long createdTime;
    /**
     * Stays 0 unless updateSequence reaches its final line.
     */
    private long sequenceNumber;

    // 部分埋点数据
    private String adType, appName, packageName,
            appVersion, startTime, endTime, viewType,
            trackingId, creativeId, errorMessage;

    /**
     * Copies the stored fields into jsonData. putOpt skips null values, so unset fields add no
     * entry; numeric strings are parsed, e.g. a startTime of "1500" is stored as the long 1500 and
     * "abc" as 0L, while an unparsable endTime or viewType adds nothing. Extras are copied last,
     * so an extras key matching a field key replaces that field's value.
     */
    private void fillJson() throws JSONException {
        jsonData.putOpt(StringTable.StringDecoder.decode("", ""), creativeId);
        jsonData.putOpt(StringTable.StringDecoder.decode("", ""), appName);
        jsonData.putOpt(StringTable.StringDecoder.decode("", ""), packageName);
        jsonData.putOpt(StringTable.StringDecoder.decode("", ""), appVersion);
        if (!TextUtils.isEmpty(this.startTime)) {
            try {
                jsonData.putOpt(StringTable.StringDecoder.decode("", ""), Long.parseLong(this.startTime));
            } catch (NumberFormatException e) {
                jsonData.putOpt(StringTable.StringDecoder.decode("", ""), 0L);
            }
        }
        if (!TextUtils.isEmpty(this.endTime)) {
            try {
                jsonData.putOpt(StringTable.StringDecoder.decode("", ""), Long.parseLong(this.endTime));
            } catch (Exception e) {
            }
        }
        if (!TextUtils.isEmpty(this.adType)) {
            jsonData.putOpt(StringTable.StringDecoder.decode("", ""), adType);
        }
        if (!TextUtils.isEmpty(viewType)) {
            try {
                jsonData.putOpt(StringTable.StringDecoder.decode("", ""), Integer.parseInt(viewType));
            } catch (NumberFormatException e) {

            }
        }

        jsonData.putOpt(android.support.v4.media.d_2.b("", "", "", "", "", ""), StringTable.StringDecoder.decode("", ""));
        try {
            jsonData.putOpt(StringTable.StringDecoder.decode("", ""), errorMessage);
        } catch (Exception e) {
            // noop
        }

        // Extras Filling
        for (Iterator<String> it = extraParams.keys();
             it.hasNext(); ) {
            String key = it.next();
            Object value = extraParams.opt(key);
            jsonData.putOpt(key, value);
        }
    }

    public AdRequestInfo(AdRequestBuilder builder) {
        slotId = TextUtils.isEmpty(AdRequestBuilder.getSlotId(builder)) ? EventMetadataRecord.generateId() : AdRequestBuilder.getSlotId(builder);
        callback = AdRequestBuilder.getCallback(builder);
        adType = AdRequestBuilder.getAdType(builder);
        appName = AdRequestBuilder.getAppName(builder);
        packageName = AdRequestBuilder.getPackageName(builder);
        appVersion = TextUtils.isEmpty(AdRequestBuilder.getAppVersion(builder)) ? StringTable.StringDecoder.decode("", "") : AdRequestBuilder.getAppVersion(builder);
        viewType = AdRequestBuilder.getEndpoint(builder);
        startTime = AdRequestBuilder.getDescription(builder);
        endTime = AdRequestBuilder.getCategory(builder);
        trackingId = AdRequestBuilder.getTrackingId(builder);

        // The builder's sdkVersion, which its constructor sets to NetworkUtils.getNetworkType as a
        // string, lands in errorMessage, and the builder's errorMessage lands in creativeId.
        errorMessage = AdRequestBuilder.getSdkVersion(builder);
        creativeId = AdRequestBuilder.getErrorMessage(builder);

        // Stores the extras, or a new empty object when none were set, back on the builder and
        // keeps the same object here, so extraParams is non-null after this constructor.
        extraParams = AdRequestBuilder.attachExtras(builder,
                AdRequestBuilder.getExtras(builder) != null
                        ? AdRequestBuilder.getExtras(builder) : new JSONObject());
        this.jsonData = new JSONObject();
        // Only the builder's errorMessage is written now; everything else waits for fillJson.
        if (!TextUtils.isEmpty(AdRequestBuilder.getErrorMessage(builder))) {
            try {
                jsonData.put(StringTable.StringDecoder.decode("", ""), AdRequestBuilder.getErrorMessage(builder));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        this.createdTime = System.currentTimeMillis();

        // Runs after every field is assigned, because its checks read startTime, appVersion,
        // adType and extraParams.
        updateSequence();
    }

    /**
     * Wraps existing JSON without a builder: createdTime and sequenceNumber stay 0, no callback is
     * set and the string fields stay null.
     */
    public AdRequestInfo(String slotId, JSONObject jsonData) {
        this.slotId = slotId;
        this.jsonData = jsonData;
    }

    /**
     * False when start is empty or equals a fixed string, or when animate is empty; otherwise true
     * only when end matches one of four fixed strings. end is dereferenced, so it must not be
     * null.
     */
    private boolean isTypeAllowed(String start, String end, String animate) {
        if (TextUtils.isEmpty(start)
                || TextUtils.equals(start, StringTable.StringDecoder.decode("", ""))) {
            return false;
        }

        if (TextUtils.isEmpty(animate)) {
            return false;
        }

        return end.equals(StringTable.StringDecoder.decode("", ""))
                || end.equals(StringTable.StringDecoder.decode("", ""))
                || end.equals(StringTable.StringDecoder.decode("", ""))
                || end.equals(StringTable.StringDecoder.decode("", ""));
    }


    /**
     * True when type equals one of four fixed strings; type must not be null, which the callers in
     * updateSequence ensure by testing for emptiness first.
     */
    private boolean isRecognizedType(String type) {
        return type.equals(StringTable.StringDecoder.decode("", ""))
                || type.equals(StringTable.StringDecoder.decode("", ""))
                || type.equals(StringTable.StringDecoder.decode("", ""))
                || type.equals(StringTable.StringDecoder.decode("", ""));
    }

    /**
     * Decides whether this record gets a sequence number; each early return leaves sequenceNumber
     * at 0. When startTime, appVersion and adType pass isTypeAllowed, only an extras flag equal to
     * a fixed string or a non-empty unrecognized extras type blocks it. Otherwise three tests must
     * all pass: a startTime that is non-empty and not a fixed string whenever the flag is empty or
     * equals a fixed string, a recognized type from appVersion or the extras, and a non-empty
     * adType or extras value.
     */
    private void updateSequence() {

        JSONObject json = extraParams;
        if (json == null) {
            if (!isTypeAllowed(startTime, appVersion, adType)) {
                return;
            }
        } else {
            String extraFlag = json.optString(StringTable.StringDecoder.decode("", ""));
            String extraType = json.optString(StringTable.StringDecoder.decode("", ""));
            String extraValue = json.optString(StringTable.StringDecoder.decode("", ""));

            if (isTypeAllowed(startTime, appVersion, adType)) {

                if (!TextUtils.isEmpty(extraFlag) &&
                        TextUtils.equals(extraFlag, StringTable.StringDecoder.decode("", ""))) {
                    return;
                }

                if (!TextUtils.isEmpty(extraType) && !isRecognizedType(extraType)) {
                    return;
                }

            } else {

                if (TextUtils.isEmpty(extraFlag) ||
                        TextUtils.equals(extraFlag, StringTable.StringDecoder.decode("", ""))) {
                    if (TextUtils.isEmpty(startTime)) {
                        return;
                    }
                    if (TextUtils.equals(startTime, StringTable.StringDecoder.decode("", ""))) {
                        return;
                    }
                }

                if ((TextUtils.isEmpty(appVersion) ||
                        !isRecognizedType(appVersion))
                        && (TextUtils.isEmpty(extraType)
                        || !isRecognizedType(extraType))) {
                    return;
                }

                if (TextUtils.isEmpty(adType) &&
                        TextUtils.isEmpty(extraValue)) {
                    return;
                }
            }
        }

        // incrementAndGet is atomic, so records built concurrently still get distinct numbers from
        // the shared counter.
        sequenceNumber = ComponentManager.loadCount.incrementAndGet();
    }

    @Override
    public long getCreateTime() {
        return createdTime;
    }

    @Override
    public JSONObject toJson(String s) {
        return buildJson();
    }

    @Override
    public long getSequence() {
        return sequenceNumber;
    }

    /**
     * Fills jsonData and hands it to the callback once. After a success later calls return the
     * same object untouched; if fillJson or the callback throws, the error is logged, the partly
     * filled object is returned and the next call runs both again.
     */
    public JSONObject buildJson() {
        if (jsonBuilt.get()) return jsonData;
        try {
            fillJson();
            if (callback != null)
                callback.onReport(jsonData);
            jsonBuilt.set(true);
        } catch (Throwable t) {
            Logger2.info(StringTable.StringDecoder.decode("", ""), t);
        }

        return jsonData;
    }

    /**
     * Copies by serialising and reparsing, so removing the key leaves jsonData untouched; if the
     * reparse fails, jsonData itself is returned with the key still present.
     */
    public JSONObject getJsonCopyWithoutKey() {
        JSONObject jsonData = buildJson();
        try {
            JSONObject copyJson = new JSONObject(jsonData.toString());
            copyJson.remove(StringTable.StringDecoder.decode("", ""));
            return copyJson;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonData;
    }

    public String getSlotId() {
        return slotId;
    }

    /**
     * A package name read from jsonData under a fixed key takes precedence over the packageName
     * field; when both are empty the answer is false.
     */
    public boolean isInWhitelist() {
        if (jsonData == null) {
            return false;
        }
        String packageNameValue = jsonData.optString(StringTable.StringDecoder.decode("", ""));
        if (TextUtils.isEmpty(packageNameValue)) {
            if (TextUtils.isEmpty(packageName)) {
                return false;
            }
            return BaseCookieHelper.whitelist.contains(packageName);
        } else {
            return BaseCookieHelper.whitelist.contains(packageNameValue);
        }

    }

    /**
     * Setters return this so calls chain, and the static accessors are how the AdRequestInfo
     * constructor reads the builder's private fields.
     */
    public static final class AdRequestBuilder {
        private String slotId;
        private ReportHandler sender;
        private final long timestamp;

        private String appName, packageName, appVersion,
                adType, description, category,
                trackingId;

        private ReportCallback callback;

        private final String sdkVersion;
        private String errorMessage;

        private JSONObject extras;

        /**
         * time is the value send later stamps onto the record; sdkVersion is fixed here from the
         * current network type.
         */
        public AdRequestBuilder(long time) {
            this.timestamp = time;
            sdkVersion = String.valueOf(NetworkUtils.getNetworkType(AdSdkManager2.getContext()));
        }

        public static String getSlotId(AdRequestBuilder builder) {
            return builder.slotId;
        }

        public static ReportCallback getCallback(AdRequestBuilder builder) {
            return builder.callback;
        }

        public static String getAdType(AdRequestBuilder builder) {
            return builder.adType;
        }

        public static String getAppName(AdRequestBuilder builder) {
            return builder.appName;
        }

        public static String getPackageName(AdRequestBuilder builder) {
            return builder.packageName;
        }

        public static String getAppVersion(AdRequestBuilder builder) {
            return builder.appVersion;
        }

        private String endpoint;

        public static String getEndpoint(AdRequestBuilder builder) {
            return builder.endpoint;
        }

        public static String getDescription(AdRequestBuilder builder) {
            return builder.description;
        }

        public static String getCategory(AdRequestBuilder builder) {
            return builder.category;
        }


        public static String getTrackingId(AdRequestBuilder builder) {
            return builder.trackingId;
        }

        public static String getSdkVersion(AdRequestBuilder builder) {
            return builder.sdkVersion;
        }

        public static String getErrorMessage(AdRequestBuilder builder) {
            return builder.errorMessage;
        }

        public static JSONObject getExtras(AdRequestBuilder builder) {
            return builder.extras;
        }

        /**
         * Replaces the builder's extras with the given object and returns it, letting the
         * constructor store one shared instance in both places.
         */
        public static JSONObject attachExtras(AdRequestBuilder builder, JSONObject extras) {
            builder.extras = extras;
            return extras;
        }

        public AdRequestBuilder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        public AdRequestBuilder setPackageName(String packageName) {
            this.packageName = packageName;
            return this;
        }

        public AdRequestBuilder setAppVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        public AdRequestBuilder setAdType(String adType) {
            this.adType = adType;
            return this;
        }

        public AdRequestBuilder setDescription(String description) {
            this.description = description;
            return this;
        }

        public AdRequestBuilder setCategory(String category) {
            this.category = category;
            return this;
        }


        public AdRequestBuilder setTrackingId(String trackingId) {
            this.trackingId = trackingId;
            return this;
        }

        public AdRequestBuilder setErrorMessage(String errorMessage) {
            this.errorMessage = errorMessage;
            return this;
        }

        /**
         * A null argument is ignored, keeping any extras set earlier.
         */
        public AdRequestBuilder setExtras(JSONObject extras) {
            if (extras == null) {
                return this;
            }
            this.extras = extras;
            return this;
        }

        /**
         * Each call builds a new record from the current field values, so calling twice submits
         * two records. A failure while adding the timestamp is logged and the record is still
         * submitted.
         */
        public void send(ReportCallback callback) {
            this.callback = callback;
            final AdRequestInfo adRequestInfo = new AdRequestInfo(this);
            try {
                if (this.sender != null) {
                    this.sender.addTimestamp(adRequestInfo.jsonData, this.timestamp);
                } else {
                    new TimestampHandler().addTimestamp(adRequestInfo.jsonData, this.timestamp);
                }
            } catch (Throwable th) {
                Logger2.info(StringTable.StringDecoder.decode("", ""), th);
            }

            // When MultiProcessSwitch is enabled the submission is posted as a named task through
            // ThreadHelper.postTask; otherwise it is submitted directly on the calling thread.
            if (MultiProcessSwitch.isEnabled()) {
                ThreadHelper.postTask(new NamedRunnable(StringTable.StringDecoder.decode("", "")) {
                    @Override
                    public void run() {
                        ComponentManager.submitTask(adRequestInfo);
                    }
                });
            } else {
                ComponentManager.submitTask(adRequestInfo);
            }

        }
    }
}
