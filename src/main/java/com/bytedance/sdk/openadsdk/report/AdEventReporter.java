/*
 * Builds analytics events about an ad model and sends them through AdRequestInfo.AdRequestBuilder.
 * The builder receives a timestamp, two label strings, the model's description, error message and
 * tracking id, and a JSON extras object. Most public entry points turn their arguments into
 * extras, often by serializing a nested JSONObject to a string under one key, and then call
 * reportEventAsync. That method adds the model's ad type and creative type and sends the event
 * inside a NamedRunnable. runTask decides where each NamedRunnable runs. Some paths also update
 * the model's state through AdStateHelper, or submit the model's show or click URLs once
 * ComponentProvider returns a non-empty value.
 */
package com.bytedance.sdk.openadsdk.report;

import android.content.Context;
import android.support.annotation.Keep;
import android.text.TextUtils;

import com.bytedance.JProtect;
import com.bytedance.sdk.component.adexpress.common.keys.ExpressKeys;
import com.bytedance.sdk.component.thread2.NamedRunnable;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.component.utils.TaskHandler;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.component.reward.RewardKeys;
import com.bytedance.sdk.openadsdk.core.AdModelParser;
import com.bytedance.sdk.openadsdk.core.AdSdkManager2;
import com.bytedance.sdk.openadsdk.core.AdStateHelper;
import com.bytedance.sdk.openadsdk.core.ComponentProvider;
import com.bytedance.sdk.openadsdk.core.metasec.EncryptedReporter;
import com.bytedance.sdk.openadsdk.core.model.AdDetail;
import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.core.model.EventKeys;
import com.bytedance.sdk.openadsdk.core.model.NativeKeys;
import com.bytedance.sdk.openadsdk.core.model.PriceKeys;
import com.bytedance.sdk.openadsdk.core.model.ValueKeys;
import com.bytedance.sdk.openadsdk.core.settings.SettingsKeys;
import com.bytedance.sdk.openadsdk.core.tracking.event.ContentItem;
import com.bytedance.sdk.openadsdk.deviceinfo.AdTemplate;
import com.bytedance.sdk.openadsdk.deviceinfo.DeviceInfoCollector;
import com.bytedance.sdk.openadsdk.deviceinfo.NeverCrash;
import com.bytedance.sdk.openadsdk.deviceinfo.ThreadHelper;
import com.bytedance.sdk.openadsdk.dislike.DislikeManager;
import com.bytedance.sdk.openadsdk.tracking.UrlMacros;
import com.bytedance.sdk.openadsdk.timestamp.ReportCallback;
import com.bytedance.sdk.openadsdk.report2.ComponentManager;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import strings.StringPool;

public class AdEventReporter {
    /**
     * Sends an event whose extras hold only the model's ad type and creative type. m is the event
     * timestamp, s1 becomes the builder's app name, s2 its package name, and no callback is
     * passed. A null model returns before any task is scheduled. The caller-supplied context plays
     * no part in the request.
     */
    @JProtect
    @Keep
    private static void reportAdEvent(final long m, final Context context, final AdModel adModel,
                                      final String s1, final String s2) {
        if (adModel == null) {
            return;
        }
        // The extras are built inside the runnable, so they reflect the model as it is when the
        // task runs. That can be after a 10 ms delay when runTask posts it rather than running it
        // inline.
        runTask(new NamedRunnable(VideoProgressTracker.decodeKey(StringPool.get("", ""))) {
            @Override
            public void run() {
                JSONObject params_1 = new JSONObject();
                try {
                    // putOpt stores nothing when the value is null. If a JSONException is thrown,
                    // the extras keep whatever was added before it and the event is still sent.
                    params_1.putOpt(RewardKeys.decodeKey(StringPool.get("", "")), adModel.getAdType());
                    params_1.putOpt(RewardKeys.decodeKey(StringPool.get("", "")), adModel.getCreativeType());
                } catch (JSONException ignored) {
                }
                new AdRequestInfo.AdRequestBuilder(m)
                        .setAppName(s1)
                        .setPackageName(s2)
                        .setDescription(adModel.getDescription())
                        .setErrorMessage(adModel.getErrorMessage())
                        .setExtras(params_1)
                        .setTrackingId(adModel.getTrackingId())
                        .send(((ReportCallback) null));
            }
        });
    }

    /**
     * Thin public entry to reportEventAsync. The caller's extra object is not copied: the
     * scheduled task later adds the ad type and creative type to that same object.
     */
    public static void reportEventWithExtra(long time, Context context, AdModel adModel,
                                            String tag, String event, JSONObject extra) {
        reportEventAsync(time, context, adModel, tag, event, extra);
    }

    /**
     * Builds and sends on the calling thread, with no scheduling. The label order is the reverse
     * of reportEventAsync: event becomes the app name and tag the package name. The ad type goes
     * onto the builder as a string instead of into the extras, so extra is sent exactly as given.
     * callback may be null, which is what the internal callers pass.
     */
    public static void dispatchEvent(final long reportTimeMillis, final AdModel adModel,
                                     final String event, final String tag, JSONObject extra, VideoProgressTracker videoProgressTracker,
                                     final ReportCallback callback) {
        if (adModel == null) {
            return;
        }
        new AdRequestInfo.AdRequestBuilder(reportTimeMillis)
                .setDescription(adModel.getDescription())
                .setTrackingId(adModel.getTrackingId())
                .setAdType(String.valueOf(adModel.getAdType()))
                .setErrorMessage(adModel.getErrorMessage())
                .setAppName(event)
                .setPackageName(tag)
                .setExtras(extra)
                .send(callback);
    }

    /**
     * Shortcut for reportTaggedEvent with a fixed position string.
     */
    public static void reportSimpleEvent(final Context context, final AdModel adModel) {
        if (adModel == null) {
            return;
        }
        reportTaggedEvent(context, adModel, AdSdkManager2.decodeKey(StringPool.get("", "")));
    }

    /**
     * Sends a parent object that holds one child object: a fixed string value plus a zero under a
     * second key. The event goes through reportJsonOrEmpty with a fixed event name.
     */
    public static void reportTaggedEvent(Context context, AdModel adModel, String position) {
        if (adModel == null) {
            return;
        }
        JSONObject objectMapParent = new JSONObject();
        try {
            JSONObject objectMapChild = new JSONObject();
            objectMapChild.putOpt(AdSdkManager2.decodeKey(StringPool.get("", "")),
                    AdSdkManager2.decodeKey(StringPool.get("", "")));
            objectMapChild.putOpt(AdSdkManager2.decodeKey(StringPool.get("", "")), 0);
            objectMapParent.putOpt(AdSdkManager2.decodeKey(StringPool.get("", "")),
                    objectMapChild);
        } catch (Exception e) {
        }
        reportJsonOrEmpty(context, adModel, position, AdSdkManager2.decodeKey(StringPool.get("", "")),
                objectMapParent);
    }

