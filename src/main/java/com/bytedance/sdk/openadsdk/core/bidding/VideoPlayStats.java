/*
 * Holds the tracking items for one video ad, grouped by playback event, and fires them as playback
 * reports arrive. Each report method hands a list, the playback offset, the owner's tracking info
 * and an optional macro value getter to ContentItem.track. Start and complete fire at most once
 * per instance. reportProgress throttles itself, picks the percentage and time items that are due,
 * reports each quartile milestone once, and posts the matching video state to an
 * AdSessionController on the main thread. The lists are filled by the add methods, by loadFromJson
 * or by mergeFrom, and toJson writes them out; reports that read the model or request id see null
 * until setAdModel and setRequestId have been called.
 */
package com.bytedance.sdk.openadsdk.core.bidding;

import android.os.Handler;
import android.text.TextUtils;

import com.bytedance.sdk.component.utils.TaskHandler;
import com.bytedance.sdk.openadsdk.core.AdSdkManager2;
import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.core.tracking.event.ContentItem;
import com.bytedance.sdk.openadsdk.core.tracking.event.OffsetEvent;
import com.bytedance.sdk.openadsdk.core.tracking.event.ProgressEvent;
import com.bytedance.sdk.openadsdk.core.bidding.request.EventSink;
import com.bytedance.sdk.openadsdk.report.AdEventReporter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import strings.StringDecoder;

public class VideoPlayStats {

  /**
   * The event lists are public and mutable, and the add methods only append, so loading or merging
   * the same data twice repeats its items.
   */
  public List<ContentItem> initEvents = new ArrayList<>();
  public List<ContentItem> startEvents = new ArrayList<>();
  public List<ContentItem> quarterEvents = new ArrayList<>();

  public List<ContentItem> halfEvents = new ArrayList<>();
  public List<ContentItem> threeQuarterEvents = new ArrayList<>();

  public List<ContentItem> completeEvents = new ArrayList<>();
  public List<ContentItem> pauseEvents = new ArrayList<>();

  public List<ContentItem> resumeEvents = new ArrayList<>();
  public List<ContentItem> muteEvents = new ArrayList<>();

  public List<ContentItem> unmuteEvents = new ArrayList<>();
  /**
   * Kept sorted in natural order after every add, so due items are collected in that order.
   */
  public List<ProgressEvent> percentEvents = new ArrayList<>();

  public List<OffsetEvent> timeEvents = new ArrayList<>();
  private AdResponse owner;
  /**
   * These flags are set only by reportProgress, not by reportQuarter, reportHalf or
   * reportThreeQuarter, so calling those directly does not suppress a later milestone report.
   */
  private boolean quarterReported;
  private boolean halfReported;
  private boolean threeQuarterReported;

  /**
   * compareAndSet on these lets only the first caller of reportStart or reportComplete fire its
   * items, even across threads.
   */
  private final AtomicBoolean startReported = new AtomicBoolean(false);

  private final AtomicBoolean completeReported = new AtomicBoolean(false);

  /**
   * Wall-clock time of the last accepted progress report; it starts at zero, so the first valid
   * call always passes the throttle.
   */
  private long lastReportTime;

  private AdModel adModel;
  private String requestId;

  public VideoPlayStats(AdResponse owner) {
    this.owner = owner;
  }

  /**
   * Init items go out with offset -1 and are the only ones sent through a caller-supplied sink;
   * every other report passes null.
   */
  public void reportInit(EventSink sink) {
    sendEvents(-1, initEvents, sink);
  }

  public void reportQuarter(long eventTime) {
    sendEvents(eventTime, quarterEvents, null);
  }

  public void reportHalf(long eventTime) {
    sendEvents(eventTime, halfEvents, null);

  }

  public void reportThreeQuarter(long eventTime) {
    // Unlike quarter and half, three-quarter items get a macro getter built with the model and a
    // fixed progress of 1.
    sendEvents(eventTime, threeQuarterEvents, null, new ContentItem.MacroValueGetter(StringDecoder.decode("", ""), adModel, 1F));
  }

  public void reportComplete(long eventTime) {
    if (completeReported.compareAndSet(false, true)) {
      sendEvents(eventTime, completeEvents, null);
    }
  }

