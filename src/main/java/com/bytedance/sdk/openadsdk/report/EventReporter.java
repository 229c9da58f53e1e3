/*
 * Collects timing and status events for one ad into a single JSON object and two small arrays,
 * then sends them as one report. Each recording method posts a Runnable to the handler from
 * TaskHandler.getHandler(), so the caller returns before the entry is written. Point events are
 * stored as small timestamped objects in extraJson. Durations go to secondList and play start/end
 * marks go to firstList. mergeJson copies outside keys in, sets dataReady and calls flushReports,
 * which sends only when forced, or when setReady has also been called, by handing extraJson to
 * AdEventReporter.reportNestedMap together with adModel and tag.
 */
package com.bytedance.sdk.openadsdk.report;

import android.text.TextUtils;

import com.bytedance.sdk.component.adexpress.web.WebViewPool;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.component.utils.TaskHandler;
import com.bytedance.sdk.openadsdk.core.AdSdkManager2;
import com.bytedance.sdk.openadsdk.core.AdSdkManager2;
import com.bytedance.sdk.openadsdk.core.model.AdModel;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class EventReporter {

    /**
     * Cap on each event array; appendArrayItem stops adding once an array holds this many, so the
     * 11th and later items are dropped rather than replacing older ones.
     */
    private static final int MAX_CACHE_SIZE = 10;

    /**
     * Event tag handed to AdEventReporter.reportNestedMap on flush; report methods that take a tag
     * parameter shadow this field and never change it.
     */
    private String tag;
    private AdModel adModel;
    /**
     * Play start and end marks from reportPlayStart and reportPlayEnd, attached to extraJson at
     * flush only when non-empty.
     */
    private JSONArray firstList;
    /**
     * Duration records from reportDuration and reportDurationSteps, capped like firstList and
     * attached at flush only when non-empty.
     */
    private JSONArray secondList;
    /**
     * Payload that every point event writes into and that flushReports sends; the no-arg
     * constructor leaves it null, and then putJsonValue skips every write.
     */
    private JSONObject extraJson;

    /**
     * Set only by setReady, which does not flush by itself.
     */
    private Boolean ready = false; // set by setReady()
    /**
     * Set only inside mergeJson, just before it requests a flush.
     */
    private Boolean dataReady = false; // data is ready
    /**
     * Lets flushReports send without waiting for dataReady and ready.
     */
    private Boolean forced = false; // force send


    /**
     * Decides whether flushReports may send; for example, with forced false, dataReady true and
     * ready still false, the result is false and the flush returns without sending.
     */
    private boolean isReadyToSend() {
        return forced || dataReady && ready; // 强制发送，或数据已合并且已调用 setReady，才能发送数据
    }

    /**
     * Sets up a working reporter: the empty payload and both arrays are created here, so the
     * record methods have somewhere to write.
     */
    public EventReporter(int type, String tag, AdModel adModel) {
        this.tag = tag;
        this.adModel = adModel;
        this.extraJson = new JSONObject();
        this.firstList = new JSONArray();
        this.secondList = new JSONArray();
        // Stores the type argument in the payload right away, so it is present in every report
        // this instance sends.
        putJsonValue(extraJson, StringTable.StringDecoder.decode("", ""), type);
    }
    /**
     * Sets only tag; adModel, extraJson and both arrays stay null, so the null guards in
     * putJsonValue and appendArrayItem turn later recording calls into no-ops.
     */
    public EventReporter() {
        this.tag = StringTable.StringDecoder.decode("", "");
    }

    /**
     * Appends to an event array, silently doing nothing for a null array or one already at
     * MAX_CACHE_SIZE; any exception from put is swallowed.
     */
    private void appendArrayItem(JSONArray array, Object value) {
        if (array == null) {
            return;
        }
        if (array.length() >= MAX_CACHE_SIZE) { // should not be too many
            return;
        }
        try {
            array.put(value);
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * Writes a key, replacing whatever the key held before.
     */
    private void putJsonValue(JSONObject jsonObject, String key, Object value) {
        putJsonValueOpt(jsonObject, key, value, true);
    }

    /**
     * Shared writer for every payload and event object: a null target or a null/empty key writes
     * nothing, and a JSONException, for example on a NaN double, is swallowed.
     */
    private void putJsonValueOpt(JSONObject jsonObject, String key, Object value, boolean overwrite) {
        if (jsonObject == null || TextUtils.isEmpty(key)) {
            return;
        }
        try {
            // With overwrite false, the first value written under a key wins and later writes are
            // ignored.
            if (!overwrite) {
                if (jsonObject.has(key)) {
                    return;
                }
            }
            // org.json removes the key when value is null rather than storing null.
            jsonObject.put(key, value);
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * Records a snapshot of the ad's model type and the WebViewPool counts at the moment the
     * runnable runs, not the moment of the call.
     */
    public void reportInit() {
        TaskHandler.getHandler().post(
                new Runnable() {
                    @Override
                    public void run() {
                        long now = System.currentTimeMillis();
                        JSONObject jsonObject = new JSONObject();
                        putJsonValue(jsonObject, StringTable.StringDecoder.decode("", ""), now);
                        putJsonValue(jsonObject, StringTable.StringDecoder.decode("", ""), adModel.getModelType());
                        // Available and total pool sizes are read separately, so they are two
                        // readings that may not come from a single consistent moment.
                        putJsonValue(jsonObject, StringTable.StringDecoder.decode("", ""), WebViewPool.getInstance().availableCount());
                        putJsonValue(jsonObject, StringTable.StringDecoder.decode("", ""), WebViewPool.getInstance().size());

                        putJsonValue(extraJson, StringTable.StringDecoder.decode("", ""), jsonObject);
                    }
                }
        );
    }

    /**
     * Posts a runnable that calls reportCodeWithMessage, which posts again, so this entry is
     * written one handler pass later than a direct reportCodeWithMessage call.
     */
    public void reportCode(int code) {
        TaskHandler.getHandler().post(
                new Runnable() {
                    @Override
                    public void run() {
                        reportCodeWithMessage(code, null);
                    }
                }
        );
    }

    /**
     * Records a code with a timestamp under a StringTable key; a later call replaces the earlier
     * entry because putJsonValue overwrites.
     */
    public void reportCodeWithMessage(int code, String message) {
        TaskHandler.getHandler().post(
                new Runnable() {
                    @Override
                    public void run() {
                        long now = System.currentTimeMillis();
                        JSONObject jsonObject = new JSONObject();
                        putJsonValue(jsonObject, StringTable.StringDecoder.decode("", ""), now);
                        putJsonValue(jsonObject, StringTable.StringDecoder.decode("", ""), code);
                        // A null message leaves the message field out entirely instead of storing
                        // an empty value.
                        if (message != null) {
                            putJsonValue(jsonObject, StringTable.StringDecoder.decode("", ""), message);
                        }
                        putJsonValue(extraJson, StringTable.StringDecoder.decode("", ""), jsonObject);
                    }
                }
        );
    }

    /**
     * Timestamps a caller-supplied tag string; the parameter shadows the field, so the report's
     * own tag is unchanged.
     */
    public void reportTag(final String tag) {
        TaskHandler.getHandler().post(
                new Runnable() {
                    @Override
                    public void run() {
                        // A null or empty tag records nothing, not even the timestamp.
                        if (TextUtils.isEmpty(tag)) {
                            return;
                        }
                        long now = System.currentTimeMillis();
                        JSONObject jsonObject = new JSONObject();
                        putJsonValue(jsonObject, StringTable.StringDecoder.decode("", ""), now);
                        putJsonValue(jsonObject, StringTable.StringDecoder.decode("", ""), tag);
                        putJsonValue(extraJson, StringTable.StringDecoder.decode("", ""), jsonObject);
                    }
                }
        );
    }

    /**
     * Builds one duration record and appends it to secondList, so several calls keep several
     * records, up to MAX_CACHE_SIZE.
     */
    public void reportDuration(String key, long start, long end, int count) {
        TaskHandler.getHandler().post(
                new Runnable() {
                    @Override
                    public void run() {
                        // Rejects an empty key or a reversed range; equal start and end pass and
                        // give a duration of zero.
                        if (TextUtils.isEmpty(key) || end < start) {
                            return;
                        }
                        JSONObject jsonObject = new JSONObject();
                        putJsonValue(jsonObject, StringTable.StringDecoder.decode("", ""), start);
                        putJsonValue(jsonObject, StringTable.StringDecoder.decode("", ""), end);
                        putJsonValue(jsonObject, StringTable.StringDecoder.decode("", ""), count);
                        putJsonValue(jsonObject, StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", ""));
                        putJsonValue(jsonObject, StringTable.StringDecoder.decode("", ""), key);
                        // Duration is derived here, for example start 1000 and end 1250 store 250.
                        putJsonValue(jsonObject, StringTable.StringDecoder.decode("", ""), end - start);

                        appendArrayItem(secondList, jsonObject);
                    }
                }
        );
    }

    /**
     * Stamps the caller's JSONObject and stores it by reference, so the caller's object itself
     * gains the timestamp field, and later changes to it show up in the sent payload.
     */
    public void reportJson(JSONObject data) {
        TaskHandler.getHandler().post(
                new Runnable() {
                    @Override
                    public void run() {
                        // Null data becomes a fresh object, so the entry then holds only the
                        // timestamp.
                        JSONObject jsonObject = data;
                        if (jsonObject == null) {
                            jsonObject = new JSONObject();
                        }
                        long now = System.currentTimeMillis();
                        putJsonValue(jsonObject, StringTable.StringDecoder.decode("", ""), now);
                        putJsonValue(extraJson, StringTable.StringDecoder.decode("", ""), jsonObject);
                    }
                }
        );
    }

    /**
     * Takes effect at the next flushReports run; it does not trigger a send by itself.
     */
    public void setForced(boolean forced) {
        this.forced = forced;
    }

    public void reportTimestamp() {
        TaskHandler.getHandler().post(
                new Runnable() {
                    @Override
                    public void run() {
                        long now = System.currentTimeMillis();
                        JSONObject jsonObject = new JSONObject();
                        putJsonValue(jsonObject, StringTable.StringDecoder.decode("", ""), now);
                        putJsonValue(extraJson, StringTable.StringDecoder.decode("", ""), jsonObject);
                    }
                }
        );
    }

    /**
     * Copies every key of otherJson into the payload, replacing existing values, then marks data
     * as ready and requests a flush.
     */
    public void mergeJson(JSONObject otherJson) {
        TaskHandler.getHandler().post(
                new Runnable() {
                    @Override
                    public void run() {
                        if (extraJson == null || otherJson == null) {
                            return;
                        }
                        Iterator<String> keys = otherJson.keys();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            // Empty key names are dropped by putJsonValueOpt, and a null value
                            // from opt removes the key instead of copying it.
                            putJsonValue(extraJson, key, otherJson.opt(key));
                        }
                        // This is the only place dataReady becomes true, so without a mergeJson
                        // call a flush sends only when forced.
                        dataReady = true;
                        // flushReports posts once more, so the send happens on a later handler
                        // pass, and only if setReady was called or forced is set by then.
                        flushReports();
                    }
                }
        );
    }

    /**
     * Same steps as reportTag: an empty tag records nothing, and the entry is overwritten by any
     * later call.
     */
    public void reportTagOnly(final String tag) {
        TaskHandler.getHandler().post(
                new Runnable() {
                    @Override
                    public void run() {
                        if (TextUtils.isEmpty(tag)) {
                            return;
                        }
                        long now = System.currentTimeMillis();
                        JSONObject jsonObject = new JSONObject();
                        putJsonValue(jsonObject, StringTable.StringDecoder.decode("", ""), now);
                        putJsonValue(jsonObject, StringTable.StringDecoder.decode("", ""), tag);
                        putJsonValue(extraJson, StringTable.StringDecoder.decode("", ""), jsonObject);
                    }
                }
        );
    }

    /**
     * Same checks and record layout as reportDuration, sharing secondList and its cap with it.
     */
    public void reportDurationSteps(String key, long start, long end, int count) {
        TaskHandler.getHandler().post(
                new Runnable() {
                    @Override
                    public void run() {
                        if (TextUtils.isEmpty(key) || end < start) {
                            return;
                        }
                        JSONObject jsonObject = new JSONObject();
                        putJsonValue(jsonObject, StringTable.StringDecoder.decode("", ""), start);
                        putJsonValue(jsonObject, StringTable.StringDecoder.decode("", ""), end);
                        putJsonValue(jsonObject, StringTable.StringDecoder.decode("", ""), count);
                        putJsonValue(jsonObject, StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", ""));
                        putJsonValue(jsonObject, StringTable.StringDecoder.decode("", ""), key);
                        putJsonValue(jsonObject, StringTable.StringDecoder.decode("", ""), end - start);

                        appendArrayItem(secondList, jsonObject);

                    }
                }
        );
    }

    /**
     * Records an integer with a timestamp; each call replaces the previous value under the same
     * key.
     */
    public void reportIntValue(int value) {
        TaskHandler.getHandler().post(
                new Runnable() {
                    @Override
                    public void run() {
                        long now = System.currentTimeMillis();
                        JSONObject jsonObject = new JSONObject();
                        putJsonValue(jsonObject, StringTable.StringDecoder.decode("", ""), now);
                        putJsonValue(jsonObject, StringTable.StringDecoder.decode("", ""), value);
                        putJsonValue(extraJson, StringTable.StringDecoder.decode("", ""), jsonObject);
                    }
                }
        );
    }

    /**
     * Like reportIntValue but stored under the caller's name; a null or empty name drops the
     * entry.
     */
    public void reportIntValueWithKey(int value, String name) {
        TaskHandler.getHandler().post(
                new Runnable() {
                    @Override
                    public void run() {
                        long now = System.currentTimeMillis();
                        JSONObject jsonObject = new JSONObject();
                        putJsonValue(jsonObject, StringTable.StringDecoder.decode("", ""), now);
                        putJsonValue(jsonObject, StringTable.StringDecoder.decode("", ""), value);
                        // Repeated calls with the same name keep only the latest value and time.
                        putJsonValue(extraJson, name, jsonObject);
                    }
                }
        );
    }

    /**
     * Stores the time of the most recent call; earlier times are overwritten.
     */
    public void reportVisit() {
        TaskHandler.getHandler().post(
                new Runnable() {
                    @Override
                    public void run() {
                        long now = System.currentTimeMillis();
                        JSONObject jsonObject = new JSONObject();
                        putJsonValue(jsonObject, StringTable.StringDecoder.decode("", ""), now);
                        putJsonValue(extraJson, StringTable.StringDecoder.decode("", ""), jsonObject);
                    }
                }
        );
    }

    /**
     * Timestamps an arbitrary caller key; a null or empty key records nothing, and a repeated key
     * keeps only its latest time.
     */
    public void reportVisitKey(final String key) {
        TaskHandler.getHandler().post(
                new Runnable() {
                    @Override
                    public void run() {
                        long now = System.currentTimeMillis();
                        JSONObject jsonObject = new JSONObject();
                        putJsonValue(jsonObject, StringTable.StringDecoder.decode("", ""), now);
                        putJsonValue(extraJson, key, jsonObject);
                    }
                }
        );
    }

    /** A landing page's load steps, each kept with the time it happened. */
    public void onPageStarted() {
        reportVisitKey("page_started");
    }

    /**
     * Reloads overwrite the earlier finish time, so only the last one is sent.
     */
    public void onPageFinished() {
        reportVisitKey("page_finished");
    }

    public void onReceivedError() {
        reportVisitKey("page_error");
    }

    /**
     * Stores the latest show time; a repeat call overwrites it.
     */
    public void reportShow() {
        TaskHandler.getHandler().post(
                new Runnable() {
                    @Override
                    public void run() {
                        long now = System.currentTimeMillis();
                        JSONObject jsonObject = new JSONObject();
                        putJsonValue(jsonObject, StringTable.StringDecoder.decode("", ""), now);
                        putJsonValue(extraJson, StringTable.StringDecoder.decode("", ""), jsonObject);
                    }
                }
        );
    }

    /**
     * Same as reportVisitKey: the caller names the key, and the latest call wins.
     */
    public void reportShowKey(final String key) {
        TaskHandler.getHandler().post(
                new Runnable() {
                    @Override
                    public void run() {
                        long now = System.currentTimeMillis();
                        JSONObject jsonObject = new JSONObject();
                        putJsonValue(jsonObject, StringTable.StringDecoder.decode("", ""), now);
                        putJsonValue(extraJson, key, jsonObject);
                    }
                }
        );
    }

    /**
     * Unlike the other point events, this one keeps the first time recorded, because repeat calls
     * find the key already present.
     */
    public void reportPending() {
        TaskHandler.getHandler().post(
                new Runnable() {
                    @Override
                    public void run() {
                        long now = System.currentTimeMillis();
                        JSONObject jsonObject = new JSONObject();
                        putJsonValue(jsonObject, StringTable.StringDecoder.decode("", ""), now);
                        // keeps an entry that is already there
                        putJsonValueOpt(extraJson, StringTable.StringDecoder.decode("", ""), jsonObject, false);
                    }
                }
        );
    }

    /**
     * Unlike reportPending, a repeated key here is overwritten, so the latest time is kept.
     */
    public void reportPendingKey(final String key) {
        TaskHandler.getHandler().post(
                new Runnable() {
                    @Override
                    public void run() {
                        long now = System.currentTimeMillis();
                        JSONObject jsonObject = new JSONObject();
                        putJsonValue(jsonObject, StringTable.StringDecoder.decode("", ""), now);
                        putJsonValue(extraJson, key, jsonObject);
                    }
                }
        );
    }

    /**
     * Stores the latest close time, overwriting any earlier one.
     */
    public void reportClose() {
        TaskHandler.getHandler().post(
                new Runnable() {
                    @Override
                    public void run() {
                        long now = System.currentTimeMillis();
                        JSONObject jsonObject = new JSONObject();
                        putJsonValue(jsonObject, StringTable.StringDecoder.decode("", ""), now);

                        putJsonValue(extraJson, StringTable.StringDecoder.decode("", ""), jsonObject);
                    }
                }
        );
    }

    /**
     * Posts a runnable that calls reportJson(null), which posts again, so the entry holding only a
     * timestamp lands two handler passes after this call.
     */
    public void reportEmpty() {
        TaskHandler.getHandler().post(
                new Runnable() {
                    @Override
                    public void run() {
                        reportJson(null);
                    }
                }
        );
    }

    /**
     * Stores the latest render time; a repeat call overwrites it.
     */
    public void reportRender() {
        TaskHandler.getHandler().post(
                new Runnable() {
                    @Override
                    public void run() {
                        long now = System.currentTimeMillis();
                        JSONObject jsonObject = new JSONObject();
                        putJsonValue(jsonObject, StringTable.StringDecoder.decode("", ""), now);
                        putJsonValue(extraJson, StringTable.StringDecoder.decode("", ""), jsonObject);
                    }
                }
        );
    }

    /**
     * Stores the latest play time; a repeat call overwrites it.
     */
    public void reportPlay() {
        TaskHandler.getHandler().post(
                new Runnable() {
                    @Override
                    public void run() {
                        long now = System.currentTimeMillis();
                        JSONObject jsonObject = new JSONObject();
                        putJsonValue(jsonObject, StringTable.StringDecoder.decode("", ""), now);
                        putJsonValue(extraJson, StringTable.StringDecoder.decode("", ""), jsonObject);
                    }
                }
        );
    }

    /**
     * Appends a start mark to firstList rather than overwriting a key, so several starts are kept;
     * starts and ends share the cap of MAX_CACHE_SIZE.
     */
    public void reportPlayStart() {
        TaskHandler.getHandler().post(
                new Runnable() {
                    @Override
                    public void run() {
                        long now = System.currentTimeMillis();
                        JSONObject jsonObject = new JSONObject();
                        putJsonValue(jsonObject, StringTable.StringDecoder.decode("", ""), now);
                        putJsonValue(jsonObject, StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", ""));

                        appendArrayItem(firstList, jsonObject);
                    }
                }
        );
    }

    /**
     * Appends an end mark to the same list as reportPlayStart, so once it holds 10 marks later
     * ends are dropped.
     */
    public void reportPlayEnd() {
        TaskHandler.getHandler().post(
                new Runnable() {
                    @Override
                    public void run() {
                        long now = System.currentTimeMillis();
                        JSONObject jsonObject = new JSONObject();
                        putJsonValue(jsonObject, StringTable.StringDecoder.decode("", ""), now);
                        putJsonValue(jsonObject, StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", ""));

                        appendArrayItem(firstList, jsonObject);
                    }
                }
        );
    }

    /**
     * If mergeJson's flush has already run and returned early, nothing is sent until flushReports
     * is called again.
     */
    public void setReady() {
        ready = true;
    }


    /**
     * Sends everything gathered so far; nothing here clears the flags or the collected data, so a
     * second call sends again, including all earlier entries.
     */
    public void flushReports() {
        TaskHandler.getHandler().post(
                new Runnable() {
                    @Override
                    public void run() {
                        // Stops here unless forced, or unless both mergeJson and setReady have
                        // run.
                        if (!isReadyToSend()) {
                            return;
                        }
                        // An empty array is left out of the payload; a non-empty one replaces
                        // whatever an earlier flush put under the same key.
                        if (firstList != null && firstList.length() != 0) {
                            try {
                                extraJson.put(StringTable.StringDecoder.decode("", ""), firstList);
                            } catch (Exception e) {
                                // ignore
                            }
                        }
                        if (secondList != null && secondList.length() != 0) {
                            try {
                                extraJson.put(StringTable.StringDecoder.decode("", ""), secondList);
                            } catch (Exception e) {
                                // ignore
                            }
                        }
                        // The payload travels wrapped in a one-entry map under a StringTable key.
                        final Map<String, Object> extraMap = new HashMap<>();
                        extraMap.put(StringTable.StringDecoder.decode("", ""), extraJson);

                        // Logs the payload text only in debug mode; the null check keeps toString
                        // from running on a missing payload.
                        if (AdSdkManager2.getInstance().isDebugMode()) {
                            if (extraJson != null) {
                                Logger2.debug(StringTable.StringDecoder.decode("", ""), extraJson.toString());
                            }
                        }
                        // Hands off the ad model, the reporter's tag and the wrapped payload for
                        // sending.
                        AdEventReporter.reportNestedMap(AdSdkManager2.getContext(), adModel, tag, StringTable.StringDecoder.decode("", ""), extraMap);
                    }
                }
        );
    }

    /**
     * Takes two timestamps back to back and stores them under two StringTable keys, so the values
     * are nearly equal.
     */
    public void reportStartAndEnd() {
        TaskHandler.getHandler().post(
                new Runnable() {
                    @Override
                    public void run() {
                        long now = System.currentTimeMillis();
                        JSONObject jsonObject = new JSONObject();
                        putJsonValue(jsonObject, StringTable.StringDecoder.decode("", ""), now);
                        putJsonValue(extraJson, StringTable.StringDecoder.decode("", ""), jsonObject);

                        // Reads the clock a second time instead of reusing the first reading, so
                        // the second value is equal to or a few milliseconds past the first.
                        now = System.currentTimeMillis();
                        JSONObject endJsonObj = new JSONObject();
                        putJsonValue(endJsonObj, StringTable.StringDecoder.decode("", ""), now);
                        putJsonValue(extraJson, StringTable.StringDecoder.decode("", ""), endJsonObj);
                    }
                }
        );
    }

    /**
     * Stores the latest skip time; a repeat call overwrites it.
     */
    public void reportSkip() {
        TaskHandler.getHandler().post(
                new Runnable() {
                    @Override
                    public void run() {
                        long now = System.currentTimeMillis();
                        JSONObject jsonObject = new JSONObject();
                        putJsonValue(jsonObject, StringTable.StringDecoder.decode("", ""), now);
                        putJsonValue(extraJson, StringTable.StringDecoder.decode("", ""), jsonObject);
                    }
                }
        );
    }

    /**
     * Stores the latest finish time; sending still waits for flushReports and its readiness check.
     */
    public void reportFinish() {
        TaskHandler.getHandler().post(
                new Runnable() {
                    @Override
                    public void run() {
                        long now = System.currentTimeMillis();
                        JSONObject jsonObject = new JSONObject();
                        putJsonValue(jsonObject, StringTable.StringDecoder.decode("", ""), now);
                        putJsonValue(extraJson, StringTable.StringDecoder.decode("", ""), jsonObject);
                    }
                }
        );
    }

}