    /**
     * Same nested layout as reportTaggedEvent, with the model id added to the child and a capped
     * duration added to the parent. The whole payload is built on the calling thread before
     * reportJsonOrEmpty schedules the send.
     */
    public static void reportTimedEvent(final Context context, final AdModel adModel,
                                        final String position, final long duration) {
        if (adModel == null) {
            return;
        }
        JSONObject objectMapParent = new JSONObject();
        try {
            JSONObject objectMapChild = new JSONObject();
            objectMapChild.putOpt(AdSdkManager2.decodeKey(StringPool.get("", "")),
                    AdSdkManager2.decodeKey(StringPool.get("", "")));
            objectMapChild.putOpt(AdSdkManager2.decodeKey(StringPool.get("", "")), 0);
            objectMapChild.putOpt(AdSdkManager2.decodeKey(StringPool.get("", "")), adModel.getId());
            objectMapParent.putOpt(AdSdkManager2.decodeKey(StringPool.get("", "")), objectMapChild);
            // Caps the duration at 600000 ms, which is ten minutes. For example, 750000 becomes
            // 600000 and 42000 stays 42000. Math.min puts no floor on the value, so a negative
            // duration passes through unchanged.
            long timeValue = Math.min(duration, 600 * 1000);

            objectMapParent.put(AdSdkManager2.decodeKey(StringPool.get("", "")), timeValue);
        } catch (Exception e) {
        }
        reportJsonOrEmpty(context, adModel, position, AdSdkManager2.decodeKey(StringPool.get("", "")),
                objectMapParent);
    }

    /**
     * The null-model check sits inside the task, so a task is always scheduled even when nothing
     * will be sent. The event timestamp is read when the task runs, not when this method is
     * called.
     */
    public static void reportFlaggedEvent(final Context context, final AdModel adModel,
                                          final String position, final long playTime, final boolean summary) {
        runTask(new NamedRunnable(SettingsKeys.decodeKey(StringPool.get("", ""))) {
            @Override
            public void run() {
                if (adModel == null) {
                    return;
                }
                JSONObject summaryInfo = new JSONObject();
                JSONObject extraInfo = new JSONObject();
                try {
                    // Encodes the flag as 1 for true and 2 for false. The summary object is stored
                    // as a JSON string, not as a nested object. The play time sits beside it in
                    // the outer extras.
                    summaryInfo.put(SettingsKeys.decodeKey(StringPool.get("", "")), summary ? 1 : 2);
                    extraInfo.put(SettingsKeys.decodeKey(StringPool.get("", "")),
                            summaryInfo.toString());
                    extraInfo.put(ExpressKeys.decodeKey(StringPool.get("", "")), playTime);
                } catch (Throwable e) {
                    Logger2.logError(e.toString());
                }
                AdEventReporter.reportEventWithExtra((long) System.currentTimeMillis(), context, adModel, position,
                        ExpressKeys.decodeKey(StringPool.get("", "")), extraInfo);
            }
        });
    }

    /**
     * Maps adType to an event name and reports the template's data. The timestamp is taken at call
     * time. The context and SDK-enabled checks run later, inside the task, so they see the state
     * at run time; a failed check drops the event silently.
     */
    @JProtect
    @Keep
    public static void reportTemplateEvent(final Context context, final AdModel adModel,
                                           final String adType, final AdTemplate template) {
        if (adModel == null) {
            return;
        }

        final long m = System.currentTimeMillis();
        // reportEventWithExtra called from this task schedules through runTask again. runTask runs
        // it inline only when ThreadHelper.isCurrentThreadNamed() is true on the worker thread;
        // otherwise it posts it with another 10 ms delay.
        runTask(new NamedRunnable(decodeKey(StringPool.get("", ""))) {
            @Override
            public void run() {
                if (context == null) {
                    return;
                }
                if (!AdSdkManager2.getInstance().isEnabled()) {
                    return;
                }

                JSONObject params_1 = new JSONObject();
                try {
                    // A failure to add the template data is only printed. The event still goes
                    // out, possibly with empty extras.
                    params_1.put(AdSdkManager2.decodeKey(StringPool.get("", "")), template.getData());
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }

                // Six fixed adType values each select their own event name, checked in this order.
                // Any other adType is still reported, with an empty event name.
                String event;
                if (adType.equals(AdSdkManager2.decodeKey(StringPool.get("", "")))) {
                    event = AdSdkManager2.decodeKey(StringPool.get("", ""));
                } else if (adType.equals(AdSdkManager2.decodeKey(StringPool.get("", "")))) {
                    event = AdSdkManager2.decodeKey(StringPool.get("", ""));
                } else if (adType.equals(AdSdkManager2.decodeKey(StringPool.get("", "")))) {
                    event = AdSdkManager2.decodeKey(StringPool.get("", ""));
                } else if (adType.equals(AdSdkManager2.decodeKey(StringPool.get("", "")))) {
                    event = AdSdkManager2.decodeKey(StringPool.get("", ""));
                } else if (adType.equals(AdSdkManager2.decodeKey(StringPool.get("", "")))) {
                    event = AdSdkManager2.decodeKey(StringPool.get("", ""));
                } else if (adType.equals(AdSdkManager2.decodeKey(StringPool.get("", "")))) {
                    event = AdSdkManager2.decodeKey(StringPool.get("", ""));
                } else {
                    event = "";
                }
                AdEventReporter.reportEventWithExtra(m, context, adModel, adType, event, params_1);
            }
        });
    }

    /**
     * Reports with the current time. tag becomes the app name and event the package name.
     */
    public static void reportNamedEvent(final Context context, final AdModel adModel, final String tag, final String event) {
        if (adModel == null) {
            return;
        }
        reportAdEvent(System.currentTimeMillis(), context, adModel, tag, event);
    }