  public void reportPause(long eventTime) {
    sendEvents(eventTime, pauseEvents, null);
  }

  /** The video stopped playing: a stop before its end is reported as a pause; after its end there is nothing to add. */
  public void onStop(long eventTime) {
    if (!completeReported.get()) {
      reportPause(eventTime);
    }
  }

  public void reportResume(long eventTime) {
    sendEvents(eventTime, resumeEvents, null, new ContentItem.MacroValueGetter(StringDecoder.decode("", ""), adModel));
  }

  public void reportMute(long eventTime) {
    sendEvents(eventTime, muteEvents, null);
  }

  public void reportUnmute(long eventTime) {
    sendEvents(eventTime, unmuteEvents, null);
  }

  /**
   * Sends one JSON event holding the given key in a single field, tagged with the current model
   * and request id; any failure, including a JSON error, is swallowed.
   */
  private void reportValue(String valueKey) {
    try {
      JSONObject jsonObject = new JSONObject();
      jsonObject.put(StringDecoder.decode("", ""), valueKey);
      AdEventReporter.reportJsonEvent(AdSdkManager2.getContext(), adModel, requestId, StringDecoder.decode("", ""), jsonObject);
    } catch (Throwable ignored) {

    }
  }

  public void reportStart(long eventTime) {
    if (startReported.compareAndSet(false, true)) {
      sendEvents(eventTime, startEvents, null, new ContentItem.MacroValueGetter(StringDecoder.decode("", ""), adModel));
    }
  }

  public void addStartEvents(List<ContentItem> events) {
    startEvents.addAll(events);
  }

  public void addQuarterEvents(List<ContentItem> events) {
    quarterEvents.addAll(events);
  }

  public void addHalfEvents(List<ContentItem> events) {
    halfEvents.addAll(events);
  }

  public void addThreeQuarterEvents(List<ContentItem> events) {
    threeQuarterEvents.addAll(events);
  }

  public void addPercentEvents(List<ProgressEvent> events) {
    percentEvents.addAll(events);
    Collections.sort(percentEvents);
  }

  public void addTimeEvents(List<OffsetEvent> events) {
    timeEvents.addAll(events);
    Collections.sort(timeEvents);
  }

  public void addCompleteEvents(List<ContentItem> events) {
    completeEvents.addAll(events);
  }

  public void reportProgress(long progressMicros, long durationMicros, final AdSessionController sessionController) {
    // Calls less than a second after the last accepted one are dropped whole, so items that come
    // due in the meantime are only examined on a later accepted call.
    if (System.currentTimeMillis() - lastReportTime < 1000) {
      return;
    }
    // A negative offset or non-positive duration is rejected before the timestamp is updated, so
    // it does not open a new throttle window; the duration check also prevents division by zero.
    if (progressMicros < 0 || durationMicros <= 0) {
      return;
    }
    lastReportTime = System.currentTimeMillis();

    // Example: 30,000,000 out of 120,000,000 gives 0.25.
    float playProgress = (float) progressMicros / durationMicros;

    // Due items are chosen with the raw fraction, before the milestone logic below may change it.
    List<ContentItem> contentItems = collectDueEvents(progressMicros, playProgress);

    // The else-if chain reports at most one milestone per call and replaces the fraction with the
    // milestone value for the macro getter. Example: a first accepted call at 0.8 reports only the
    // quarter, with 0.25 and state 6; half (state 7) and three-quarter (state 8) follow on the
    // next accepted calls, each at least a second apart.
    if (playProgress >= 0.25f && !quarterReported) {
      reportValue(StringDecoder.decode("", ""));
      playProgress = 0.25f;
      quarterReported = true;
      if (sessionController != null) {
        dispatchCallback(sessionController, 6);
      }
    } else if (playProgress >= 0.5f && !halfReported) {
      reportValue(StringDecoder.decode("", ""));
      playProgress = 0.5f;
      halfReported = true;
      if (sessionController != null) {
        dispatchCallback(sessionController, 7);
      }
    } else if (playProgress >= 0.75f && !threeQuarterReported) {
      reportValue(StringDecoder.decode("", ""));
      playProgress = 0.75f;
      threeQuarterReported = true;
      if (sessionController != null) {
        dispatchCallback(sessionController, 8);
      }
    }

    // very early progress is reported as zero
    if (playProgress < 0.03f) {
      playProgress = 0f;
    }

    // The adjusted fraction reaches only the macro getter; the offset sent with the items is still
    // the raw progress value.
    ContentItem.MacroValueGetter macroValueGetter = new ContentItem.MacroValueGetter(StringDecoder.decode("", ""), adModel, playProgress);
    sendEvents(progressMicros, contentItems, null, macroValueGetter);
  }