    /**
     * Builds two levels: the outer extras hold dateTims and type, and a second object is filled
     * from the map and stored as a string. For two specific event names, the tracker also writes
     * its own fields into the second object. dateTims and type are taken as given; only the
     * dispatch timestamp is read from the clock.
     */
    public static void reportMapEvent(Context context, AdModel adModel, String position,
                                      String event, long dateTims, int type, Map<String, Object> datas, VideoProgressTracker videoProgressTracker) {
        if (adModel == null) {
            return;
        }
        JSONObject params_1 = new JSONObject();
        JSONObject params_2 = new JSONObject();
        try {
            params_1.put(EventKeys.decodeKey(StringPool.get("", "")), dateTims);
            params_1.put(EventKeys.decodeKey(StringPool.get("", "")), type);
            if (null != datas) {
                for (Map.Entry<String, Object> entry : datas.entrySet()) {
                    params_2.put(entry.getKey(), entry.getValue());
                }
            }
            // The tracker must write before the next line serializes params_2. Anything written
            // after toString() would not reach the report.
            if (EventKeys.decodeKey(StringPool.get("", "")).equals(event) ||
                    EventKeys.decodeKey(StringPool.get("", "")).equals(event)) {
                if (videoProgressTracker != null) {
                    videoProgressTracker.fillJson(params_2);
                }
            }
            params_1.put(EventKeys.decodeKey(StringPool.get("", "")), params_2.toString());
        } catch (Throwable throwable) {
        }
        reportEventAsync((long) System.currentTimeMillis(), context, adModel, position, event, params_1);
    }

    /**
     * Drops the event silently when context or data is null. data is stored as its string form
     * beside time, not as a nested object.
     */
    public static void reportLongEvent(Context context, AdModel adModel, String position,
                                       String event, long time, JSONObject data) {
        if (adModel == null) {
            return;
        }
        if (context == null || data == null) {
            return;
        }
        JSONObject params_1 = new JSONObject();
        try {
            params_1.put(decodeKey(StringPool.get("", "")), time);
            params_1.put(decodeKey(StringPool.get("", "")), data.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        reportEventAsync((long) System.currentTimeMillis(), context, adModel, position, event, params_1);
    }

    /**
     * Copies the map into a new object and stores it as a string under one key. A null map yields
     * an empty object string. A failure is logged and the event is sent anyway.
     */
    public static void reportMapDetail(final Context context, final AdModel adModel, final String position,
                                       final String event, final Map<String, Object> data) {
        if (adModel == null) {
            return;
        }
        JSONObject params_1 = new JSONObject();
        JSONObject params_2 = new JSONObject();
        try {
            if (null != data) {
                for (Map.Entry<String, Object> entry : data.entrySet()) {
                    params_1.put(entry.getKey(), entry.getValue());
                }
            }
            params_2.put(SettingsKeys.decodeKey(StringPool.get("", "")),
                    params_1.toString());
        } catch (Throwable throwable) {
            Logger2.logError(throwable.toString());
        }
        reportEventAsync((long) System.currentTimeMillis(), context, adModel, position, event, params_2);
    }

    /**
     * Has two paths. With data, the extras carry data's string form and go through
     * reportEventAsync. Without data, reportAdEvent sends only the type fields.
     */
    public static void reportJsonEvent(final Context context, final AdModel adModel, final String position,
                                       final String event, final JSONObject data) {
        if (adModel == null) {
            return;
        }
        if (data != null) {
            JSONObject params_1 = new JSONObject();
            try {
                params_1.put(SettingsKeys.decodeKey(StringPool.get("", "")),
                        data.toString());
            } catch (JSONException e_1) {
                e_1.printStackTrace();
            }
            reportEventAsync((long) System.currentTimeMillis(), context, adModel, position, event, params_1);

        } else {
            reportAdEvent((long) System.currentTimeMillis(), context, adModel, position, event);
        }
        // Runs on the calling thread right after the report is scheduled. For this one event name,
        // the model is marked reported before the send may have happened.
        if (SettingsKeys.decodeKey(StringPool.get("", "")).equals(event)) {
            AdStateHelper.markReported(adModel);
        }
    }

    /**
     * Like reportLongEvent, but carries data's string and a duration. A null context or null data
     * drops the event silently.
     */
    public static void reportJsonWithDuration(Context context, AdModel adModel, String position, String event, JSONObject data, long duration) {
        if (adModel == null) {
            return;
        }
        if (context == null || data == null) {
            return;
        }
        JSONObject params_1 = new JSONObject();
        try {
            params_1.put(decodeKey(StringPool.get("", "")), data.toString());
            params_1.put(decodeKey(StringPool.get("", "")), duration);
        } catch (Throwable e) {
        }
        reportEventAsync((long) System.currentTimeMillis(), context, adModel, position, event, params_1);

    }

    /**
     * Reports a price-related event for the model. The model is marked loaded, then the map, model
     * id, sequence, load age and scaled prices are packed into the extras. The request is sent
     * under a fixed package-name key, and after the send either reward tracking or click tracking
     * may follow. The timestamp is captured at call time.
     */
    @JProtect
    @Keep
    public static void reportPriceEvent(final Context context, final AdModel adModel, final String event,
                                        final Map<String, Object> data, final Double price) {
        if (adModel == null) {
            return;
        }

        final long m = System.currentTimeMillis();
        runTask(new NamedRunnable(PriceKeys.decodeKey(StringPool.get("", ""))) {
            @Override
            public void run() {
                JSONObject params_1 = null;
                try {
                    // markLoaded runs first inside the task, before any extras are built, and
                    // whatever later steps do.
                    AdStateHelper.markLoaded(adModel);
                    params_1 = new JSONObject();
                    JSONObject params_2 = new JSONObject();
                    if (null != data) {
                        for (Map.Entry<String, Object> entry : data.entrySet()) {
                            params_2.put(entry.getKey(), entry.getValue());
                        }
                    }
                    // The id and sequence are put after the map entries. JSONObject.put replaces
                    // existing keys, so a map entry with the same key is overwritten.
                    params_2.put(ExpressKeys.decodeKey(StringPool.get("", "")), adModel.getId());
                    params_2.put(ExpressKeys.decodeKey(StringPool.get("", "")), adModel.getSequence());

                    params_1.put(ExpressKeys.decodeKey(StringPool.get("", "")), params_2.toString());

                    params_1.putOpt(ExpressKeys.decodeKey(StringPool.get("", "")), adModel.getAdType());

                    // The age in seconds is the current time divided by 1000 with integer
                    // division, minus the creation time. For example, 125900 ms gives 125 s; with
                    // a creation time of 120 the age is 5.0. Any negative result is reported as 0.
                    float loadFloat = Double.valueOf((System.currentTimeMillis() / 1000) - adModel.getCreatedTime()).floatValue();
                    params_1.putOpt(ExpressKeys.decodeKey(StringPool.get("", "")), loadFloat > 0 ? loadFloat : 0);

                    params_1.putOpt(ExpressKeys.decodeKey(StringPool.get("", "")), adModel.getCreativeType());

                    // prices are reported scaled by 100000
                    String adm = adModel.getPrice();
                    if (!TextUtils.isEmpty(adm)) {
                        if (!TextUtils.isEmpty(adm)) {
                            try {
                                // The model's price string is parsed as a float and scaled by
                                // 100000, then rounded. For example, "1.5" becomes 150000. A value
                                // that cannot be parsed records 0 instead. Float precision applies
                                // here, unlike the double arithmetic used below.
                                float price_1 = Float.parseFloat(adm);
                                int priceInt1 = Math.round(price_1 * 100000);
                                params_1.put(ExpressKeys.decodeKey(StringPool.get("", "")), priceInt1);

                            } catch (Throwable e_1) {
                                params_1.put(ExpressKeys.decodeKey(StringPool.get("", "")), 0);
                                e_1.printStackTrace();
                            }
                        }
                    }
                    if  (adModel.getExtras() != null) {
                        try {
                            Object isTobType = adModel.getExtras().get(ExpressKeys.decodeKey(StringPool.get("", "")));
                            // Only when the extras flag parses to 2. A non-null price argument
                            // wins and is scaled in double precision, so 0.0125 becomes 1250.
                            // Otherwise a value stored in the model's extras is scaled the same
                            // way. Any parse failure here is swallowed.
                            if (isTobType != null && Integer.parseInt(isTobType.toString()) == 2) {
                                if (price != null) {
                                    long priceInt2 = Math.round(price.doubleValue() * 100000.0);
                                    params_1.put(ExpressKeys.decodeKey(StringPool.get("", "")), priceInt2);
                                } else {
                                    Object object = adModel.getExtras().get(ExpressKeys.decodeKey(StringPool.get("", "")));
                                    if (object != null) {
                                        long priceInt3 = Math.round(Double.parseDouble(object.toString()) * 100000.0);
                                        params_1.put(ExpressKeys.decodeKey(StringPool.get("", "")), priceInt3);
                                    }
                                }
                            }
                        } catch (Throwable e_1) {
                        }
                    }

                    // NeverCrash receives the model and event here. reportStringEvent later reads
                    // NeverCrash's cached time, ad JSON and tag.
                    NeverCrash.save(adModel, event);

                } catch (JSONException ignore) {
                }
                // event becomes the app name. The package name is a fixed key rather than a caller
                // value.
                new AdRequestInfo.AdRequestBuilder(m)
                        .setAppName(event)
                        .setPackageName(ExpressKeys.decodeKey(StringPool.get("", "")))
                        .setDescription(adModel.getDescription())
                        .setErrorMessage(adModel.getErrorMessage())
                        .setExtras(params_1)
                        .setTrackingId(adModel.getTrackingId())
                        .send(((ReportCallback) null));

                // Skipped models get no follow-up tracking. Reward-video models hand their click
                // URLs to ContentItem.track; other models go through updateAdStatus.
                // EncryptedReporter.reportEvent runs in every case, skipped or not.
                if (!adModel.isSkipped()) {
                    if (adModel.isRewardVideo()) {
                        ContentItem.track(adModel.getClickUrls(),
                                new ContentItem.TrackingEntry(ExpressKeys.decodeKey(StringPool.get("", "")), adModel));
                    } else {
                        updateAdStatus(adModel);
                    }
                }
                EncryptedReporter.reportEvent();
            }
        });
    }

    /**
     * Synchronous pass-through to the core rate-limit EventReporter. No AdModel is involved.
     */
    public static void forwardCoreEvent(Context context, String eventName, long timestamp) {
        com.bytedance.sdk.openadsdk.core.ratelimit.EventReporter.reportEvent(context, eventName, timestamp);
    }

    /**
     * Reports a full ad event. It combines the detail's JSON, the tracker flag, an orientation,
     * caller extras and the model id into one string, adds the ad type, load age and creative
     * type, and sends under category as the package name. Afterwards, certain categories trigger
     * show-URL submission and marking the model as reported. A null model is checked inside the
     * task, so a task is scheduled either way.
     */
    @JProtect
    @Keep
    public static void reportFullEvent(final Context context, final String category, final AdModel adModel,
                                       final AdDetail adDetail, final String trackingEvent, final boolean dispatchTracker,
                                       final Map<String, Object> extraData, final int orientation1v2) {
        final long m = System.currentTimeMillis();
        runTask(new NamedRunnable(SettingsKeys.decodeKey(StringPool.get("", ""))) {
            @Override
            public void run() {
                if (adModel == null) {
                    return;
                }
                if (context == null) {
                    AdSdkManager2.getContext();
                }
                JSONObject params_1 = new JSONObject();
                try {
                    if (adDetail != null) {
                        JSONObject data = adDetail.toJson();
                        data.put(VideoProgressTracker.decodeKey(StringPool.get("", "")), dispatchTracker);
                        // The orientation is recorded only when it is 1 or 2. Any other value
                        // leaves the key out.
                        if (orientation1v2 >= 1 && orientation1v2 <= 2) {
                            data.put(VideoProgressTracker.decodeKey(StringPool.get("", "")), orientation1v2);
                        }

                        // Caller entries are put after the detail's fields and the two values
                        // above, so a matching key replaces them. The model id is put afterwards,
                        // so no map entry can override it.
                        if (extraData != null) {
                            for (Map.Entry<String, Object> entry : extraData.entrySet()) {
                                data.put(entry.getKey(), entry.getValue());
                            }
                        }
                        data.put(VideoProgressTracker.decodeKey(StringPool.get("", "")), adModel.getId());
                        params_1.put(VideoProgressTracker.decodeKey(StringPool.get("", "")), data.toString());
                    }

                    // These fields are written even when adDetail is null. In that case the extras
                    // contain only ad type, load age and creative type.
                    params_1.putOpt(decodeKey(StringPool.get("", "")), adModel.getAdType());

                    // Same age calculation as in reportPriceEvent: whole seconds now minus
                    // creation time, clamped at 0.
                    float loadFloat = Double.valueOf((System.currentTimeMillis() / 1000) - adModel.getCreatedTime()).floatValue();
                    params_1.putOpt(decodeKey(StringPool.get("", "")), loadFloat > 0 ? loadFloat : 0);

                    params_1.putOpt(VideoProgressTracker.decodeKey(StringPool.get("", "")), adModel.getCreativeType());
                } catch (JSONException e_1) {

                }
                new AdRequestInfo.AdRequestBuilder(m)
                        .setAppName(trackingEvent)
                        .setPackageName(category)
                        .setDescription(adModel.getDescription())
                        .setErrorMessage(adModel.getErrorMessage())
                        .setExtras(params_1)
                        .setTrackingId(adModel.getTrackingId())
                        .send(((ReportCallback) null));


                // Show URLs, with macros replaced, are submitted only for one category and only
                // while ComponentProvider returns a non-empty value. The separate check below
                // marks the model reported regardless of that value.
                if (!TextUtils.isEmpty(ComponentProvider.getValue(AdSdkManager2.getContext()))) {
                    if (VideoProgressTracker.decodeKey(StringPool.get("", "")).equals(category)) {
                        ComponentManager.submitUrlTracking(UrlMacros.replaceMacros(adModel.getShowUrls(), true));
                    }
                }
                if (VideoProgressTracker.decodeKey(StringPool.get("", "")).equals(category)) {
                    AdStateHelper.markReported(adModel);
                }
            }
        });

    }

    /**
     * Central scheduler that every NamedRunnable in this class passes through. A null runnable is
     * ignored.
     */
    public static void runTask(NamedRunnable runnable) {
        if (runnable == null) {
            return;
        }
        if (ThreadHelper.isMainThread()) {
            // never run the report on the main thread; hand it over to the worker queue
            TaskHandler.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    ThreadHelper.postDelayed(runnable, 10);
                }
            });
        } else if (!ThreadHelper.isCurrentThreadNamed()) {
            ThreadHelper.postDelayed(runnable, 10);
        } else {
            runnable.run();
        }
    }

    /**
     * A null slot still reports, with an empty tag. A slot with a non-empty bid adm reports
     * nothing. Any other slot reports its code id.
     */
    public static void reportSlotEvent(AdSlot adSlot) {
        String tag = "";
        if (adSlot == null) {
        } else if (!TextUtils.isEmpty(adSlot.getBidAdm())) {
            return;
        } else {
            tag = adSlot.getCodeId();
        }
        reportStringEvent(tag);
    }

    public static void ignoreAd(final AdModel adModel) {

    }

    /**
     * Stores the current time in milliseconds inside a nested object serialized as a string. It
     * uses the SDK-wide context, not a caller context.
     */
    public static void reportLabelEvent(final AdModel adModel, final String tag) {
        if (adModel == null) {
            return;
        }
        JSONObject params_1 = new JSONObject();
        JSONObject params_2 = new JSONObject();
        try {
            params_2.put(VideoProgressTracker.decodeKey(StringPool.get("", "")), System.currentTimeMillis());
            params_1.put(VideoProgressTracker.decodeKey(StringPool.get("", "")), params_2.toString());
        } catch (Exception ignore) {
        }
        reportEventAsync((long) System.currentTimeMillis(), AdSdkManager2.getContext(), adModel, tag,
                VideoProgressTracker.decodeKey(StringPool.get("", "")), params_1);
    }

    /**
     * Reports only durations strictly between 0 and 200000 ms. For example, 150000 is sent and
     * logged, while 0 and 200000 are dropped. The extras are built before the range check, so
     * out-of-range calls still build them. A null model schedules nothing.
     */
    public static void reportDurationEvent(final AdModel adModel, final String tag, final long duration) {
        if (adModel == null) {
        } else {
            runTask(new NamedRunnable(PriceKeys.decodeKey(StringPool.get("", ""))) {
                @Override
                public void run() {
                    JSONObject params_1 = new JSONObject();
                    JSONObject params_2 = new JSONObject();
                    try {
                        params_1.put(PriceKeys.decodeKey(StringPool.get("", "")), duration);
                        params_2.put(SettingsKeys.decodeKey(StringPool.get("", "")), params_1.toString());
                    } catch (Throwable ignore) {
                    }
                    if (duration > 0 &&
                            duration < 200 * 1000) {
                        AdEventReporter.reportEventWithExtra((long) System.currentTimeMillis(), AdSdkManager2.getContext(), adModel, tag,
                                SettingsKeys.decodeKey(StringPool.get("", "")), params_2);

                        Logger2.logInfo(SettingsKeys.decodeKey(StringPool.get("", "")),
                                SettingsKeys.decodeKey(StringPool.get("", ""))
                                + tag + SettingsKeys.decodeKey(StringPool.get("", ""))
                                + SettingsKeys.decodeKey(StringPool.get("", ""))
                                + SettingsKeys.decodeKey(StringPool.get("", "")) + params_2);
                    }
                }
            });
        }
    }

    /**
     * Sends first and last together in a nested object serialized as a string, with no check on
     * their order or range. Each call sends and writes an info log.
     */
    public static void reportRangeEvent(final AdModel adModel, final String tag,
                                        final long first, final long last) {
        if (adModel == null) {
        } else {
            runTask(new NamedRunnable(PriceKeys.decodeKey(StringPool.get("", ""))) {
                @Override
                public void run() {
                    JSONObject params_1 = new JSONObject();
                    JSONObject params_2 = new JSONObject();
                    try {
                        params_1.put(ValueKeys.decodeKey(StringPool.get("", "")), first);
                        params_1.put(ValueKeys.decodeKey(StringPool.get("", "")), last);
                        params_2.put(ValueKeys.decodeKey(StringPool.get("", "")), params_1.toString());
                    } catch (Throwable ignore) {
                    }
                    AdEventReporter.reportEventWithExtra((long) System.currentTimeMillis(), AdSdkManager2.getContext(), adModel, tag,
                            ValueKeys.decodeKey(StringPool.get("", "")), params_2);

                    Logger2.logInfo(ValueKeys.decodeKey(StringPool.get("", "")),
                            ValueKeys.decodeKey(StringPool.get("", ""))
                            + tag + ValueKeys.decodeKey(StringPool.get("", ""))
                            + ValueKeys.decodeKey(StringPool.get("", ""))
                            + ValueKeys.decodeKey(StringPool.get("", "")) + params_2);
                }
            });
        }
    }

    /**
     * An id of -1 means no id field is written. The send goes through dispatchEvent inside the
     * task, so the builder call runs on the worker thread. The extras get no type fields, because
     * dispatchEvent puts the ad type on the builder instead.
     */
    public static void reportMapWithId(final AdModel adModel, final String tag,
                                       final long id, final Map<String, Object> map) {
        if (adModel == null) {
        } else {
            final long m = System.currentTimeMillis();
            runTask(new NamedRunnable(AdSdkManager2.decodeKey(StringPool.get("", ""))) {
                @Override
                public void run() {
                    JSONObject params_1 = new JSONObject();
                    try {
                        if (id != -1) {
                            params_1.put(ValueKeys.decodeKey(StringPool.get("", "")), id);
                        }
                        JSONObject params_2 = new JSONObject();
                        if (null != map) {
                            for (Map.Entry<String, Object> entry : map.entrySet()) {
                                params_2.put(entry.getKey(), entry.getValue());
                            }
                        }
                        params_1.put(ValueKeys.decodeKey(StringPool.get("", "")), params_2.toString());
                    } catch (JSONException throwable) {
                        throwable.printStackTrace();
                    }

                    dispatchEvent(m, adModel, ValueKeys.decodeKey(StringPool.get("", "")),
                            tag, params_1, null, null);
                }
            });
        }
    }

    /**
     * Unlike most methods here, the inner object is nested directly rather than as a string. A
     * null s1 is dropped by putOpt, which leaves the inner object empty.
     */
    public static void reportNamedValue(AdModel adModel, String tag, String s1) {
        if (adModel == null) {
            return;
        }
        JSONObject params_1 = new JSONObject();
        JSONObject params_2 = new JSONObject();
        try {
            params_2.putOpt(VideoProgressTracker.decodeKey(StringPool.get("", "")), s1);
            params_1.putOpt(VideoProgressTracker.decodeKey(StringPool.get("", "")), params_2);
        } catch (JSONException ignore) {
        }

        reportEventAsync((long) System.currentTimeMillis(), AdSdkManager2.getContext(),
                adModel, tag, VideoProgressTracker.decodeKey(StringPool.get("", "")), params_1);
    }

    /**
     * Puts the long under a single key and reports with the SDK-wide context.
     */
    public static void reportLongValue(final AdModel adModel, final String tag, final long s1) {
        if (adModel == null) {
            return;
        }
        JSONObject params_1 = new JSONObject();
        try {
            params_1.put(VideoProgressTracker.decodeKey(StringPool.get("", "")), s1);
        } catch (Exception e_1) {
        }
        reportEventAsync((long) System.currentTimeMillis(), AdSdkManager2.getContext(), adModel, tag
                , VideoProgressTracker.decodeKey(StringPool.get("", "")), params_1);
    }

    /**
     * Serializes the map as a string under one key. A null map produces an empty object string.
     */
    public static void reportMapAsJson(final Context context, final AdModel adModel, final String tag,
                                       final String event, final Map<String, Object> datas) {
        if (adModel == null) {
            return;
        }
        JSONObject params_1 = new JSONObject();
        JSONObject params_2 = new JSONObject();
        try {
            if (null != datas) {
                for (Map.Entry<String, Object> entry : datas.entrySet()) {
                    params_2.put(entry.getKey(), entry.getValue());
                }
            }
            params_1.put(EventKeys.decodeKey(StringPool.get("", "")),
                    params_2.toString());
        } catch (JSONException e_1) {
            e_1.printStackTrace();
        }
        reportEventAsync((long) System.currentTimeMillis(), context, adModel, tag, event, params_1);
    }

    /**
     * Replaces null data with an empty object, so reportEventAsync always has extras to add the
     * type fields to. Non-null data is passed on and modified in place by that task.
     */
    @JProtect
    @Keep
    public static void reportJsonOrEmpty(Context context, AdModel adModel, String position,
                                         String event, JSONObject data) {
        if (adModel == null) {
            return;
        }
        JSONObject params = data == null ? new JSONObject() : data;
        reportEventAsync((long) System.currentTimeMillis(), context, adModel, position, event, params);
    }

    /**
     * Type-fields-only report using the current time.
     */
    public static void reportPlainEvent(Context context, AdModel adModel, String position, String event) {
        if (adModel == null) {
            return;
        }
        reportAdEvent((long) System.currentTimeMillis(), context, adModel, position, event);
    }

    /**
     * Submits the model's click URLs, with macros replaced, only while ComponentProvider returns a
     * non-empty value for the SDK context. Otherwise it does nothing.
     */
    public static void updateAdStatus(AdModel adModel) {
        if (!TextUtils.isEmpty(
                ComponentProvider.getValue(AdSdkManager2.getContext()))) {
            ComponentManager.submitUrlTracking(
                    UrlMacros.replaceMacros(adModel.getClickUrls(), true));
        }
    }

    /**
     * Builds a child object from the map plus the model's landing page. The landing page is put
     * last, so it replaces any map entry with the same key. The child is stored as a string under
     * one key.
     */
    public static void reportAdDetail(Context context, AdModel adModel, String tag, String event, Map<String, Object> datas) {
        if (adModel == null) {
            return;
        }
        JSONObject paramsParent = new JSONObject();
        try {
            JSONObject paramsChild = new JSONObject();
            if (null != datas) {
                for (Map.Entry<String, Object> entry : datas.entrySet()) {
                    paramsChild.put(entry.getKey(), entry.getValue());
                }
            }
            paramsChild.put(NativeKeys.decodeKey(StringPool.get("", "")), adModel.getLandingPage());
            paramsParent.put(NativeKeys.decodeKey(StringPool.get("", "")),
                    paramsChild.toString());
        } catch (Exception e) {
        }
        reportEventAsync((long) System.currentTimeMillis(), context, adModel, tag, event, paramsParent);
    }

    // XORs every character with its index
    public static String decodeKey(String string) {
        // For example, "ab" becomes "ac": 'a' is XORed with 0 and stays, and 'b' is XORed with 1
        // and becomes 'c'. Applying the method twice gives back the input, because each XOR with
        // the same index cancels out.
        char[] charArray = string.toCharArray();
        for (int i = 0; i < charArray.length; i++) {
            charArray[i] = (char) (charArray[i] ^ i);
        }
        return new String(charArray);
    }

    /**
     * Serializes the map as a string under one key and sends it through reportEventAsync.
     */
    public static void reportNestedMap(final Context context, final AdModel adModel,
                                       final String position, final String event, final Map<String, Object> data) {
        if (adModel == null) {
            return;
        }
        JSONObject params_1 = new JSONObject();
        JSONObject params_2 = new JSONObject();
        try {
            if (null != data) {
                for (Map.Entry<String, Object> entry : data.entrySet()) {
                    params_2.put(entry.getKey(), entry.getValue());
                }
            }

            params_1.put(AdSdkManager2.decodeKey(StringPool.get("", "")),
                    params_2.toString());

        } catch (JSONException e_1) {
            e_1.printStackTrace();
        }
        reportEventAsync((long) System.currentTimeMillis(), context, adModel, position, event, params_1);

    }

    /**
     * Reports the model's native ad type and id. The null-model check is inside the task. Any
     * failure while building the payload is logged and the event still goes out with whatever was
     * added.
     */
    public static void reportNativeType(final Context context, final AdModel adModel,
                                        final String position) {
        runTask(new NamedRunnable(SettingsKeys.decodeKey(StringPool.get("", ""))) {
            @Override
            public void run() {
                if (adModel == null) {
                    return;
                }
                JSONObject params_1 = new JSONObject();
                JSONObject params_2 = new JSONObject();
                try {
                    params_2.put(NativeKeys.decodeKey(StringPool.get("", "")),
                            adModel.getAdInfo().getNativeAdType());
                    params_2.put(NativeKeys.decodeKey(StringPool.get("", "")), adModel.getId());
                    params_1.put(NativeKeys.decodeKey(StringPool.get("", "")),
                            params_2.toString());
                } catch (Throwable throwable) {
                    Logger2.logError(throwable.toString());
                }
                AdEventReporter.reportEventWithExtra((long) System.currentTimeMillis(), context, adModel, position,
                        NativeKeys.decodeKey(StringPool.get("", "")), params_1);
            }
        });
    }

    /**
     * Serializes the map as a string under a key from this class's own decodeKey.
     */
    public static void reportTagMap(Context context, AdModel adModel, String tag, String event, Map<String, Object> datas) {
        if (adModel == null) {
            return;
        }
        JSONObject paramsParent = new JSONObject();
        try {
            JSONObject paramsChild = new JSONObject();
            if (null != datas) {
                for (Map.Entry<String, Object> entry : datas.entrySet()) {
                    paramsChild.put(entry.getKey(), entry.getValue());
                }
            }
            paramsParent.put(decodeKey(StringPool.get("", "")), paramsChild.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        reportEventAsync((long) System.currentTimeMillis(), context, adModel, tag, event, paramsParent);
    }

    /**
     * Same map-to-string wrapping as reportMapDetail, under a different key.
     */
    public static void reportMapWithKey(Context context, AdModel adModel, String tag, String event, Map<String, Object> datas) {
        if (adModel == null) {
            return;
        }
        JSONObject params_1 = new JSONObject();
        JSONObject params_2 = new JSONObject();
        try {
            if (null != datas) {
                for (Map.Entry<String, Object> entry : datas.entrySet()) {
                    params_1.put(entry.getKey(), entry.getValue());
                }
            }
            params_2.put(ExpressKeys.decodeKey(StringPool.get("", "")), params_1.toString());
        } catch (Throwable throwable) {
            Logger2.logError(throwable.toString());
        }
        reportEventAsync((long) System.currentTimeMillis(), context, adModel, tag, event, params_2);
    }

    /**
     * A null data still sends an event, with extras that only gain the type fields later.
     */
    public static void reportJsonAsString(Context context, AdModel adModel, String tag, String event, JSONObject data) {
        if (adModel == null) {
            return;
        }
        JSONObject params_1 = new JSONObject();
        if (data != null) {
            try {
                params_1.put(NativeKeys.decodeKey(StringPool.get("", "")), data.toString());
            } catch (Exception e) {
            }
        }
        reportEventAsync((long) System.currentTimeMillis(), context, adModel, tag, event, params_1);
    }

    /**
     * data is nested as a JSON object through putOpt, not as a string. A null data leaves only
     * time in the extras.
     */
    public static void reportLongWithJson(Context context, AdModel adModel, String position,
                                          String event, long time, JSONObject data) {
        if (adModel == null) {
            return;
        }
        JSONObject params_1 = new JSONObject();
        try {
            params_1.put(decodeKey(StringPool.get("", "")), time);
            if (data != null) {
                params_1.putOpt(decodeKey(StringPool.get("", "")), data);
            }
        } catch (Exception e) {
        }
        reportEventAsync((long) System.currentTimeMillis(), context, adModel, position, event, params_1);
    }

    /**
     * Forwards the slot's filter words to the DislikeManager singleton, keyed by slot id.
     */
    public static void setFilterWords(final String slotId, final List<FilterWord> filterWords) {
        DislikeManager.getInstance().setFilterWords(slotId, filterWords);
    }

    /**
     * Final step for most reports: it schedules a task that adds the ad type and creative type to
     * extra and sends the request. tag becomes the app name and event the package name. time is
     * whatever the caller captured.
     */
    @JProtect
    @Keep
    private static void reportEventAsync(final long time, final Context context,
                                         final AdModel adModel, final String tag, final String event, final JSONObject extra) {
        if (adModel == null) {
            return;
        }
        runTask(new NamedRunnable(decodeKey(StringPool.get("", ""))) {
            @Override
            public void run() {
                try {
                    // A null extra is only logged. The request below is still built and sent, with
                    // null extras.
                    if (extra != null) {
                        extra.putOpt(AdSdkManager2.decodeKey(StringPool.get("", "")),
                                adModel.getAdType());
                        extra.putOpt(AdSdkManager2.decodeKey(StringPool.get("", "")),
                                adModel.getCreativeType());
                    } else {
                        Logger2.logInfo(AdSdkManager2.decodeKey(StringPool.get("", "")),
                                AdSdkManager2.decodeKey(StringPool.get("", "")));
                    }
                } catch (JSONException e_1) {

                }

                new AdRequestInfo.AdRequestBuilder(time)
                        .setAppName(tag)
                        .setPackageName(event)
                        .setDescription(adModel.getDescription())
                        .setErrorMessage(adModel.getErrorMessage())
                        .setExtras(extra)
                        .setTrackingId(adModel.getTrackingId())
                        .send(((ReportCallback) null));
            }
        });
    }

    /**
     * Reports an event with caller-controlled builder fields: source as ad type, value as
     * description, extValue as category. Before sending, it rewrites one field of extra in place.
     * For one event name it also marks the model reported, computes a load age and may submit show
     * URLs. A null extra skips all of that work, but the event is still sent.
     */
    @JProtect
    @Keep
    public static void reportExtendedEvent(final AdModel adModel, final String source, final String tag,
                                           final String event, final long value, final long extValue,
                                           final JSONObject extra) {
        if (adModel == null) {
            return;
        }
        final long m = System.currentTimeMillis();
        runTask(new NamedRunnable(decodeKey(StringPool.get("", ""))) {
            @Override
            public void run() {
                if (extra != null) {
                    JSONObject adExtra = new JSONObject();
                    try {
                        // optString with a null default returns null when the field is absent.
                        // adExtra then starts empty. A malformed string throws JSONException,
                        // which skips the rest of this block.
                        String rawExtra = extra.optString(ExpressKeys.decodeKey(StringPool.get("", "")), null);
                        if (rawExtra != null) {
                            adExtra = new JSONObject(rawExtra);
                        }
                        // Device information is attached for every event except one.
                        if (!ExpressKeys.decodeKey(StringPool.get("", "")).equals(event)) {
                            adExtra.put(ExpressKeys.decodeKey(StringPool.get("", "")),
                                    DeviceInfoCollector.collect(AdSdkManager2.getContext()).toString());
                        }
                        extra.put(ExpressKeys.decodeKey(StringPool.get("", "")), adExtra.toString());
                        extra.put(ExpressKeys.decodeKey(StringPool.get("", "")), tag);
                        if (ExpressKeys.decodeKey(StringPool.get("", "")).equals(event)) {
                            AdStateHelper.markReported(adModel);
                            // The age is whole seconds now minus the timestamp parsed from this
                            // field, clamped at 0. For example, 300 s now and a parsed 290 gives
                            // 10.0.
                            String timeValue = extra.optString(ExpressKeys.decodeKey(StringPool.get("", "")));
                            float loadFloat = Double.valueOf((System.currentTimeMillis() / 1000)
                                    - AdModel.parseTimestamp(timeValue)).floatValue();
                            extra.putOpt(ExpressKeys.decodeKey(StringPool.get("", "")), loadFloat > 0 ? loadFloat : 0);
                            if (!TextUtils.isEmpty(ComponentProvider.getValue(AdSdkManager2.getContext()))) {
                                if (adModel != null) {
                                    ComponentManager.submitUrlTracking(UrlMacros.replaceMacros(adModel.getShowUrls(), true));
                                }
                            }
                        }
                    } catch (JSONException ignored) {
                    }
                }
                new AdRequestInfo.AdRequestBuilder(m)
                        .setAdType(source)
                        .setAppName(tag)
                        .setPackageName(event)
                        .setDescription(String.valueOf(value))
                        .setCategory(String.valueOf(extValue))
                        .setErrorMessage(adModel.getErrorMessage())
                        .setExtras(extra)
                        .setTrackingId(adModel.getTrackingId())
                        .send(((ReportCallback) null));
                // The info log is written only when debug logging is enabled.
                if (Logger2.isDebugEnabled()) {
                    Logger2.logInfo(ExpressKeys.decodeKey(StringPool.get("", "")),
                            ExpressKeys.decodeKey(StringPool.get("", "")));
                }
            }
        });
    }

    /**
     * Passes -1 so reportMapWithId writes no id field.
     */
    public static void reportMapSimple(AdModel adModel, String position, Map<String, Object> data) {
        if (adModel == null) {
            return;
        }
        reportMapWithId(adModel, position, -1, data);
    }

    /**
     * Re-reports from the ad JSON, time and tag cached in NeverCrash. The position is wrapped in a
     * nested string, and the latency since the cached time is added. Any Throwable, such as
     * unparsable cached JSON, drops the event silently.
     */
    public static void reportStringEvent(final String position) {
        final long m = System.currentTimeMillis();
        runTask(new NamedRunnable(AdSdkManager2.decodeKey(StringPool.get("", ""))) {
            @Override
            public void run() {
                try {
                    JSONObject params1 = new JSONObject();
                    JSONObject params_2 = new JSONObject();
                    params_2.put(EventKeys.decodeKey(StringPool.get("", "")), position);
                    params1.put(EventKeys.decodeKey(StringPool.get("", "")), params_2.toString());

                    long latency = System.currentTimeMillis() - NeverCrash.getCachedTime();
                    // A cache older than 600000 ms (ten minutes), or one from the future, is
                    // cleared and nothing is sent. For example, a cache 300000 ms old is reported
                    // with latency 300000.
                    if (latency > 10 * 60 * 1000 || latency < 0) {
                        NeverCrash.clearCache();
                        return;
                    }
                    params1.put(EventKeys.decodeKey(StringPool.get("", "")), latency);
                    AdModel adModel = AdModelParser.parse(new JSONObject(NeverCrash.getCachedAdJson()));
                    if (adModel == null) {
                        return;
                    }
                    // Through dispatchEvent, the cached tag becomes the app name and a fixed key
                    // the package name.
                    dispatchEvent(m, adModel, NeverCrash.getCachedTag(),
                            EventKeys.decodeKey(StringPool.get("", "")), params1, null, null);
                } catch (Throwable ignored) {
                }
            }
        });
    }

    /**
     * Reports an action together with the tracker's JSON. The tracker must be non-null and must
     * have started at call time, or nothing is scheduled. The timestamp is captured before
     * scheduling.
     */
    @JProtect
    @Keep
    public static void reportWithCallback(final String action, final AdModel adModel,
                                          final String tag, final VideoProgressTracker videoProgressTracker) {
        if (adModel == null || videoProgressTracker == null || !videoProgressTracker.hasStarted()) {
            return;
        }
        final long m = System.currentTimeMillis();
        runTask(new NamedRunnable(PriceKeys.decodeKey(StringPool.get("", ""))) {
            @Override
            public void run() {
                JSONObject params_1 = new JSONObject();
                try {
                    params_1.put(decodeKey(StringPool.get("", "")), action);
                    // toJson() is called once for the null check and again for the value. A null
                    // result simply omits the tracker field.
                    if (videoProgressTracker != null && videoProgressTracker.toJson() != null) {
                        params_1.put(decodeKey(StringPool.get("", "")), videoProgressTracker.toJson().toString());
                    }
                } catch (Throwable ignored) {
                }
                AdEventReporter.reportEventWithExtra(m, AdSdkManager2.getContext(), adModel, tag,
                        decodeKey(StringPool.get("", "")), params_1);

            }
        });
    }
}