  /**
   * Always posts to the main handler; when the runnable runs it is already on the main thread, so
   * setVideoStateAsync calls setVideoState inline.
   */
  private void dispatchCallback(final AdSessionController sessionController, final int videoState) {
    Handler mainHandler = TaskHandler.getMainHandler();
    mainHandler.post(new Runnable() {
      @Override public void run() {
        if (sessionController != null) {
          sessionController.setVideoStateAsync(videoState);
        }
      }
    });
  }

  /**
   * A null owner sends the items with null tracking info instead of failing here.
   */
  private void sendEvents(long progressOffsetMicro, List<ContentItem> contentItems, EventSink sink,
      ContentItem.MacroValueGetter macroValueGetter) {
    ContentItem.track(contentItems, sink, progressOffsetMicro, owner != null ? owner.getTrackingInfo() : null, macroValueGetter);
  }

  private void sendEvents(long progressOffsetMicro, List<ContentItem> contentItems, EventSink sink) {
    sendEvents(progressOffsetMicro, contentItems, sink, null);
  }

  /**
   * Percentage items are tested against the fraction and time items against the raw offset;
   * percentage matches come first in the result, each group in the order of its sorted list.
   */
  public List<ContentItem> collectDueEvents(long progressOffsetMicro, float playProgress) {
    List<ContentItem> contentItems = new ArrayList<>();
    for (ProgressEvent progressEvent : percentEvents) {
      if (progressEvent.isDue(playProgress)) {
        contentItems.add(progressEvent);
      }
    }
    for (OffsetEvent timeEvent : timeEvents) {
      if (timeEvent.isDue(progressOffsetMicro)) {
        contentItems.add(timeEvent);
      }
    }
    return contentItems;
  }

  public void addInitEvents(List<ContentItem> events) {
    initEvents.addAll(events);
  }

  /**
   * Writes the twelve lists under fixed keys; percentage and time items use their own toJson, and
   * the rest go through ContentItem.toJsonArray.
   */
  public JSONObject toJson() throws JSONException {
    JSONObject object = new JSONObject();
    object.put(StringDecoder.decode("", ""), ContentItem.toJsonArray(initEvents));
    object.put(StringDecoder.decode("", ""), ContentItem.toJsonArray(startEvents));
    object.put(StringDecoder.decode("", ""), ContentItem.toJsonArray(quarterEvents));
    object.put(StringDecoder.decode("", ""), ContentItem.toJsonArray(halfEvents));
    object.put(StringDecoder.decode("", ""), ContentItem.toJsonArray(threeQuarterEvents));

    object.put(StringDecoder.decode("", ""), ContentItem.toJsonArray(completeEvents));

    object.put(StringDecoder.decode("", ""), ContentItem.toJsonArray(pauseEvents));
    object.put(StringDecoder.decode("", ""), ContentItem.toJsonArray(resumeEvents));
    object.put(StringDecoder.decode("", ""), ContentItem.toJsonArray(muteEvents));
    object.put(StringDecoder.decode("", ""), ContentItem.toJsonArray(unmuteEvents));
    object.put(StringDecoder.decode("", ""), percentEventsToJson());
    object.put(StringDecoder.decode("", ""), timeEventsToJson());
    return object;
  }

  private JSONArray percentEventsToJson() throws JSONException {
    JSONArray jsonArray = new JSONArray();
    for (ProgressEvent percentEvent : percentEvents) {
      jsonArray.put(percentEvent.toJson());
    }
    return jsonArray;
  }

  private JSONArray timeEventsToJson() throws JSONException {
    JSONArray jsonArray = new JSONArray();
    for (OffsetEvent timeEvent : timeEvents) {
      jsonArray.put(timeEvent.toJson());
    }
    return jsonArray;
  }

  /**
   * Appends to the current lists rather than replacing them, and re-sorts the percentage and time
   * items; four of the lists are parsed with an extra true argument to ContentItem.fromJson.
   */
  public void loadFromJson(JSONObject object) {
    addInitEvents(ContentItem.fromJson(object.optJSONArray(StringDecoder.decode("", ""))));
    addStartEvents(ContentItem.fromJson(object.optJSONArray(StringDecoder.decode("", ""))));
    addQuarterEvents(ContentItem.fromJson(object.optJSONArray(StringDecoder.decode("", "")), true));
    addHalfEvents(ContentItem.fromJson(object.optJSONArray(StringDecoder.decode("", "")), true));
    addThreeQuarterEvents(ContentItem.fromJson(object.optJSONArray(StringDecoder.decode("", ""))));
    addCompleteEvents(ContentItem.fromJson(object.optJSONArray(StringDecoder.decode("", ""))));
    addPauseEvents(ContentItem.fromJson(object.optJSONArray(StringDecoder.decode("", ""))));
    addResumeEvents(ContentItem.fromJson(object.optJSONArray(StringDecoder.decode("", ""))));
    addMuteEvents(ContentItem.fromJson(object.optJSONArray(StringDecoder.decode("", "")), true));
    addUnmuteEvents(ContentItem.fromJson(object.optJSONArray(StringDecoder.decode("", "")), true));
    addPercentEvents(ContentItem.parseProgressEvents(object.optJSONArray(StringDecoder.decode("", ""))));
    addTimeEvents(ContentItem.parseOffsetEvents(object.optJSONArray(StringDecoder.decode("", ""))));
  }

  public void setAdModel(AdModel adModel) {
    this.adModel = adModel;
  }

  public void setRequestId(String requestId) {
    this.requestId = requestId;
  }

  /**
   * Blank URLs and negative times are ignored; otherwise one item is added and the time list is
   * re-sorted.
   */
  public void addTimeEvent(String url, long time) {
    if (!TextUtils.isEmpty(url) && time >= 0) {
      addTimeEvents(Collections.singletonList(new OffsetEvent.OffsetEventBuilder(url, time).build()));
    }
  }

  /**
   * Same rule for percentages: a negative value is skipped and zero is accepted.
   */
  public void addPercentEvent(String url, float percent) {
    if (!TextUtils.isEmpty(url) && !(percent < 0)) {
      addPercentEvents(Collections.singletonList(new ProgressEvent.ProgressEventBuilder(url, percent).build()));
    }
  }

  /**
   * Copies only the event lists; the reported flags, throttle time, model and request id of both
   * instances are left unchanged, and items are appended without removing duplicates.
   */
  public void mergeFrom(VideoPlayStats videoPlayStats) {
    addInitEvents(videoPlayStats.initEvents);
    addStartEvents(videoPlayStats.startEvents);
    addQuarterEvents(videoPlayStats.quarterEvents);
    addHalfEvents(videoPlayStats.halfEvents);
    addThreeQuarterEvents(videoPlayStats.threeQuarterEvents);
    addCompleteEvents(videoPlayStats.completeEvents);
    addPauseEvents(videoPlayStats.pauseEvents);
    addResumeEvents(videoPlayStats.resumeEvents);
    addMuteEvents(videoPlayStats.muteEvents);
    addUnmuteEvents(videoPlayStats.unmuteEvents);
    addPercentEvents(videoPlayStats.percentEvents);
    addTimeEvents(videoPlayStats.timeEvents);
  }

  public void addPauseEvents(List<ContentItem> events) {
    pauseEvents.addAll(events);
  }

  public void addResumeEvents(List<ContentItem> events) {
    resumeEvents.addAll(events);
  }

  public void addMuteEvents(List<ContentItem> events) {
    muteEvents.addAll(events);
  }

  public void addUnmuteEvents(List<ContentItem> events) {
    unmuteEvents.addAll(events);
  }
}
